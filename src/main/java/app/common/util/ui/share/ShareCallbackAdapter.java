/*
 * Answers a CommonConfirmDialog shown from SettingsActivity2: confirming turns FeatureSwitch on,
 * while cancelling leaves it as it is and reloads the held activity's switches.
 */
package app.common.util.ui.share;

import norvenix.SettingsActivity2;

import app.ui.dialog3.CommonConfirmDialog;
import app.billing.flow.purchase.FeatureSwitch;

public class ShareCallbackAdapter implements CommonConfirmDialog.ConfirmCallback{
    public final SettingsActivity2 activity;

    public ShareCallbackAdapter(SettingsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        FeatureSwitch.setEnabled(true);
    }

    @Override
    public void onCancel() {
        SettingsActivity2.reloadSwitches(activity);
    }
}
