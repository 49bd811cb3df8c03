package app.common.core.lib.dialog;

import android.content.Context;

/**
 * Entry point run when the user agrees in the privacy dialog.
 */
public final class PrivacyDialog {
    private PrivacyDialog() {
    }

    /**
     * Marks the agreement as given for this process, ahead of the stored answer.
     */
    public static void init(Context context) {
        app.ui.dialog3.PrivacyHelper.privacyAccepted = true;
    }
}
