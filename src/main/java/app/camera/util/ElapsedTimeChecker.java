/*
 * Throttles frequent calls with static timestamps shared across the whole process: a check returns
 * true and restarts its window only when more than its interval has passed since the last true
 * result.
 */
package app.camera.util;

public class ElapsedTimeChecker {
    public static long lastShortCheck = 0;
    public static long lastLongCheck = 0;

    public static boolean isLongIntervalElapsed() {
        long current = System.currentTimeMillis();
        if (Math.abs(current - lastLongCheck) > 2000) {
            lastLongCheck = current;
            return true;
        }
        return false;
    }

    public static boolean isShortIntervalElapsed() {
        return isIntervalElapsed(500);
    }

    public static boolean isIntervalElapsed(long millis) {
        long current = System.currentTimeMillis();
        // Shares lastShortCheck with isShortIntervalElapsed, so a check with any interval restarts
        // both. Example with 500: last 10000, now 10400 gives false; now 10600 gives true and
        // stores 10600.
        if (Math.abs(current - lastShortCheck) > millis) {
            lastShortCheck = current;
            return true;
        }
        return false;
    }
}
