package app.cache;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The directories of the crash reports that wait for upload. Only the newest reports are kept.
 */
public final class CacheDirs {

    /** How many waiting reports are kept; older ones are dropped. */
    public static final int MAX_REPORTS = 5;

    private CacheDirs() {
    }

    public static File getCrashDir(Context context) {
        return CacheFiles.getCrashDir(context);
    }

    /** The crash directory, made first when {@code create} is set. */
    public static File getDir(Context context, boolean create) {
        File dir = getCrashDir(context);
        if (create && !dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Drops the oldest reports beyond {@link #MAX_REPORTS}. */
    public static void trimCache(Context context) {
        File[] reports = getCrashDir(context).listFiles(File::isDirectory);
        if (reports == null || reports.length <= MAX_REPORTS) {
            return;
        }
        Arrays.sort(reports, Comparator.comparingLong(File::lastModified).reversed());
        for (int i = MAX_REPORTS; i < reports.length; i++) {
            CacheFiles.delete(reports[i]);
        }
    }

    /** Drops every waiting report, as after an update of the app. */
    public static void clearAllCaches(Context context) {
        CacheFiles.clearAll(context);
    }
}
