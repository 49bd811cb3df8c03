package app.guide.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VipTurntableTipDialogTest {

    @Test
    public void closeDismissesOnlyTheTip() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VipTurntableTipDialog dialog = VipTurntableTipDialog.Companion.newInstance();
        dialog.show(host.getSupportFragmentManager(), "tip");
        ShadowLooper.idleMainLooper();

        dialog.getView().findViewById(com.filter.camera.lite.R.id.ivClose).performClick();
        ShadowLooper.idleMainLooper();

        assertNull(host.getSupportFragmentManager().findFragmentByTag("tip"));
        assertFalse(host.isFinishing());
    }
}
