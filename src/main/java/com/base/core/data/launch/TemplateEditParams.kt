package com.base.core.data.launch

/** What the template editor is opened with: the template, where it was chosen and its stats values. */
class TemplateEditParams {
    var id: String? = null
    var source: String? = null
    var position: String? = null
    var items: String? = null
    var strategy: String? = null
    var resourceId: String? = null
}
