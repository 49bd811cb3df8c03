package app.ui.view;

/** Default no-op implementation for {@link Session}. */
public final class PagerHelper {
    /**
     * Ignores both arguments, so any style value and a null session are accepted.
     */
    public static void apply(Session edit_view, int style) { }
}
