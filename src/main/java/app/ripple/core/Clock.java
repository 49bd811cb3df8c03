package app.ripple.core;

import android.os.SystemClock;

/** Clock abstraction. */
public abstract class Clock {
    /**
     * Units are chosen by the subclass.
     */
    public abstract long now();

    /** Clock backed by {@link SystemClock#uptimeMillis()}. */
    public static class UptimeClock extends Clock {
        @Override
        public long now() {
            // Milliseconds since boot; this count pauses during deep sleep.
            return SystemClock.uptimeMillis();
        }
    }
}
