/*
 * Answers a ChoiceDialog result from SettingsActivity2: the enable choice turns FeatureSwitch off,
 * cancelling reloads the held activity's switches, and the request code is ignored in both.
 */
package app.common.util.ui.share;

import norvenix.SettingsActivity2;

import app.ui.dialog3.ChoiceDialog;
import app.billing.flow.purchase.FeatureSwitch;

public class ShareResultListener implements ChoiceDialog.PageResult{
    public final SettingsActivity2 activity;

    public ShareResultListener(SettingsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onEnable(int requestCode) {
        FeatureSwitch.setEnabled(false);
    }

    @Override
    public void onCancel(int requestCode) {
        SettingsActivity2.reloadSwitches(activity);
    }
}
