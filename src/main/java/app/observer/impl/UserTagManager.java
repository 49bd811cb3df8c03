package app.observer.impl;

import android.content.Context;
import com.bramerel.edit.free.CameraApp;

/**
 * What the user-tag service told about this install, kept in preferences.
 */
public final class UserTagManager {
    public static final String PREFS_NAME = "user_tag";

    /** Broadcast when the service has given this install new tags (nothing sends it yet). */
    public static final String ACTION = "app.observer.action.USER_TAGS_UPDATED";

    /** Attribution value taken while no tag says otherwise: 1, a natural user. */
    public static final int DEFAULT_ATTRIBUTION = 1;

    private UserTagManager() {
    }

    public static String getPref(String key, String defaultValue) {
        return CameraApp.getGlobalContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /** The tag the user-tag service gave this install, or null while it has given none. */
    public static String getUserTag() {
        return getPref("tag", null);
    }

    /**
     * Where the user-tag query stands: 1 once the service has given this install a tag, 2 while it
     * has given none yet (the VIP page's polling waits on 2; the numbers are a guess).
     */
    public static int getState() {
        return getUserTag() != null ? 1 : 2;
    }

    public static int getDefaultValue() {
        return DEFAULT_ATTRIBUTION;
    }

    /**
     * Starts asking the user-tag service for this install's tag (run once the privacy agreement is
     * given). The service is outside this build and nothing sends the request, so the tag stays
     * unset and the default attribution holds.
     */
    public static void start() {
    }
}
