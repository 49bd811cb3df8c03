package app.common.core.util.config;

/**
 * Values the server configuration can set for the app's dialogs; this build reads no server
 * configuration, so each keeps its default.
 */
public final class AppConfig {
    private AppConfig() {
    }

    /** Seconds an auto-dismissing message dialog stays on screen (default 5, a guess). */
    public static int getDismissDelaySeconds() {
        return 5;
    }
}
