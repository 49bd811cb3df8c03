package app.reward.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import app.privacy.core.consent.PrivacyHelper;

@RunWith(RobolectricTestRunner.class)
public class RewardDialogTest {

    @Test
    public void whenNoRewardAdCanBeShownTheDialogClosesRunsItsActionAndSaysSo() {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyHelper.markAgreed(app);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RewardDialog dialog = RewardDialog.Companion.create();
        List<String> actions = new ArrayList<>();
        dialog.setOnDismissAction(() -> {
            actions.add("back");
            return Unit.INSTANCE;
        });
        dialog.show(activity.getSupportFragmentManager(), "reward");
        ShadowLooper.idleMainLooper();

        // a day count no other test taps at, so the shared tap throttle lets this tap through
        ShadowSystemClock.advanceBy(Duration.ofDays(3));
        dialog.getView().findViewById(com.filter.camera.lite.R.id.tvReWardWatchAD).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("back"), actions);
        assertEquals(app.getString(com.normetra.cameraorpcts.R.string.ac7), ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("reward"));
    }
}
