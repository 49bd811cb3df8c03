package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Crash report upload state, kept across the restart that follows a crash.
 */
public final class PreferenceHelper {

    public static final String PREFS_NAME = "crash_report_prefs";
    public static final String KEY_UPLOADING = "uploading";
    public static final String KEY_UPLOADED_AT = "uploaded_at";
    public static final String KEY_LAST_CRASH = "last_crash";
    public static final String KEY_LAST_CHECK = "last_check";
    public static final String KEY_VERSION = "version";
    public static final String KEY_ENABLED = "enabled";
    public static final String KEY_START_TIME = "start_time";
    public static final String KEY_LAUNCH_COUNT = "launch_count";

    private PreferenceHelper() {
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setUploading(Context context, boolean uploading) {
        prefs(context).edit().putBoolean(KEY_UPLOADING, uploading).apply();
    }

    public static boolean isUploading(Context context) {
        return prefs(context).getBoolean(KEY_UPLOADING, false);
    }

    public static void clearUploading(Context context) {
        prefs(context).edit().remove(KEY_UPLOADING).apply();
    }

    /** Records a finished upload; the upload is no longer pending. */
    public static void markUploaded(Context context) {
        prefs(context).edit().remove(KEY_UPLOADING).putLong(KEY_UPLOADED_AT, System.currentTimeMillis()).apply();
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    /** Notes a start of the app: its time and one more launch. */
    public static void noteLaunch(Context context) {
        SharedPreferences prefs = prefs(context);
        prefs.edit().putLong(KEY_START_TIME, System.currentTimeMillis())
                .putInt(KEY_LAUNCH_COUNT, prefs.getInt(KEY_LAUNCH_COUNT, 0) + 1).apply();
    }

    /** When the app last started, in ms since the epoch; 0 before the first start is noted. */
    public static long getStartTimeMillis(Context context) {
        return prefs(context).getLong(KEY_START_TIME, 0L);
    }

    public static int getLaunchCount(Context context) {
        return prefs(context).getInt(KEY_LAUNCH_COUNT, 0);
    }

    public static int getInt2(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putInt2(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static void setLastCrashTime(Context context, long timeMillis) {
        prefs(context).edit().putLong(KEY_LAST_CRASH, timeMillis).commit();
    }

    public static void setLastCheck(Context context, long timeMillis) {
        prefs(context).edit().putLong(KEY_LAST_CHECK, timeMillis).apply();
    }

    /** True on the first start of a new version; the version is noted for the next start. */
    public static boolean isVersionChanged(Context context, String versionName, int versionCode) {
        String version = versionName + "_" + versionCode;
        if (version.equals(prefs(context).getString(KEY_VERSION, null))) {
            return false;
        }
        prefs(context).edit().putString(KEY_VERSION, version).apply();
        return true;
    }

    /** Whether errors the app survives are reported too; on unless turned off. */
    public static boolean isEnabled(Context context) {
        return prefs(context).getBoolean(KEY_ENABLED, true);
    }
}
