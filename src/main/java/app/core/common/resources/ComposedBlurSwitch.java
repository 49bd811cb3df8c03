package app.core.common.resources;

/**
 * When enabled, the effect group leads with the composed blur instead of an offset pass. Nothing in the tree sets it.
 */
public final class ComposedBlurSwitch {
    public static boolean enabled;

    private ComposedBlurSwitch() {
    }
}
