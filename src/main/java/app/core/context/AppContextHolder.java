package app.core.context;

import android.os.Process;
import android.os.SystemClock;

/** When the app's process started, on the wall clock. */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static long getLastTime() {
        return System.currentTimeMillis() - (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime());
    }
}
