package base.notification.core;

import com.normetra.cameraorpcts.R;

/**
 * The small icon of the app's notifications (the one the camera notifications use).
 */
public final class IconProvider {
    private IconProvider() {
    }

    public static int getIconResId() {
        return R.drawable.a8m;
    }
}
