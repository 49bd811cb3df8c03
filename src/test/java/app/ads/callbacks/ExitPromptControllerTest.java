package app.ads.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.billing.flow.purchase.model.EditSession;
import app.privacy.core.consent.PrivacyHelper;
import app.ui.notch.NotchAwareActivity;

@RunWith(RobolectricTestRunner.class)
public class ExitPromptControllerTest {

    public static class HostActivity extends NotchAwareActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            setTheme(com.normetra.cameraorpcts.R.style.NotchActivityStyle);
            super.onCreate(savedInstanceState);
        }
    }

    @Before
    public void agreed() {
        // before the agreement every new screen is sent to the splash and finished
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
    }

    @Test
    public void leavingTheFaceResultAsksWithThePlainExitDialogUnlessItIsSwitchedOff() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ShareBridge bridge = new ExitPromptController();

        // the exit dialog switched off: nothing is shown
        assertFalse(bridge.showShare(host, host.getSupportFragmentManager(), false, true, null, null));
        ShadowLooper.idleMainLooper();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("ExitCutEditDialogFragment"));

        // the grow-old recommendation is never on, so the plain exit dialog is shown
        assertTrue(bridge.showShare(host, host.getSupportFragmentManager(), false, false, null, null));
        ShadowLooper.idleMainLooper();
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("ExitCutEditDialogFragment"));
    }

    @Test
    public void aFinishingScreenGetsNoDialog() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        host.finish();
        assertFalse(new ExitPromptController().showShare(host, host.getSupportFragmentManager(), false, false, null, null));
    }

    @Test
    public void savingOpensTheCompletePageFlaggedAsFaceFusionOnlyForPhotoAge() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ShareBridge bridge = new ExitPromptController();

        bridge.startAction(host, "/sdcard/result.jpg", "/cache/original.jpg", new EditSession(), "photo_age");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals("/sdcard/result.jpg", intent.getStringExtra("image_path"));
        assertEquals("/cache/original.jpg", intent.getStringExtra("no_market_original_bitmap_cache_file_path"));
        assertEquals(1, intent.getIntExtra("extra_arg2", -1));
        assertEquals(1, intent.getIntExtra("picture_count", -1));

        bridge.startAction(host, "/sdcard/result.jpg", "/cache/original.jpg", null, "cartoon_face");
        assertEquals(0, shadowOf(host).getNextStartedActivity().getIntExtra("extra_arg2", -1));
    }
}
