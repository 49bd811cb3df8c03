package app.crash;

import android.util.Log;

/**
 * The report of crashes that pass along the chain of uncaught-exception handlers before the
 * app's crash handling takes them.
 */
public final class CrashReporter {

    public static final String TAG = "CrashReporter";

    public static boolean initialized;

    private CrashReporter() {
    }

    public static void init() {
        initialized = true;
    }

    /** Writes the crash to the log; the handler it is passed on to makes the report. */
    public static void report(Throwable e) {
        if (initialized) {
            Log.e(TAG, "uncaught exception", e);
        }
    }
}
