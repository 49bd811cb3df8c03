package lib.core.ui2.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Status bar measures.
 */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /**
     * Height of the system status bar in pixels, 0 where the system does not name one.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
