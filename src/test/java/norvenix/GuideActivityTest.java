package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import app.privacy.core.consent.PrivacyHelper;

/** The guide's try button opens the picker and closes the guide. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /** ClickThrottle's last tap is process-wide: no other test's tap holds this one back, nor this one theirs. */
    @Before
    @After
    public void resetClickThrottle() throws Exception {
        app.base.HomeToolsTest.forgetTaps();
    }

    @Test
    public void aTryTapHeldBackByTheThrottleLeavesTheNextTapFreeToOpenThePicker() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();

        // back once only shakes the button; a click on try right after it is held back
        guide.onBackPressed();
        guide.findViewById(com.filter.camera.lite.R.id.tvTry).performClick();
        assertEquals(null, shadowOf(guide).getNextStartedActivity());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Finger.tap(guide.findViewById(com.filter.camera.lite.R.id.tvTry));
        assertEquals(MediaSelectActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
