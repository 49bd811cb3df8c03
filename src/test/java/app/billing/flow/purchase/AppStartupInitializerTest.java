package app.billing.flow.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.camera.util.CameraPrefs;
import app.camera.util.ShareTargetRegistry;
import app.common.base.module.deeplink.DeepLinkNavigator;
import app.crash.CrashReporter;
import app.init.core.Launcher;
import app.privacy.core.consent.PrivacyHelper;

/**
 * The first commit's start-up steps of AppStartupInitializer: once the privacy agreement is given, the app's
 * agreed start-up runs initAll, which sets up crash reporting and, with the agreement, the share
 * targets and the in-app link navigator over the app's link router. Without the agreement initAll
 * leaves the agreed steps out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartupInitializerTest {

    @Before
    public void reset() {
        CrashReporter.initialized = false;
        ShareTargetRegistry.appContext = null;
        DeepLinkNavigator.sNavObject = null;
    }

    @Test
    public void agreedStartUpRunsTheInitSteps() {
        Application app = RuntimeEnvironment.getApplication();
        CameraPrefs.getInstance().refresh();
        assertEquals(-1, CameraPrefs.getInstance().getPictureQuality());
        PrivacyHelper.markAgreed(app);
        Launcher.delayedStarted.set(false);
        Launcher.initDelayed(app);

        assertTrue(CrashReporter.initialized);
        assertNotNull(ShareTargetRegistry.appContext);
        assertNotNull(DeepLinkNavigator.sNavObject);
        // the low-end picture quality is set once agreed
        assertEquals(1, CameraPrefs.getInstance().getPictureQuality());
    }

    @Test
    public void withoutTheAgreementTheAgreedStepsAreLeftOut() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(new PrivacyAgreement().isAgreed());

        new AppStartupInitializer().initAll(app);

        assertTrue(CrashReporter.initialized);
        assertNull(ShareTargetRegistry.appContext);
        assertNull(DeepLinkNavigator.sNavObject);
    }
}
