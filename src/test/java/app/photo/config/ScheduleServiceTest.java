package app.photo.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import app.gallery.media.loader.NotificationHelper;
import app.settings.store.AssetHelper;

/**
 * The new-photo notification scheduler: once started it reads the downloaded rules and watches the
 * network; when the phone moves from mobile data to Wi-Fi an operate rule of the "4g-wifi"
 * trigger is shown as a notification, and not again on a second change within five minutes.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleServiceTest {

    @Test
    public void joiningWifiShowsTheOperateRuleOncePerCooldown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File rules = AssetHelper.getFile("new_photo_notify_rule.json");
        rules.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(rules)) {
            out.write(("{\"enable\":1,\"global\":{\"limit\":5},\"operate\":[{"
                    + "\"day\":[\"1\",\"2\",\"3\",\"4\",\"5\",\"6\",\"7\"],\"period\":[[\"0:00\",\"24:00\"]],"
                    + "\"trigger\":[\"4g-wifi\"],\"network\":[\"wifi\"],"
                    + "\"link\":\"xapplink://com.normetra.cameraorpcts/home\","
                    + "\"notify\":[{\"title\":\"On Wi-Fi\",\"des\":\"Try the new filters\"}]}]}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        setNetwork(app, ConnectivityManager.TYPE_MOBILE);

        ScheduleController controller = (ScheduleController) ScheduleService.Companion.getInstance();
        // The agreed start-up of earlier tests (PrivacyInitCoroutine) has started this process-wide
        // controller and the gallery notice helper for another application: start again from scratch.
        controller.release();
        controller.context = null;
        controller.listener = null;
        controller.state = -1;
        NotificationHelper.instance = null;
        controller.init(app);
        shadowOf(controller.handler.getLooper()).idle();
        assertNotNull(controller.listener);
        assertEquals(1, controller.state);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        setNetwork(app, ConnectivityManager.TYPE_WIFI);
        Notification shown = waitForNotification(controller, manager);
        assertEquals(2, controller.state);
        assertNotNull(shown);
        assertEquals("On Wi-Fi", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        manager.cancelAll();
        setNetwork(app, ConnectivityManager.TYPE_MOBILE);
        setNetwork(app, ConnectivityManager.TYPE_WIFI);
        assertNull(waitForNotification(controller, manager));
    }

    private static void setNetwork(Application app, int type) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Notification waitForNotification(ScheduleController controller, NotificationManager manager)
            throws InterruptedException {
        shadowOf(controller.handler.getLooper()).idle();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Notification notification = shadowOf(manager).getNotification(273);
            if (notification != null) {
                return notification;
            }
            Thread.sleep(20);
        }
        return null;
    }
}
