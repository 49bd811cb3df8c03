/*
 * Forwards camera events unchanged to one shared EventBuilder, which
 * EventClientFactory.create("Camera") makes when the class first loads.
 */
package app.analytics.event;

import android.os.Bundle;

import app.info2.EventClientFactory;
import app.cache.base.request.EventBuilder;

public class CameraRouter {
    public static EventBuilder builder = EventClientFactory.create("Camera");

    public static void sendSimpleEvent(String id, boolean enabled, boolean debug) {
        builder.sendSimpleEvent(id, enabled, debug);
    }

    /**
     * Passes its three strings on to sendWithExtras in the same order.
     */
    public static void sendTagged(String eventId, String paramId, String value) {
        builder.sendWithExtras(eventId, paramId, value);
    }

    public static void sendBundle(int flag, Bundle extras) {
        builder.sendBundle(flag, extras);
    }

    public static void sendIntEvent(String eventId, int paramId, int value) {
        builder.sendIntEvent(eventId, paramId, value);
    }
}
