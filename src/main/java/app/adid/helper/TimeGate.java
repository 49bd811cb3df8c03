package app.adid.helper;

import android.os.SystemClock;

/**
 * The clock of Handler messages: a time read here plus a delay is the time to send a message at.
 */
public final class TimeGate {
    private TimeGate() {
    }

    public static long currentMillis() {
        return SystemClock.uptimeMillis();
    }
}
