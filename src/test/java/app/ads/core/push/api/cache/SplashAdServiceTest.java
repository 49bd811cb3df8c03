package app.ads.core.push.api.cache;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Properties;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.config.PushCloudConfig;
import app.store.sync.CloudConfigStore;

/**
 * The full-screen push ad: while the ad config's switch is off (no config downloaded), every
 * placement is blocked and nothing is requested; with nothing cached, a load requests the ad.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdServiceTest {

    @After
    public void tearDown() {
        CloudConfigStore.files.remove(PushCloudConfig.getInstance(RuntimeEnvironment.getApplication()).fileName);
    }

    @Test
    public void withTheSwitchOffNothingIsRequested() {
        SplashAdService.instance = null;
        SplashAdService ads = SplashAdService.getInstance();

        assertTrue(ads.isBlocked("home"));
        ads.tryLoad("home");

        assertNull(ads.fullScreenAd);
    }

    @Test
    public void withNothingCachedTheConfiguredPlacementIsRequested() {
        Context app = RuntimeEnvironment.getApplication();
        Properties cloudValues = new Properties();
        cloudValues.setProperty(PushCloudConfig.nameKey, "push_full");
        CloudConfigStore.files.put(PushCloudConfig.getInstance(app).fileName, cloudValues);
        SplashAdService.instance = null;
        SplashAdService ads = SplashAdService.getInstance();

        ads.load(app);

        assertNotNull(ads.fullScreenAd);
    }
}
