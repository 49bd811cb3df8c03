package app.camera.util;

import android.os.SystemClock;

/**
 * Drops taps that come too soon after the last one let through. One clock is shared by every
 * handler that asks, so a tap on one button also holds back a quick tap on another.
 * Each check returns true when the tap may go on, and then restarts the interval.
 */
public final class ClickThrottle {

    public static final long DEFAULT_INTERVAL_MILLIS = 500L;

    // -1 until a first tap has been let through
    private static long lastAllowedTime = -1L;

    private ClickThrottle() {
    }

    public static synchronized boolean isAllowed(long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        // a clock that went back (a new process's clock in tests) starts the interval afresh
        if (lastAllowedTime >= 0 && now >= lastAllowedTime && now - lastAllowedTime < intervalMillis) {
            return false;
        }
        lastAllowedTime = now;
        return true;
    }

    public static boolean isAllowed() {
        return isAllowed(DEFAULT_INTERVAL_MILLIS);
    }

    public static boolean canClick() {
        return isAllowed();
    }

    public static boolean canClick(long intervalMillis) {
        return isAllowed(intervalMillis);
    }

    public static boolean allow() {
        return isAllowed();
    }

    public static boolean allow(long intervalMillis) {
        return isAllowed(intervalMillis);
    }

    public static boolean allowClick() {
        return isAllowed();
    }

    public static boolean allowClick(long intervalMillis) {
        return isAllowed(intervalMillis);
    }

    public static boolean isClickAllowed() {
        return isAllowed();
    }

    public static boolean isClickAllowed(long intervalMillis) {
        return isAllowed(intervalMillis);
    }

    public static boolean isAvailable() {
        return isAllowed();
    }

    public static boolean isFastClick() {
        return isAllowed();
    }

    public static boolean isReady() {
        return isAllowed();
    }

    public static boolean isClickable() {
        return isAllowed();
    }

    public static boolean check() {
        return isAllowed();
    }

    public static boolean canGoBack() {
        return isAllowed();
    }

    public static boolean allowKeyEvent() {
        return isAllowed();
    }
}
