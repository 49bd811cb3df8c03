package app.common.util.ui.share;

import norvenix.SettingsActivity2;

import app.common.util.ui.dialog.PermissionDialog;
import app.core.util.state.SwitchState;

/**
 * Denial turns the switch state off; permission refreshes the settings screen.
 */
public class ShareResultListener implements PermissionDialog.Listener{
    public final SettingsActivity2 activity;

    public ShareResultListener(SettingsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(int requestCode) {
        SwitchState.setEnabled(false);
    }

    @Override
    public void onAllowed(int requestCode) {
        SettingsActivity2.refreshSettings(activity);
    }
}
