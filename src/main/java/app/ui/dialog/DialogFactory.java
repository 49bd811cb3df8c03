/*
 * Returns a new BottomUnlockDialog, typed as BaseBottomDialog, on each call.
 */
package app.ui.dialog;

public final class DialogFactory {
    public static final BaseBottomDialog create() {
        return new BottomUnlockDialog();
    }
}
