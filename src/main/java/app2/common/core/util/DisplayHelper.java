package app2.common.core.util;

import android.content.res.Resources;

/**
 * Screen unit conversions.
 */
public final class DisplayHelper {
    private DisplayHelper() {
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
