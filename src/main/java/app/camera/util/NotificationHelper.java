/*
 * Builds and posts the app's notifications. There are three routes: a new-photo notification built
 * off the main thread with a thumbnail, a general notification whose channel and sound depend on
 * its numeric id, and a persistent resident bar kept as a single cached object. On Android 8.0 and
 * later, each route creates its channel through createNotificationChannel before the notification
 * is posted. Posting always happens through the system notification manager, and the first two
 * routes post on the UI executor.
 */
package app.camera.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.List;
import java.util.concurrent.Callable;

import app.notify2.NotificationChannels;
import app.analytics.event.AnalyticsEvents;
import app.analytics.event.EventSender;
import app.gallery.model.MediaItem2;
import norvenix.MainActivity;
import bolts.Continuation;
public class NotificationHelper {

  /**
   * Holds the resident bar after its first build, so every later call reuses the same object.
   */
  public static Notification cachedNotification;

  public static void showPhotoNotification(final String title, final String content,
      final List<MediaItem2> mediaItem2List, final PendingIntent pendingIntent){
    // The Glide get() calls block, which is why the build runs on the background executor and only
    // the posting step returns to the UI thread.
    Task.call(new Callable<Notification>() {
      @Override
      public Notification call() throws Exception {
        Context context = CameraApp.getGlobalContext();
        RemoteViews views = new RemoteViews(context.getPackageName(),R.layout.xt);
        views.setImageViewBitmap(R.id.abi, BitmapFactory.decodeResource(context.getResources(), R.drawable.a_q));
        // The drawable icon set earlier stays as the fallback. The first item whose 80x80 bitmap
        // loads replaces it, and the loop stops there, so later items are not loaded.
        for (int i = 0; i < mediaItem2List.size(); i++) {
          Bitmap bitmap = null;
          try {
            bitmap = Glide.with(context).asBitmap().load(mediaItem2List.get(i).getPath())
                .skipMemoryCache(true).into(80, 80).get();
          } catch (Exception e) {
          }
          if (bitmap != null) {
            views.setImageViewBitmap(R.id.abi, bitmap);
            break;
          }
        }
        views.setTextColor(R.id.aby, Color.BLACK);
        views.setTextViewText(R.id.aby, title);
        views.setTextColor(R.id.abv, context.getResources().getColor(R.color.d4));
        views.setTextViewText(R.id.abv, content);
        NotificationCompat.Builder builder =
            new NotificationCompat.Builder(CameraApp.getGlobalContext(), "c_id_new_photo");
        builder.setContentTitle(title).setContentText(content).setContentIntent(pendingIntent)
            .setContent(views).setSmallIcon(R.drawable.a8m).setAutoCancel(true);
        Notification notification = builder.build();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
          notification.priority = Notification.PRIORITY_MAX;
        }
        notification.sound = null;
        notification.vibrate = null;
        // If Android 8.0+, create the Notification Channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          createNotificationChannel(CameraApp.getGlobalContext(),"c_id_new_photo");
        }
        return notification;
      }
    }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Notification, Void>() {
      @Override
      public Void then(Task<Notification> task) throws Exception {
        Notification notification = task.getResult();
        // The null check keeps a task that produced no notification from posting anything.
        if (notification != null) {
          NotificationManager manager = (NotificationManager)CameraApp.getGlobalContext().getSystemService(Context.NOTIFICATION_SERVICE);
          // Posts under id 273, the same id that showNotificationWithBitmap maps to the new-photo
          // channel, so a later post with that id replaces this one.
          manager.notify(273, notification);
        }
        return null;
      }
    },
        Task.UI_THREAD_EXECUTOR);
  }

  public static void showNotification(Context mContext, final int id, final String title, final String desc,
      final PendingIntent pendingIntent) {
    showNotificationWithBitmap(mContext, id, null, title, desc, pendingIntent);
  }

  public static void showNotificationWithBitmap(Context mContext, final int id, @Nullable final Bitmap iconBitMap, final String title, final String desc,
      final PendingIntent pendingIntent) {
    // Returns without posting when the context is null, when title or desc is empty, or when no
    // notification manager is available.
    if (mContext == null || TextUtils.isEmpty(title) || TextUtils.isEmpty(desc)) {
      return;
    }
    NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    if (manager == null) {
      return;
    }
    // Pick the channel for this notification id
    String channelId;
    // Maps ids to channels. For example, 272 and 278 share the store channel, and any id not
    // listed gets the empty channel id.
    switch (id) {
      case 272:
      case 278:
        channelId = "c_id_store_res";
        break;
      case 273:
        channelId = "c_id_new_photo";
        break;
      case 274:
        channelId = "c_id_new_photo_floating_permissions";
        break;
      case 275:
        // Id 275 also sends a counted analytics event each time it is shown, even if posting later
        // fails.
        EventSender.sendCounted("notice_like", null);
        channelId = "c_id_community_praise";
        break;
      case 276:
        channelId = "c_id_community_new_update";
        break;
      case 279:
        channelId = "c_id_gift_pack";
        break;
      case 280:
        channelId = "c_id_resident_bar";
        break;
      default:
        channelId = "";
        break;
    }

    final NotificationCompat.Builder builder = new NotificationCompat.Builder(CameraApp.getGlobalContext(),channelId);
    builder.setSmallIcon(R.drawable.a8m)
        .setContentText(desc)
        .setContentTitle(title)
        .setLargeIcon(iconBitMap != null ? iconBitMap : BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.a))
        .setContentIntent(pendingIntent)
        .setColor(Color.parseColor("#04B97A"));
    Notification notification = builder.build();
    // Only ids 275 and 276 keep their sound
    switch (id) {
      case 275:
      case 276:
        break;
      case 272:
      case 273:
      case 274:
      default:
        notification.sound = null;
        break;
    }
    // Vibration is cleared for every id, and the auto-cancel flag removes the notification when it
    // is tapped.
    notification.vibrate = null;
    notification.flags |= Notification.FLAG_AUTO_CANCEL;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      createNotificationChannel(CameraApp.getGlobalContext(),channelId);
    }
    // The notify call is run on the UI executor, and any exception it throws is swallowed.
    Task.call(new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        try {
          manager.notify(id, notification);
        } catch (Exception ignore) {

        }
        return null;
      }
    }, Task.UI_THREAD_EXECUTOR);
  }

  @RequiresApi(api = Build.VERSION_CODES.O)
  public static void createNotificationChannel(Context context, String channelId) {
    NotificationManager manager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    manager.createNotificationChannel(NotificationChannels.INSTANCE.createChannel(context, channelId));
  }

  public static void showResidentBar() {
    Context context = CameraApp.getGlobalContext();
    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
    // Posts under the fixed id 101011, which cancelResidentBar uses too. The cached notification
    // means the same object is posted each time.
    notificationManager.notify(101011, buildResidentBar(context));
    AnalyticsEvents.logNamedTimedWithText("notification_edit", "show", null, null);
  }

  public static void cancelResidentBar() {
    // Cancels only when the resident-notification preference is off. While it is on, the bar stays
    // visible.
    if (!CameraPrefs.getInstance().isResidentNotificationEnabled()) {
      NotificationManager notificationManager = (NotificationManager) CameraApp.getGlobalContext().getSystemService(Context.NOTIFICATION_SERVICE);
      notificationManager.cancel(101011);
    }
  }

  public static Notification buildResidentBar(Context context) {
    // After the first build, the context argument is ignored entirely.
    if (cachedNotification != null) {
      return cachedNotification;
    }
    if (context == null) {
      context = CameraApp.getGlobalContext();
    }
    String id = "c_id_resident_bar";
    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.xy);
    // The three intents differ only in their extras, which PendingIntent matching ignores. The
    // distinct request codes 0, 1 and 2 stop FLAG_UPDATE_CURRENT from merging them into one
    // intent.
    remoteViews.setOnClickPendingIntent(R.id.ac6,
        PendingIntent.getActivity(
            context,
            0,
            new Intent(context, MainActivity.class).putExtra(
                "notification_extra_tag", "bar"),
            PendingIntent.FLAG_UPDATE_CURRENT));
    remoteViews.setOnClickPendingIntent(R.id.ac2,
        PendingIntent.getActivity(
            context,
            1,
            new Intent(context, MainActivity.class).putExtra(
                "notification_extra_tag", "setup"),
            PendingIntent.FLAG_UPDATE_CURRENT));
    remoteViews.setOnClickPendingIntent(R.id.ac1,
        PendingIntent.getActivity(
            context,
            2,
            new Intent(context, MainActivity.class).putExtra(
                "notification_extra_tag", "cutout"),
            PendingIntent.FLAG_UPDATE_CURRENT));
    // Marked ongoing and not auto-cancelled, so the user cannot swipe it away or dismiss it by
    // tapping.
    NotificationCompat.Builder mBuilder =
        new NotificationCompat.Builder(context, id)
            .setSmallIcon(R.drawable.a8m)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCustomBigContentView(remoteViews)
            .setAutoCancel(false);
    // If Android 8.0+, create the Notification Channel
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      createNotificationChannel(CameraApp.getGlobalContext(),id);
    }
    cachedNotification = mBuilder.build();
    return cachedNotification;
  }
}
