package reporting.core.handlers;

import app.core.AppConfig;

/** What a crash report carries besides the crash itself. */
public final class ReportOptions {

    private ReportOptions() {
    }

    /** The app's log goes with the report when logging is on. */
    public static boolean shouldIncludeLogs(AppConfig config) {
        return config.isLoggingEnabled();
    }

    /** Native crash dumps go with the report of a debug build. */
    public static boolean shouldIncludeNative(AppConfig config) {
        return config.isDebugBuild();
    }
}
