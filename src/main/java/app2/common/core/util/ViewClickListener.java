package app2.common.core.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that hands on a tap only when the previous handled tap is at least
 * MIN_INTERVAL_MILLIS old.
 */
public abstract class ViewClickListener implements View.OnClickListener {
    public static final long MIN_INTERVAL_MILLIS = 500L;

    private long lastClickTime;

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0L && now - lastClickTime < MIN_INTERVAL_MILLIS) {
            return;
        }
        lastClickTime = now;
        onViewClicked(view);
    }

    public abstract void onViewClicked(View view);
}
