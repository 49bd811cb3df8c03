package app.analytics.event;

import android.os.Bundle;

import app.info2.EventClientFactory;
import app.tracking.lifecycle.event.EventSender.EventBuilder;

/**
 * Holds an EventBuilder for the "CameraJM" channel, made once when the class loads.
 */
public class CameraModuleHolder {
    public static EventBuilder builder;

    static {
        // The tree's channel sender has no builder or debug flag: the channel's sender is made
        // at once.
        builder = EventClientFactory.create("CameraJM");
    }

    public static void sendBundle(int flag, Bundle extras) {
        builder.sendBundle(flag, extras);
    }

}
