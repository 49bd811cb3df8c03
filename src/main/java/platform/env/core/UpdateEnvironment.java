package platform.env.core;

import android.content.Context;
import android.content.SharedPreferences;

import app.adid.helper.PackageUtils;
import app.cache.util.ChannelReader;
import app.platform.context.AppContext;

/**
 * What the update plugin knows of the running app: its context, channel, version code and the
 * version code it ran as before (0 on a first run).
 */
public final class UpdateEnvironment {
    private static final String PREFS = "update_env";
    private static final String KEY_VERSION = "version_code";

    private static int previousVersion = -1;

    private UpdateEnvironment() {
    }

    public static Context getContext() {
        return AppContext.getContext();
    }

    /** The update checks run only while the app has its context. */
    public static boolean isEnabled() {
        return getContext() != null;
    }

    public static String getChannel() {
        return ChannelReader.getChannel(getContext());
    }

    /** The app's own version code. */
    public static int getConfigVersion() {
        return PackageUtils.getVersionCode(getContext());
    }

    /**
     * The version code this app had at its previous start; read once a process, then the current
     * one is kept for the next start.
     */
    public static synchronized long getTimestamp() {
        if (previousVersion < 0) {
            SharedPreferences prefs = getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            previousVersion = prefs.getInt(KEY_VERSION, 0);
            prefs.edit().putInt(KEY_VERSION, getConfigVersion()).apply();
        }
        return previousVersion;
    }
}
