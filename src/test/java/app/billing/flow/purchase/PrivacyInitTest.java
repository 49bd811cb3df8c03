package app.billing.flow.purchase;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import app.camera.util.CameraPrefs;
import app.camera.util.NotificationHelper;
import app.init.core.Launcher;
import app.privacy.core.consent.PrivacyHelper;

/**
 * Once the privacy agreement is given, the app's agreed start-up runs the first commit's
 * PrivacyInitCoroutine off the main thread: it posts the resident notification bar while the
 * user keeps it on (its default) and takes it away when the user has turned it off.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyInitTest {
    private static final int RESIDENT_BAR = 101011;

    /** The preference file CameraPrefs holds may be an earlier test's app's. */
    @Before
    public void setUp() {
        CameraPrefs.INSTANCE.prefs = null;
    }

    @After
    public void tearDown() {
        CameraPrefs.getInstance().setResidentNotificationEnabled(true);
    }

    @Test
    public void agreedStartUpPostsTheResidentNotificationBar() throws InterruptedException {
        ShadowNotificationManager notifications = startAgreed();
        waitFor(notifications, true);
        assertNotNull(notifications.getNotification(RESIDENT_BAR));
    }

    @Test
    public void agreedStartUpTakesTheBarAwayWhenTheUserTurnedItOff() throws InterruptedException {
        NotificationHelper.showResidentBar();
        CameraPrefs.getInstance().setResidentNotificationEnabled(false);

        ShadowNotificationManager notifications = startAgreed();
        waitFor(notifications, false);
        assertNull(notifications.getNotification(RESIDENT_BAR));
    }

    private static ShadowNotificationManager startAgreed() {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyHelper.markAgreed(app);
        Launcher.delayedStarted.set(false);
        Launcher.initDelayed(app);
        return shadowOf(app.getSystemService(NotificationManager.class));
    }

    private static void waitFor(ShadowNotificationManager notifications, boolean shown) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while ((notifications.getNotification(RESIDENT_BAR) != null) != shown
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
    }
}
