package app.ads.callbacks;

/**
 * Colour resource ids under the names their callers use.
 */
public final class ColorIds {
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int color_666666 = R.color.color_666666;
    public static final int color_ececec = R.color.color_ececec;
    public static final int transparent = R.color.transparent;

    private ColorIds() {
    }
}
