/*
 * Wraps a Handler and one Runnable so that repeated schedule calls collapse into a single delayed
 * run of the stored action, with scheduleDefault using delayMillis.
 */
package app.camera.util;

import android.os.Handler;

/**
 * Runs an action after a delay; scheduling again cancels the pending run and restarts the delay.
 */
public class DelayedAction<T> {
    public boolean pending;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so that
     * thread must have a Looper, and the action runs on it.
     */
    public Handler handler = new Handler();
    public Runnable runner = new Runnable() {
        @Override
        public void run() {
            pending = false;
            if (DelayedAction.this.action != null) {
                DelayedAction.this.action.run();
            }
        }
    };
    public final T first;
    public final T second;
    public final long delayMillis;
    public final Runnable action;

    public DelayedAction(T first, T second, long delayMillis, Runnable action) {
        this.first = first;
        this.second = second;
        this.delayMillis = delayMillis;
        this.action = action;
    }

    public void schedule(long ms) {
        handler.removeCallbacks(runner);
        handler.postDelayed(runner, ms);
    }

    public void scheduleDefault() {
        schedule(delayMillis);
    }
}
