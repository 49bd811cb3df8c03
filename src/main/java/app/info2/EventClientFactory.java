package app.info2;

import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.tracking.lifecycle.event.EventSender;

/**
 * Makes the event senders of named log channels; every channel goes to the one analytics sink.
 */
public final class EventClientFactory {
    private EventClientFactory() {
    }

    /**
     * Adds the common values to each event's bundle before it goes out.
     */
    public abstract static class ConfigBase {
        public abstract void fillBundle(Bundle bundle);
    }

    public static volatile Application application;
    /** Names the event servers and what the app is (a {@link BaseAppInfo}). */
    public static volatile Class<? extends BaseAppInfo> appInfo;
    public static volatile ConfigBase config;
    /** Activities the event client is told of at start. */
    public static final List<Class<?>> registered = new CopyOnWriteArrayList<>();

    public static EventSender.EventBuilder create(String channel) {
        return new EventSender.EventBuilder();
    }

    public static void init(Application app, Class<? extends BaseAppInfo> appInfoClass) {
        application = app;
        appInfo = appInfoClass;
    }

    public static void setConfig(ConfigBase commonConfig) {
        config = commonConfig;
    }

    public static void register(Class<?> activityClass) {
        registered.add(activityClass);
    }
}
