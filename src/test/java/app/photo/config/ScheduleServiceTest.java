package app.photo.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import app.settings.store.AssetHelper;

/**
 * The new-photo notification scheduler: once started it reads the downloaded rules; when new
 * pictures are reported (refresh) a picture rule of the "system" trigger is shown as a
 * notification, until the day's limit is reached.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleServiceTest {

    @Test
    public void newPicturesShowThePictureRuleUntilTheDailyLimit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File rules = AssetHelper.getFile("new_photo_notify_rule.json");
        rules.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(rules)) {
            out.write(("{\"enable\":1,\"global\":{\"limit\":1},\"picture\":[{\"trigger\":[\"system\"],"
                    + "\"notify\":[{\"title\":\"New photos\",\"des\":\"Edit them\"}],"
                    + "\"link\":\"xapplink://com.normetra.cameraorpcts/home\"}]}")
                    .getBytes(StandardCharsets.UTF_8));
        }

        ScheduleController controller = (ScheduleController) ScheduleService.Companion.getInstance();
        controller.init(app);
        shadowOf(controller.handler.getLooper()).idle();
        assertNotNull(controller.listener);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        controller.refresh();
        Notification shown = waitForNotification(controller, manager);
        assertNotNull(shown);
        assertEquals("New photos", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        manager.cancelAll();
        controller.refresh();
        assertNull(waitForNotification(controller, manager));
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
