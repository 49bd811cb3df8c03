/*
 * Sends bundles through one shared EventBuilder named "CameraJM". The static block builds it with
 * persist turned on before any call can reach sendBundle.
 */
package app.analytics.event;

import android.os.Bundle;

import app.info2.EventClientFactory;
import app.cache.base.request.EventBuilder;

public class CameraModuleHolder {
    public static EventBuilder builder;

    static {
        EventBuilder.Spec config = EventClientFactory.createNamed("CameraJM");
        config.setPersist(true);
        builder = config.build();
    }

    public static void sendBundle(int flag, Bundle extras) {
        builder.sendBundle(flag, extras);
    }

}
