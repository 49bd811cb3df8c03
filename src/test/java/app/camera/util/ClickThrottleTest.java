package app.camera.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClickThrottleTest {

    @Test
    public void aTapTooSoonAfterTheLastOneIsDroppedAndOneAfterTheIntervalGoesThrough() {
        // well past any tap that an earlier test let through
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        assertTrue(ClickThrottle.isAllowed());

        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        assertFalse(ClickThrottle.canClick());

        // the dropped tap did not restart the interval
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        assertTrue(ClickThrottle.allowClick());

        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        assertFalse(ClickThrottle.isAllowed(1000L));
    }
}
