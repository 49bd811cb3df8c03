package base.app.context;

import android.content.Context;

import com.bramerel.edit.free.CameraApp;

import app.cache.PreferenceHelper;
import app.settings.store.AssetHelper;

/**
 * The application context.
 */
public final class UsageLimitConfig {
    private UsageLimitConfig() {
    }

    public static Context getContext() {
        return CameraApp.getGlobalContext();
    }

    /** How often the app has started (noted at each start, app.cache.PreferenceHelper). */
    public static long getLaunchCount() {
        return PreferenceHelper.getLaunchCount(getContext());
    }

    /**
     * The first launches during which app.limits.UsageLimits holds its ad back: a remote setting
     * (nothing in the tree names its key), none unless the config sends one.
     */
    public static long getMaxCount() {
        return AssetHelper.getInt("usage_limit_launches", 0);
    }

    /** The remote on/off switch of app.limits.UsageLimits (key not given either); on unless turned off. */
    public static boolean isFeatureOn() {
        return AssetHelper.getInt("usage_limit_on", 1) == 1;
    }
}
