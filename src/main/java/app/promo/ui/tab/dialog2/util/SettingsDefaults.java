package app.promo.ui.tab.dialog2.util;

import android.os.SystemClock;
import android.view.Choreographer;

/** Frame clock of the ring animations. */
public interface SettingsDefaults {
    long getTimeMillis();

    void postFrame(Choreographer.FrameCallback callback);

    /** The display's frame clock. */
    class DefaultAdSettings implements SettingsDefaults {
        @Override
        public long getTimeMillis() {
            return SystemClock.uptimeMillis();
        }

        @Override
        public void postFrame(Choreographer.FrameCallback callback) {
            Choreographer.getInstance().postFrameCallback(callback);
        }
    }
}
