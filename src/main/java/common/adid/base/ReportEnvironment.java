package common.adid.base;

import android.content.Context;
import android.os.Bundle;

import com.bramerel.edit.free.CameraApp;

import app.info2.EventClientFactory;
import app.stats.CloudConfig;

/**
 * The application context, the analytics channels and the remote config values, for the report
 * senders.
 */
public final class ReportEnvironment {

    private ReportEnvironment() {
    }

    public static Context getContext() {
        return CameraApp.getGlobalContext();
    }

    /** Sends the event to the analytics log channel of the given name. */
    public static void sendEvent(String channel, int eventId, Bundle params) {
        EventClientFactory.create(channel).sendBundle(eventId, params);
    }

    /** The remote config value of the key, or the default when the config holds none. */
    public static String getConfig(String key, String defaultValue) {
        return CloudConfig.getString(key, defaultValue);
    }
}
