package app.info2;

import app.tracking.lifecycle.event.EventSender;

/**
 * Makes the event senders of named log channels; every channel goes to the one analytics sink.
 */
public final class EventClientFactory {
    private EventClientFactory() {
    }

    public static EventSender.EventBuilder create(String channel) {
        return new EventSender.EventBuilder();
    }
}
