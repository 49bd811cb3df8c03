package lib.common.widget.click;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click listeners that drop a tap arriving within the interval after the last one handled.
 */
public final class ClickUtils {
    public static final long DEFAULT_INTERVAL_MILLIS = 500L;

    private ClickUtils() {
    }

    public static void setThrottleClick(View view, long intervalMillis, Function1<? super View, Unit> action) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (lastClickTime != 0L && now - lastClickTime < intervalMillis) {
                    return;
                }
                lastClickTime = now;
                action.invoke(v);
            }
        });
    }

    /**
     * Default-argument bridge: bit 1 of the mask means the caller left out the interval, which
     * becomes DEFAULT_INTERVAL_MILLIS.
     */
    public static void setThrottleClick(View view, long intervalMillis, Function1<? super View, Unit> action, int mask, Object marker) {
        if ((mask & 1) != 0) {
            intervalMillis = DEFAULT_INTERVAL_MILLIS;
        }
        setThrottleClick(view, intervalMillis, action);
    }
}
