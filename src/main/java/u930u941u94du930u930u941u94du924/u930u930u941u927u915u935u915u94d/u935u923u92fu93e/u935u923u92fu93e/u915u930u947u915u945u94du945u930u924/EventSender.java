package u930u941u94du930u930u941u94du924.u930u930u941u927u915u935u915u94d.u935u923u92fu93e.u935u923u92fu93e.u915u930u947u915u945u94du945u930u924;

import android.os.Bundle;

/**
 * Sends the notification events (event id and parameters) with the app's other analytics
 * events.
 */
public final class EventSender {
    public static final String EVENT_NAME = "notification";

    private static final EventSender INSTANCE = new EventSender();

    private EventSender() {
    }

    public static EventSender getInstance() {
        return INSTANCE;
    }

    public void send(int eventId, Bundle params) {
        app.adid.core.AnalyticsEventQueue.logEvent(EVENT_NAME, eventId, params);
    }
}
