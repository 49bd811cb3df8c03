package app.ui.view;

/** Default no-op implementations for {@link ItemLoader}. */
public final class ViewHelper {
    /**
     * Both bodies are empty, so the binder is ignored and null is accepted.
     */
    public static void reset(ItemLoader binder) { }
    public static void apply(ItemLoader binder) { }
}
