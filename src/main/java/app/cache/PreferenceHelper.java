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
}
