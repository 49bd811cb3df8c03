package app.ui.common.feature.analytics

import app.analytics.event.AnalyticsEvents

/**
 * Kotlin forms of the analytics calls: the arguments fill the leading parameters of
 * [AnalyticsEvents.logItemEvent] in order, the rest stay null.
 */
fun logItemEvent(
    name: String,
    fromPage: String? = null,
    action: String? = null,
    fromSource: String? = null,
    fromSourceId: String? = null,
    url: String? = null,
    adType: String? = null,
    animation: String? = null,
    resultCode: String? = null,
    source: String? = null
) {
    AnalyticsEvents.logItemEvent(
        name, fromPage, action, fromSource, fromSourceId, url, adType, animation, resultCode, source,
        null, null, null, null, null, null, null
    )
}

/** A named event with its name and source; the other fields of [AnalyticsEvents.logNamedEvent] stay null. */
fun logNamedEvent(name: String, fromSource: String? = null) {
    AnalyticsEvents.logNamedEvent(name, fromSource, null, null, null, null, null, null, null, null)
}
