package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import app.guide.ui.VipLotteryDialog;
import app.privacy.core.consent.PrivacyHelper;

@RunWith(RobolectricTestRunner.class)
public class LotteryActivityTest {

    @Test
    public void withNoRewardAdTheLotteryStaysAndSaysSoAndClosingAsksBeforeLeaving() {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyHelper.markAgreed(app);
        LotteryActivity lottery = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        CircleProgressBar spinner = lottery.findViewById(com.filter.camera.lite.R.id.circle_progress_bar);

        // a day count no other test taps at, so the shared tap throttle lets this tap through
        ShadowSystemClock.advanceBy(Duration.ofDays(2));
        lottery.findViewById(com.filter.camera.lite.R.id.ivBg).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(spinner.isShowing());
        assertEquals(app.getString(com.normetra.cameraorpcts.R.string.as4), ShadowToast.getTextOfLatestToast());
        assertFalse(lottery.isFinishing());

        lottery.findViewById(com.filter.camera.lite.R.id.ivClose).performClick();
        ShadowLooper.idleMainLooper();
        Fragment dialog = lottery.getSupportFragmentManager().findFragmentByTag("GiveUpUserBenefitsDialog");
        assertNotNull(dialog);
        assertTrue(dialog instanceof VipLotteryDialog);
        assertTrue(lottery.gaveUp);
        View yes = dialog.getView().findViewById(com.filter.camera.lite.R.id.tvYes);
        yes.performClick();
        assertTrue(lottery.isFinishing());
    }
}
