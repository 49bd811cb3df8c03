package app.ads.core.push.api.cache;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The full-screen push ad: while the ad config's switch is off (no config downloaded), every
 * placement is blocked and nothing is requested.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanionTest {

    @Test
    public void withTheSwitchOffNothingIsRequested() {
        Companion.instance = null;
        Companion ads = Companion.getInstance();

        assertTrue(ads.isBlocked("home"));
        ads.tryLoad("home");

        assertNull(ads.fullScreenAd);
    }
}
