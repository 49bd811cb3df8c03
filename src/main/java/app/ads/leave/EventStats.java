package app.ads.leave;

import android.content.Context;

import app.analytics.event.AnalyticsEvents;

/** Counts a named event of the VIP pages through the app's analytics. */
public final class EventStats {

    private EventStats() {
    }

    public static void onEvent(Context context, String event) {
        AnalyticsEvents.logNamedOnly(event);
    }
}
