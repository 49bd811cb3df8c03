package app.ui.colorpicker;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import java.util.Locale;

/**
 * Text and channel forms of a colour.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** The colour as eight hex digits, alpha first. */
    public static String getHexCode(@ColorInt int color) {
        return String.format(Locale.getDefault(), "%02X%02X%02X%02X",
                Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color));
    }

    /** Alpha, red, green and blue channels, 0 to 255 each. */
    public static int[] getColorARGB(@ColorInt int color) {
        return new int[]{Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color)};
    }
}
