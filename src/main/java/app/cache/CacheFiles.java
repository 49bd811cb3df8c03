package app.cache;

import android.content.Context;

import java.io.File;

/**
 * The cache directory where crash reports wait for upload.
 */
public final class CacheFiles {

    public static final String CRASH_DIRECTORY = "crash_reports";

    private CacheFiles() {
    }

    public static File getCrashDir(Context context) {
        return new File(context.getCacheDir(), CRASH_DIRECTORY);
    }

    /** Deletes every waiting crash report. */
    public static void clearAll(Context context) {
        delete(getCrashDir(context));
    }

    public static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
