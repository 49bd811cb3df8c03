package app2.album.ui.ui;

import android.content.res.Resources;

/**
 * Text size conversions.
 */
public final class TextSizeConverter {
    private TextSizeConverter() {
    }

    /** Pixels of a size given in scaled pixels. */
    public static int sp(float sp) {
        return Math.round(sp * Resources.getSystem().getDisplayMetrics().scaledDensity);
    }
}
