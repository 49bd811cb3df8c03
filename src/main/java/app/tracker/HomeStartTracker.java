package app.tracker;

/**
 * When the home page was last started (wall clock, ms; 0 before the first start).
 */
public final class HomeStartTracker {
    public static volatile long lastStartMillis;

    private HomeStartTracker() {
    }

    public static void onStart() {
        lastStartMillis = System.currentTimeMillis();
    }
}
