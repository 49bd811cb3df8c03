package app.ui.view;

/** Default no-op implementation for {@link Pager}. */
public final class ScreenHelper {
    /**
     * Does nothing with the pager, so even a null argument is accepted.
     */
    public static void apply(Pager template_view) { }
}
