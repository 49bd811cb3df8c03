package adsdk.mediation.request.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adsdk.mediation.request.session.SessionLogger;
import adsdk.support.env.AppContextHolder;
import app.ads.config.ConfigManager;
import app.init.core.Launcher;
import app.privacy.core.consent.PrivacyHelper;

/**
 * The ad SDK's start: once the privacy agreement is given, the app's start-up (AlbumInfo.initAds)
 * starts it with its tracker settings; it keeps the app context, starts a session and listens for
 * the cloud ad config. It refuses to start without settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationSdkTest {

    @Before
    public void reset() {
        MediationSdk.initialized = false;
        MediationSdk.settings = null;
        AppContextHolder.context = null;
        SessionLogger.sessionId = null;
    }

    @Test
    public void agreedStartUpStartsTheAdSdk() {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyHelper.markAgreed(app);
        Launcher.delayedStarted.set(false);
        Launcher.initDelayed(app);

        assertTrue(MediationSdk.isInitialized());
        assertNotNull(MediationSdk.getSettings());
        assertSame(app, AppContextHolder.getContext());
        assertNotNull(SessionLogger.sessionId);
        assertNotNull(ConfigManager.listener);
    }

    @Test
    public void refusesToStartWithoutSettings() {
        Application app = RuntimeEnvironment.getApplication();
        assertThrows(IllegalStateException.class, () -> MediationSdk.init(app, null));
        assertTrue(!MediationSdk.isInitialized());
    }
}
