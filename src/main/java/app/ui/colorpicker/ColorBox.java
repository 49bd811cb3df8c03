/*
 * Wraps one packed ARGB color int, kept in a public field that its getter also returns.
 */
package app.ui.colorpicker;

import androidx.annotation.ColorInt;

public class ColorBox {

    @ColorInt
    public int color;

    public ColorBox(@ColorInt int color) {
        this.color = color;
        ColorUtils.getHexCode(color);
        ColorUtils.getColorARGB(color);
    }

    @ColorInt
    public int getColor() {
        return color;
    }

}
