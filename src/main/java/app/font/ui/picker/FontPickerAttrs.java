/*
 * Holds two fixed integer ids, for font text color and font name.
 */
package app.font.ui.picker;

// Attribute resource ids.
public final class FontPickerAttrs {
    public static final int font_txt_color = 2130903045;
    public static final int fontName        = 2130903044;
}
