package com.studio.editor.core.data.entity.template

/**
 * A template of the template list: its name, cover image, resource tag (the key its unlock is
 * saved under), type (1 and 2 have their own badge) and the reward ads that unlock it (0: free).
 */
data class Template(
    val name: String? = null,
    val imageUrl: String? = null,
    val tag: String = "",
    val type: Int = 0,
    val rewardCount: Int = 0
)
