package app.guide.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.filter.camera.lite.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.privacy.core.consent.PrivacyHelper;

@RunWith(RobolectricTestRunner.class)
public class VipLotteryDialogTest {

    public static class HostActivity extends FragmentActivity {
    }

    private static VipLotteryDialog show(HostActivity host) {
        VipLotteryDialog dialog = VipLotteryDialog.Companion.newInstance();
        dialog.setVipLottery(true);
        dialog.show(host.getSupportFragmentManager(), "lottery");
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Before
    public void agreed() {
        // activities other than the start screens wait for the privacy agreement
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
    }

    @Test
    public void yesLeavesTheScreenAndThinkAgainOnlyClosesTheDialog() {
        HostActivity stay = Robolectric.buildActivity(HostActivity.class).setup().get();
        VipLotteryDialog first = show(stay);
        first.getView().findViewById(R.id.tvThinkAgain).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(stay.getSupportFragmentManager().findFragmentByTag("lottery"));
        assertFalse(stay.isFinishing());

        HostActivity leave = Robolectric.buildActivity(HostActivity.class).setup().get();
        show(leave).getView().findViewById(R.id.tvYes).performClick();
        assertTrue(leave.isFinishing());
    }
}
