package common.widget.view.ext;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click listeners that drop taps coming too soon after the last one on the same view.
 */
public final class ViewClickExtKt {
    public static final long DEFAULT_INTERVAL_MILLIS = 500L;

    private ViewClickExtKt() {
    }

    public static void setOnThrottleClickListener(View view, long intervalMillis, Function1<? super View, Unit> onClick) {
        view.setOnClickListener(new View.OnClickListener() {
            // -1 until a first tap has been let through
            private long lastClickTime = -1L;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (lastClickTime >= 0 && now - lastClickTime < intervalMillis) {
                    return;
                }
                lastClickTime = now;
                onClick.invoke(v);
            }
        });
    }

    /**
     * The default-argument form: bit 1 of mask leaves the interval at its default.
     */
    public static void setOnThrottleClickListener$default(View view, long intervalMillis, Function1<? super View, Unit> onClick, int mask, Object marker) {
        if ((mask & 1) != 0) {
            intervalMillis = DEFAULT_INTERVAL_MILLIS;
        }
        setOnThrottleClickListener(view, intervalMillis, onClick);
    }
}
