package app.privacy.core.consent;

import android.content.Context;

/**
 * The user's answer to the privacy agreement, kept where the privacy dialog gate reads it
 * (app.ui.dialog3.PrivacyHelper): once agreed, the gate no longer asks.
 */
public final class PrivacyHelper {
    public static final PrivacyHelper INSTANCE = new PrivacyHelper();

    private PrivacyHelper() {
    }

    public boolean isPrivacyAccepted(Context context) {
        return !app.ui.dialog3.PrivacyHelper.Companion.shouldShowPrivacy(context);
    }

    /**
     * Stores the agreement, so later starts skip the dialog.
     */
    public static void markAgreed(Context context) {
        app.ui.dialog3.PrivacyHelper.Companion.resetPrivacy(context);
    }
}
