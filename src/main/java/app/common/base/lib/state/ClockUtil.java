package app.common.base.lib.state;

import android.content.Context;
import android.os.SystemClock;

/**
 * The home page's clock baseline: the wall clock and the time since boot, taken together at init.
 */
public final class ClockUtil {
    public static volatile long wallAtInit;
    public static volatile long elapsedAtInit;

    private ClockUtil() {
    }

    public static void init(Context context) {
        wallAtInit = System.currentTimeMillis();
        elapsedAtInit = SystemClock.elapsedRealtime();
    }
}
