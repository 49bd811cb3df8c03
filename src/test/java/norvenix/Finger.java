package norvenix;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

/**
 * A finger's tap on a view: a down and an up at the view's centre on its window, dispatched to that
 * window's root view (an activity's decor view, a dialog's or popup's own root), then the main
 * looper runs. A view that is covered, 0 wide or outside its window gets no tap, so the job's own
 * check fails.
 */
public final class Finger {

    private Finger() {
    }

    public static void tap(View view) {
        ShadowLooper.idleMainLooper();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        down.recycle();
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(up);
        up.recycle();
        ShadowLooper.idleMainLooper();
    }
}
