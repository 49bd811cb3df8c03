package app.camera.lib.ui.effect.ripple;

import android.content.Context;

/**
 * Screen density of the device, read once by init, for the ripple's dp sizes.
 */
public final class ScreenMetrics {
    private static ScreenMetrics instance;

    private final float density;

    private ScreenMetrics(Context context) {
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new ScreenMetrics(context.getApplicationContext());
        }
    }

    /**
     * Only valid after init.
     */
    public static ScreenMetrics getInstance() {
        return instance;
    }

    public int dpToPx(int dp) {
        return (int) (dp * density + 0.5f);
    }
}
