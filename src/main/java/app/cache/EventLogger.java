package app.cache;

import android.os.Bundle;

/** Events of the crash handling, sent with the app's other analytics events. */
public final class EventLogger {

    public static final String EVENT_NAME = "crash";

    private EventLogger() {
    }

    public static void logEvent(int eventId, Bundle params) {
        app.adid.core.AnalyticsEventQueue.logEvent(EVENT_NAME, eventId, params);
    }
}
