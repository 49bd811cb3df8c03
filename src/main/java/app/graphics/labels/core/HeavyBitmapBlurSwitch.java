package app.graphics.labels.core;

/**
 * When enabled, the bitmap effect group blurs with the composed blur and its heavier vignette pass.
 * Nothing in the tree sets it.
 */
public final class HeavyBitmapBlurSwitch {
    public static boolean enabled;

    private HeavyBitmapBlurSwitch() {
    }
}
