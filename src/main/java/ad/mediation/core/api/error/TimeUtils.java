package ad.mediation.core.api.error;

/** Time spans of the ad reports. */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** Milliseconds from start to end; never negative. */
    public static long elapsed(long start, long end) {
        return Math.max(0, end - start);
    }
}
