package app.ui.notify.ids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Notification;
import android.widget.RemoteViews;

import com.normetra.cameraorpcts.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationPopupTest {

    @Test
    public void builderPutsTheHeadsUpViewOnTheNotificationAndItsPopup() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        RemoteViews headsUp = new RemoteViews(context.getPackageName(), R.layout.notification_default_head_up);

        NotificationPopup popup = new NotificationPopup.NotificationBuilder(context, "updates")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("title")
                .setContentText("text")
                .setHeadsUpView(headsUp)
                .build();

        Notification notification = popup.notification;
        assertSame(headsUp, notification.headsUpContentView);
        assertSame(headsUp, popup.remoteViews);
        assertEquals("title", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertFalse(popup.repeatShow);
    }

    @Test
    public void autoHeadsUpWithoutAViewGetsTheDefaultOne() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        NotificationPopup.NotificationBuilder builder = new NotificationPopup.NotificationBuilder(context, "updates")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("title")
                .setContentText("text");
        builder.autoHeadsUp = true;

        NotificationPopup popup = builder.build();

        assertNotNull(popup.notification.headsUpContentView);
        assertSame(popup.notification.headsUpContentView, popup.remoteViews);
    }
}
