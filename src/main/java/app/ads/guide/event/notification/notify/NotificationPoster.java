package app.ads.guide.event.notification.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Posts a pushed notice: title, text, icons, ticker and the intent opened on tap; on Android 8+
 * in the given channel, created first when one is given. The notice's flags are added to the
 * notification's own.
 */
public final class NotificationPoster {
    private NotificationPoster() {
    }

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void postNotification(Context context, int id, String title, String text, int smallIcon,
                                        Bitmap largeIcon, String ticker, PendingIntent intent,
                                        String channelId, Object channel, int flag) {
        post(context, id, builder(context, title, text, smallIcon, largeIcon, ticker, intent, channelId, channel), flag);
    }

    public static void postBigPictureNotification(Context context, int id, Bitmap picture, String title, String text,
                                                  int smallIcon, Bitmap largeIcon, String ticker, PendingIntent intent,
                                                  String channelId, Object channel, int flag) {
        NotificationCompat.Builder builder = builder(context, title, text, smallIcon, largeIcon, ticker, intent, channelId, channel);
        builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture).setSummaryText(text));
        post(context, id, builder, flag);
    }

    private static NotificationCompat.Builder builder(Context context, String title, String text, int smallIcon,
                                                      Bitmap largeIcon, String ticker, PendingIntent intent,
                                                      String channelId, Object channel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channel != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel((NotificationChannel) channel);
        }
        return new NotificationCompat.Builder(context, channelId == null ? "" : channelId)
                .setSmallIcon(smallIcon)
                .setLargeIcon(largeIcon)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(ticker)
                .setContentIntent(intent);
    }

    private static void post(Context context, int id, NotificationCompat.Builder builder, int flag) {
        Notification notification = builder.build();
        notification.flags |= flag;
        NotificationManagerCompat.from(context).notify(id, notification);
    }
}
