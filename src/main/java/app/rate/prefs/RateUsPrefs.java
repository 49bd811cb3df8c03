/*
 * Stores rate-prompt state in one private SharedPreferences file named by SP_NAME. Generic int,
 * long and boolean getters and setters do the work, and typed wrappers cover the session count,
 * last dismiss time, dismiss count, rated flag, valid-usage count and hand-layer flag. Every call
 * opens the file by name from the given Context, and reads return the supplied default when a key
 * is absent.
 */
package app.rate.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class RateUsPrefs {

    private static final String SP_NAME = "AceRateUs";
    /**
     * Each key is a literal string stored in the file, so changing one makes older stored values
     * unreachable, and reads then fall back to their defaults.
     */
    private static final String KEY_SESSION_COUNT = "key_s_t_c_c";
    private static final String KEY_LAST_DISMISS = "key_r_u_d_m";
    private static final String KEY_DISMISS_COUNT = "key_r_u_d_c";
    private static final String KEY_HAS_RATED = "l_g_r_has_o";
    private static final String KEY_VALID_USAGE_COUNT = "key_r_u_v_u";
    private static final String KEY_HAND_LAYER = "KEY_HAND_LAYER";

    public static void setHandLayerShown(Context context, boolean shown) {
        setBoolean(context, KEY_HAND_LAYER, shown);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, defaultValue);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public static void setInt(Context context, String key, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // failed write is not reported to the caller.
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public static void setBoolean(Context context, String key, boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public static boolean isEnabled(Context context) {
        // Ignores the context and returns true on every call.
        return true;
    }

    public static int getSessionCount(Context context) {
        return getInt(context, KEY_SESSION_COUNT, 0);
    }

    //最近一次关闭时间，latest record date for rateUs dialog Dismiss
    public static long getLastDismissTime(Context context) {
        // Defaults to 0 when no dismissal is stored, so the elapsed time measured from it equals
        // the current epoch time.
        return getLong(context, KEY_LAST_DISMISS, 0);
    }

    //次数
    public static int getDismissCount(Context context) {
        return getInt(context, KEY_DISMISS_COUNT, 0);
    }


    public static boolean hasRated(Context context) {
        return getBoolean(context, KEY_HAS_RATED, false);
    }

    public static int getValidUsageCount(Context context) {
        return getInt(context, KEY_VALID_USAGE_COUNT, 0);
    }

    public static void setSessionCount(Context context, int value) {
        setInt(context, KEY_SESSION_COUNT, value);
    }

}
