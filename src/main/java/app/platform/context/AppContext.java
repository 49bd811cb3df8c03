package app.platform.context;

import android.content.Context;

import com.bramerel.edit.free.CameraApp;

import app.cache.pref.PrefUtils;
import app.net.info.NetworkUtils;

/**
 * The application context, for code that has no context of its own at hand.
 */
public final class AppContext {
    private AppContext() {
    }

    public static Context getContext() {
        return CameraApp.getGlobalContext();
    }

    /** Whether the application has been created, so that {@link #getContext()} answers. */
    public static boolean isReady() {
        try {
            return getContext() != null;
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** Whether the device has a network connection. */
    public static boolean isOnline() {
        return NetworkUtils.isNetworkAvailable(getContext());
    }

    /**
     * A string kept in the preferences file named prefName.
     */
    public static String getString(String prefName, String key, String defaultValue) {
        return PrefUtils.getString(getContext(), prefName, key, defaultValue);
    }
}
