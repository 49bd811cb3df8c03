package app.ui.view;

/** Default no-op implementation for {@link Panel}. */
public final class DialogHelper {
    /**
     * Empty body: the dialog is never touched, so a null argument is accepted.
     */
    public static void show(Panel dialog) { }
}
