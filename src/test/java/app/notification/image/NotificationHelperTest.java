package app.notification.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.model.BookInfo;
import app.cache.model.PushNoticeSource;
import norvenix.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    @Test
    public void plainNoticeIsPostedUnderItsIdAndOpensTheSplash() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        BookInfo notice = new BookInfo();
        notice.name = "New frames";
        notice.subtitle = "Twelve spring frames";
        notice.notifyId = 41;
        notice.flag = Notification.FLAG_AUTO_CANCEL;
        notice.displayType = 2;

        assertTrue(NotificationHelper.dispatch(app, new PushNoticeSource(), notice, "push", "server"));

        Notification posted = shadowOf(manager).getNotification(41);
        assertEquals("New frames", shadowOf(posted).getContentTitle().toString());
        assertEquals("Twelve spring frames", shadowOf(posted).getContentText().toString());
        assertEquals(Notification.FLAG_AUTO_CANCEL, posted.flags & Notification.FLAG_AUTO_CANCEL);
        Intent opened = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());

        // Display type 3 shows nothing.
        notice.notifyId = 42;
        notice.displayType = 3;
        assertTrue(NotificationHelper.dispatch(app, new PushNoticeSource(), notice, "push", "server"));
        assertEquals(1, shadowOf(manager).size());
    }
}
