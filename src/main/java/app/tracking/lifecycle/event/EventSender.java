package app.tracking.lifecycle.event;

import android.os.Bundle;

import app.analytics.event.AnalyticsEvents;
import app.common.util.StringDecoder;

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

        public void sendBundle(int eventId, Bundle bundle) {
            log(eventId, bundle);
        }

        /**
         * An event of the channel named by the first text, with two texts that describe it.
         */
        public void sendTagged(String eventName, String category, String action) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), eventName);
            bundle.putString(StringDecoder.decode(""), category);
            bundle.putString(StringDecoder.decode(""), action);
            log(67248245, bundle);
        }

        public void sendIntEvent(String eventName, int first, int second) {
            sendTagged(eventName, String.valueOf(first), String.valueOf(second));
        }

        public void sendSimpleEvent(String eventName, boolean first, boolean second) {
            sendIntEvent(eventName, first ? 1 : 0, second ? 1 : 0);
        }
    }
}
