package app.camera.util;

// Logging is disabled; both methods are no-ops.
public class Logger {

    public static void log(String category, String message) {
    }

    public static void logError(Throwable throwable) {
    }
}
