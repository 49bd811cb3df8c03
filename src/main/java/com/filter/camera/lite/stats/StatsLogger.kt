package com.filter.camera.lite.stats

import app.analytics.event.AnalyticsEvents

/**
 * The template pages' event logger, in named-argument form, over the app's [AnalyticsEvents]
 * bundles. Which bundle field each named value goes in is a guess: the action sits in the category
 * field as the app's click events do, a card's content id in the content id (click) or container
 * (show) field.
 */
object StatsLogger {

    fun logEvent(
        name: String,
        action: String? = null,
        fromSource: String? = null,
        contentId: String? = null,
        result: String? = null
    ) {
        AnalyticsEvents.logEvent(
            name, fromSource, action, null, null, null, null, null, null, null, null, null,
            null, result, null, null, contentId
        )
    }

    fun logPageView(name: String, fromSource: String? = null) {
        AnalyticsEvents.logShow(name, fromSource, null, null, null, null, null, null, null, null, null)
    }

    fun logClick(
        name: String,
        fromSource: String?,
        contentId: String?,
        type: String?,
        position: String?,
        title: String? = null,
        templateId: String? = null,
        strategy: String? = null,
        category: String? = null,
        clickArea: String? = null
    ) {
        AnalyticsEvents.logEvent(
            name, fromSource, category, type, title, null, clickArea, null, templateId, strategy,
            null, null, position, null, position, null, contentId
        )
    }

    fun logShow(
        name: String,
        fromSource: String?,
        contentId: String?,
        type: String?,
        position: String?,
        title: String? = null,
        templateId: String? = null,
        strategy: String? = null,
        category: String? = null
    ) {
        AnalyticsEvents.logShow(
            name, fromSource, category, type, title, null, null, position, templateId, strategy, contentId
        )
    }
}
