package app.guide.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VipPityDialogTest {

    @Test
    public void knowClosesTheDialogAndItsScreen() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VipPityDialog dialog = VipPityDialog.Companion.newInstance();
        dialog.show(host.getSupportFragmentManager(), "pity");
        ShadowLooper.idleMainLooper();

        dialog.getView().findViewById(com.filter.camera.lite.R.id.tvKnow).performClick();
        ShadowLooper.idleMainLooper();

        assertNull(host.getSupportFragmentManager().findFragmentByTag("pity"));
        assertTrue(host.isFinishing());
    }
}
