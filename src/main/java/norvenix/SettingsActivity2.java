/*
 * Settings screen with one visible toggle and a clear-cache row. Turning the toggle on or off
 * opens a different confirmation dialog for each direction, and both dialogs' listeners are given
 * this activity. reloadSwitches lets other code re-run refreshSwitches to redraw the toggle from
 * FeatureSwitch. The clear-cache row asks for confirmation and then wipes all web data. bindViews
 * must run before refreshSwitches, which reads the fields it fills.
 */
package norvenix;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.CameraApp;

import app.billing.flow.purchase.FeatureSwitch;
import app.ui.dialog3.CommonConfirmDialog;
import app.ui.dialog3.ChoiceDialog;
import app.common.util.ui.share.ShareCallbackAdapter;
import app.common.util.ui.share.ShareResultListener;
import app.camera.util.ClickThrottle;
import app.ui.notch.NotchAwareActivity;
import app.common.core.toast.ToastUtil;
import app.web.dialogs.WebDataCleaner;

public class SettingsActivity2 extends NotchAwareActivity {

    public SwitchPreferenceView itemFirst;

    public SwitchPreferenceView itemSecond;

    public SwitchPreferenceView itemSwitch;

    public SwitchPreferenceView itemThird;

    private void startActivity(Class cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Static hook that re-syncs the toggle with FeatureSwitch on the given activity.
     */
    public static void reloadSwitches(SettingsActivity2 settingsActivity) {
        settingsActivity.refreshSwitches();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        bindViews();
        refreshSwitches();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    public final void refreshSwitches() {
        // The listener is removed before setChecked so that setting the stored state does not fire
        // it and open a dialog; it is attached again right after.
        this.itemSwitch.setOnCheckedChangeListener(null);
        this.itemSwitch.setChecked(FeatureSwitch.isSwitchOn());
        this.itemSwitch.setOnCheckedChangeListener((compoundButton, z) -> {
            // z is the new checked state: true opens the turn-on dialog, false the turn-off
            // dialog.
            if (z) {
                new CommonConfirmDialog(this, getResources().getString(R.string.abi), "", new ShareCallbackAdapter(this)).show();
                return;
            }
            showConfirmDialog(getResources().getString(R.string.oj), getResources().getString(R.string.ah7), new ShareResultListener(this));
        });
        this.itemFirst.setVisibility(View.GONE);
        this.itemThird.setVisibility(View.GONE);
        // The toggle is shown only when FeatureSwitch reports the feature available; the other
        // three rows are hidden every time this runs.
        if (!FeatureSwitch.isAvailable()) {
            this.itemSwitch.setVisibility(View.GONE);
        }
        this.itemSecond.setVisibility(View.GONE);
    }


    public final void bindViews() {
        this.itemFirst = (SwitchPreferenceView) findViewById(R.id.af7);
        this.itemThird = (SwitchPreferenceView) findViewById(R.id.af0);
        this.itemSwitch = (SwitchPreferenceView) findViewById(R.id.aez);
        this.itemSecond = (SwitchPreferenceView) findViewById(R.id.af6);
        SwitchPreferenceView findViewById = (SwitchPreferenceView) findViewById(R.id.aep);
        // ViewCompat.MEASURED_STATE_MASK is 0xFF000000, so the label is drawn opaque black.
        findViewById.setLeftTextColor(ViewCompat.MEASURED_STATE_MASK);
        findViewById.setOnClickListener(view -> onClearCacheClick());
    }

    public void showConfirmDialog(String title, String content, ChoiceDialog.PageResult callback) {
        Resources resources = CameraApp.getGlobalContext().getResources();
        String confirm = resources.getString(R.string.oe);
        String cancel = resources.getString(R.string.du);
        // Cancel is passed before confirm. content doubles as the fragment tag in show below, so
        // two dialogs with the same content share a tag.
        ChoiceDialog create = ChoiceDialog.newInstance(CameraApp.getGlobalContext(), title, content, -1, cancel, confirm, true, true);
        create.setCallback(callback);
        create.show(getSupportFragmentManager(), content);
    }

    public void onClearCacheClick() {
        if (ClickThrottle.isAllowed()) {
            showConfirmDialog(getResources().getString(R.string.oi), getResources().getString(R.string.auv), new ChoiceDialog.PageResult() {
                @Override
                public void onEnable(int i) {
                    // Runs only on confirm; cancelling leaves the web data as it is.
                    WebDataCleaner.getInstance().clearAllWebData();
                    ToastUtil.show(SettingsActivity2.this, SettingsActivity2.this.getResources().getString(R.string.adq));
                }

                @Override
                public void onCancel(int i) {
                }
            });
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.b8;
    }

}
