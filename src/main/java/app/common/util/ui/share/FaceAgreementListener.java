/*
 * Handles the CutoutPrivacyDialog outcome for SettingsActivity: agreeing records true under
 * agree_face_api_key in DefaultPrefs, while closing or cancelling unchecks the activity's
 * faceToggle.
 */
package app.common.util.ui.share;

import norvenix.SettingsActivity;

import app.crop.ui.CutoutPrivacyDialog;
import app.prefs2.DefaultPrefs;

public class FaceAgreementListener implements CutoutPrivacyDialog.DialogCallback{

    public final SettingsActivity activity;

    public FaceAgreementListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgree() {
        DefaultPrefs.putBoolean("agree_face_api_key", true);
    }

    @Override
    public void onClose() {
        activity.faceToggle.setChecked(false);
    }

    @Override
    public void onCancel() {
        activity.faceToggle.setChecked(false);
    }

    /**
     * A plain dismissal changes neither the flag nor the toggle.
     */
    @Override
    public void onDismiss() {
    }
}
