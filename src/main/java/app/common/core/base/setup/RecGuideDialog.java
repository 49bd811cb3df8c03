package app.common.core.base.setup;

/**
 * A step of the agreed start-up (PrivacyInitCoroutine), a Kotlin object called with its flag left
 * at the default. Nothing in the tree says what it shows or what the default is; it does nothing.
 */
public final class RecGuideDialog {
    public static final RecGuideDialog INSTANCE = new RecGuideDialog();

    private RecGuideDialog() {
    }

    public final void show(boolean flag) {
    }

    public static void show$default(RecGuideDialog dialog, boolean flag, int mask, Object marker) {
        dialog.show(flag);
    }
}
