package app.ui.core.module.dialog;

import android.content.Context;

import app.ui.dialog3.PrivacyHelper;

/**
 * Tells whether the privacy agreement dialog still has to be shown before the app goes on.
 */
public final class DialogGate {
    public static final DialogGate instance = new DialogGate();

    public boolean shouldShow(Context context) {
        return PrivacyHelper.Companion.shouldShowPrivacy(context);
    }
}
