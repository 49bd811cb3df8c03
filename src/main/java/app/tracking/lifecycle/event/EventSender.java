package app.tracking.lifecycle.event;

import android.os.Bundle;

import app.analytics.event.AnalyticsEvents;

/**
 * Sends analytics events of one log channel.
 */
public final class EventSender {
    private EventSender() {
    }

    public static final class EventBuilder {

        /**
         * Hands the event on to the analytics bundle channel under its id.
         */
        public void log(int eventId, Bundle bundle) {
            AnalyticsEvents.sendBundle(eventId, bundle);
        }
    }
}
