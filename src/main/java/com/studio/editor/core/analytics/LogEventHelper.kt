package com.studio.editor.core.analytics

import app.analytics.event.AnalyticsEvents

/**
 * The template screens' item-event logger: the event goes out under the page name, with the kind
 * of item tapped (such as "zuopin", a finished work) as its type.
 */
object LogEventHelper {

    fun logItemEvent(name: String?, zuopin: String? = null) {
        AnalyticsEvents.logItemEvent(name, null, null, zuopin, null, null, null, null, null, null, null, null,
            null, null, null, null, null)
    }
}
