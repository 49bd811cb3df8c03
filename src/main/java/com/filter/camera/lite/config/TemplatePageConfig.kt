package com.filter.camera.lite.config

import app.common.util.StringDecoder
import app.settings.store.AssetHelper

/** Remote switches of the template pages. */
object TemplatePageConfig {

    /** Whether the remote config picks the second layout of the template detail page (key hidden). */
    fun isRemoteConfigFlags(): Boolean = AssetHelper.getInt(StringDecoder.decode(""), 0) == 1
}
