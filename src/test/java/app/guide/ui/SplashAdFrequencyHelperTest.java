package app.guide.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import app.stats.CloudConfig;

@RunWith(RobolectricTestRunner.class)
public class SplashAdFrequencyHelperTest {

    /** The config reader remembers a missing file for the process; other tests write this one. */
    @After
    public void forgetTheMissingAdsConfigFile() {
        CloudConfig.missingFiles.remove("newcomer_guide_ads_config.prop");
    }

    @Test
    public void splashAdIsHeldBackForFifteenSecondsAfterAnImpression() {
        Application application = RuntimeEnvironment.getApplication();
        // the preferences are kept in a static field; this test's application brings its own
        SplashAdFrequencyHelper.prefs = null;
        SplashAdFrequencyHelper frequency = SplashAdFrequencyHelper.INSTANCE;
        assertTrue(frequency.canShow(application));

        frequency.recordImpression(application);
        assertFalse(frequency.canShow(application));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(15));
        assertFalse(frequency.canShow(application));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertTrue(frequency.canShow(application));
    }
}
