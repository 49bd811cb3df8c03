package app.cache;

import android.content.Context;

import java.io.File;

/** Starts the report of a crash: a new directory under the crash directory. */
public final class CrashReportFactory {

    private CrashReportFactory() {
    }

    public static OfflineBundle create(Context context, Throwable error) {
        File dir = new File(CacheDirs.getDir(context, true), "crash_" + System.currentTimeMillis());
        dir.mkdirs();
        return new OfflineBundle(dir);
    }
}
