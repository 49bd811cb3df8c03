package norvenix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.normetra.cameraorpcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.billing.flow.purchase.FeatureSwitch;
import app.ui.dialog3.ChoiceDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivity2Test {

    @Test
    public void turningTheSwitchOffTakesEffectOnlyOnConfirm() {
        FeatureSwitch.setEnabled(true);
        SettingsActivity2 activity = Robolectric.buildActivity(SettingsActivity2.class).setup().get();
        assertTrue(activity.itemSwitch.switchButton.isChecked());

        activity.itemSwitch.setChecked(false);
        ShadowLooper.idleMainLooper();
        String content = activity.getString(R.string.ah7);
        ChoiceDialog dialog = (ChoiceDialog) activity.getSupportFragmentManager().findFragmentByTag(content);
        dialog.onCancel(-1);
        ShadowLooper.idleMainLooper();
        assertTrue(FeatureSwitch.isSwitchOn());
        assertTrue(activity.itemSwitch.switchButton.isChecked());

        activity.itemSwitch.setChecked(false);
        ShadowLooper.idleMainLooper();
        ((ChoiceDialog) activity.getSupportFragmentManager().findFragmentByTag(content)).onEnable(-1);
        assertFalse(FeatureSwitch.isSwitchOn());
    }
}
