package app.info2;

import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.analytics.event.AnalyticsEvents;
import app.cache.base.model.EventType;
import app.cache.base.request.EventBuilder;

/**
 * Makes the event senders of named log channels; every channel goes to the one analytics sink.
 * It is also the base of the first commit's event clients (app.cache.base.request.EventBase):
 * a client made with its channel name, event kind and two flags, whose events are queued through
 * {@link #enqueue}.
 */
public class EventClientFactory {
    private EventClientFactory() {
    }

    public String name;
    public int type;
    public boolean persist;
    public boolean enabled;

    public EventClientFactory(String name, int type, boolean persist, boolean enabled) {
        this.name = name;
        this.type = type;
        this.persist = persist;
        this.enabled = enabled;
    }

    /**
     * Hands the event on to the analytics bundle channel under its id, as the channel senders of
     * {@link #create} do; the retry count and the two texts have no reader there.
     */
    public void enqueue(int eventId, Bundle bundle, int retries, String first, String second) {
        AnalyticsEvents.sendBundle(eventId, bundle);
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

    /**
     * The event client of the named channel (a plain client: not timed, not kept, enabled). Unlike
     * {@link EventBuilder#createEvent} it takes any name, as callers pass hidden channel names.
     */
    public static EventBuilder create(String channel) {
        return new EventBuilder(channel, EventType.DEFAULT.ordinal(), false, true);
    }

    /** A builder of the named channel's client, for callers that set its flag before building. */
    public static EventBuilder.Spec createNamed(String channel) {
        return new EventBuilder.Spec(channel);
    }

    public static void init(Application app, Class<? extends BaseAppInfo> appInfoClass) {
        application = app;
        appInfo = appInfoClass;
    }

    /** The event server that the app info names, null before {@link #init}. */
    public static String serverUrl() {
        Class<? extends BaseAppInfo> info = appInfo;
        try {
            return info == null ? null : info.getDeclaredConstructor().newInstance().getServerUrl();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static void setConfig(ConfigBase commonConfig) {
        config = commonConfig;
    }

    public static void register(Class<?> activityClass) {
        registered.add(activityClass);
    }
}
