package app.ads.loader.core.time;

/**
 * The clock the ad loaders stamp their requests and records with: wall-clock milliseconds.
 */
public final class TimeSource {
    public static final TimeSource INSTANCE = new TimeSource();

    private TimeSource() {
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
