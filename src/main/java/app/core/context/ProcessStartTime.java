package app.core.context;

import android.os.Process;
import android.os.SystemClock;

/** When the app's process started, on the wall clock. */
public final class ProcessStartTime {
    private ProcessStartTime() {
    }

    public static long getLastTime() {
        return System.currentTimeMillis() - (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime());
    }
}
