package app.core.common.lib.util;

import org.greenrobot.eventbus.EventBus;

/**
 * App-wide events posted on the default EventBus; each event carries a type code and an optional
 * payload.
 */
public final class EventBusUtils {
    private EventBusUtils() {
    }

    public static void post(Event<?> event) {
        EventBus.getDefault().post(event);
    }

    /** Registers the subscriber once; registering it again does nothing. */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** A subscriber of the app events: its handler is annotated @Subscribe. */
    public interface Listener {
        void onEventMainThread(Event<?> event);
    }

    public static final class Event<T> {
        public final int type;
        public final T data;

        public Event(int type) {
            this(type, null);
        }

        public Event(int type, T data) {
            this.type = type;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public T getData() {
            return data;
        }
    }
}
