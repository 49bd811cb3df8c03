package app.tracker;

/**
 * When the home page was last started (wall clock, ms; 0 before the first start).
 */
public final class ActivityTracker {
    public static volatile long lastStartMillis;

    private ActivityTracker() {
    }

    public static void onStart() {
        lastStartMillis = System.currentTimeMillis();
    }
}
