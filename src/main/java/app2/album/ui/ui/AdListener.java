package app2.album.ui.ui;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that hands on a tap only when the previous handled tap is at least
 * MIN_INTERVAL_MILLIS old.
 */
public abstract class AdListener implements View.OnClickListener {
    public static final long MIN_INTERVAL_MILLIS = 500L;

    private long lastClickTime;

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0L && now - lastClickTime < MIN_INTERVAL_MILLIS) {
            return;
        }
        lastClickTime = now;
        onClicked(view);
    }

    public abstract void onClicked(View view);
}
