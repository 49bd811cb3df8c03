package app.cache;

import android.content.Context;

import java.io.File;

/** Starts the report of a crash: a new directory under the crash directory. */
public final class CrashReportFactory {

    private CrashReportFactory() {
    }

    public static ActionHandler create(Context context, Throwable error) {
        File dir = new File(CacheDirs.getDir(context, true), "crash_" + System.currentTimeMillis());
        return new ActionHandler(dir, storeFileOf(dir), error);
    }

    /** The report kept in the directory, as after a restart: its crash is no longer known. */
    public static ActionHandler open(File dir) {
        return new ActionHandler(dir, storeFileOf(dir), null);
    }

    /** Where the report is written when it is passed through a parcel: next to its directory. */
    public static File storeFileOf(File dir) {
        return new File(dir.getParentFile(), dir.getName() + ".parcel");
    }
}
