package app.text.labels.core;

/**
 * When enabled, the bitmap filter chain blurs its input with the composed blur instead of a plain offset pass. Nothing in the tree sets it.
 */
public final class ActionFactory {
    public static boolean enabled;

    private ActionFactory() {
    }
}
