package app.billing.flow.purchase;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import app.init.core.Launcher;
import app.privacy.core.consent.PrivacyHelper;

/**
 * Once the privacy agreement is given, the app's agreed start-up runs the first commit's
 * PrivacyInitCoroutine off the main thread: with the resident notification left on (its default),
 * the resident bar is posted.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyInitTest {

    @Test
    public void agreedStartUpPostsTheResidentNotificationBar() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyHelper.markAgreed(app);
        Launcher.delayedStarted.set(false);
        Launcher.initDelayed(app);

        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        long deadline = System.currentTimeMillis() + 10_000;
        while (notifications.getNotification(101011) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertNotNull(notifications.getNotification(101011));
    }
}
