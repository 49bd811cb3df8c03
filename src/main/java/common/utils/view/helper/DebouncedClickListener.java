package common.utils.view.helper;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that hands on a tap only when the previous handled tap is at least
 * MIN_INTERVAL_MILLIS old, so a double tap runs the action once.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    public static final long MIN_INTERVAL_MILLIS = 500L;

    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0L && now - lastClickTime < MIN_INTERVAL_MILLIS) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
