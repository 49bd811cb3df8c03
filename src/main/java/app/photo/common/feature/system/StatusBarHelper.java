package app.photo.common.feature.system;

import android.app.Activity;
import android.view.View;

/**
 * Status and navigation bar of an activity's window, as the camera page sets them when its "more"
 * sheet opens (black bar, navigation shown) or closes (transparent bar, navigation hidden).
 */
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /** Shows the navigation bar, or hides it until the user swipes it back in. */
    public static void setNavigationBarVisible(Activity activity, boolean visible) {
        View decor = activity.getWindow().getDecorView();
        int hide = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(visible ? flags & ~hide : flags | hide);
    }
}
