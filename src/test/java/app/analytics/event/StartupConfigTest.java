package app.analytics.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bootstrap.ServerConfig;
import app.info2.EventClientFactory;
import app.init.core.Launcher;
import app.privacy.core.consent.PrivacyHelper;

/**
 * Once the privacy agreement is given, the app's start-up runs the first commit's SdkInitializer:
 * the event client is described by ServerConfig and adds StartupConfig's common flags to each
 * report. The personalised-ads flag is only added once consent is recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupConfigTest {

    @Test
    public void agreedStartUpGivesTheEventClientTheCommonReportFlags() {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyHelper.markAgreed(app);
        Launcher.delayedStarted.set(false);
        Launcher.initDelayed(app);

        assertSame(ServerConfig.class, EventClientFactory.appInfo);
        assertSame(StartupConfig.INSTANCE, EventClientFactory.config);
        Bundle report = new Bundle();
        EventClientFactory.config.fillBundle(report);
        assertEquals(0, report.getInt("vip_l", -1));
        assertTrue(report.containsKey("personalized_ad_b"));
        assertFalse(report.getBoolean("personalized_ad_b"));
        assertTrue(report.containsKey("wallpaper_static_b"));
    }

    @Test
    public void withoutConsentTheReportCarriesNoPersonalisedAdsFlag() {
        Bundle report = new Bundle();
        StartupConfig.INSTANCE.fillBundle(report);
        assertFalse(report.containsKey("personalized_ad_b"));
        assertTrue(report.containsKey("agree_privacy_b"));
    }
}
