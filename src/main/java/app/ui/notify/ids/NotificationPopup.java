/*
 * Wraps an Android notification together with an optional in-app popup drawn from a RemoteViews
 * layout, and provides a fluent builder that assembles both. The builder collects settings into a
 * Notification.Builder and picks a channel on Android O and later. build() produces the
 * Notification, attaches any heads-up or custom views, and hands the notification and the heads-up
 * view to a new NotificationPopup. notifyPopup posts the notification and, when automatic heads-up
 * was requested, shows the popup on the main thread, where a five-second timer dismisses it unless
 * a drag restarts the timer.
 */
package app.ui.notify.ids;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import app.notify.popup.CornerDrawable;
import app.notify.popup.PopupBase;
import app.common.util.StringDecoder;
import com.normetra.cameraorpcts.R;

public class NotificationPopup {
    public Context context;
    public CornerDrawable popup;
    public NotificationManager notificationManager;
    public Notification notification;
    public RemoteViews remoteViews;
    /**
     * Set by build() from autoHeadsUp; when false, notifyPopup only posts the system notification
     * and shows no popup.
     */
    public boolean repeatShow = false;
    /**
     * Bound to the main looper, so the dismiss timer and the posted showPopup call run on the UI
     * thread whatever thread calls notifyPopup.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            // The field is read when the timer fires, so this dismisses whichever popup is current
            // at that moment, and does nothing once the dismiss listener has cleared it.
            if (popup != null) {
                popup.dismiss();
            }
        }
    };

    public NotificationPopup(Context context, Notification notification, RemoteViews contentView) {
        this.context = context;
        this.notification = notification;
        this.remoteViews = contentView;
        // The decoded name selects the system service, and the cast assumes that service is a
        // NotificationManager.
        this.notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode("DwVNPAsICVghBA4E"));
    }

    public void notifyPopup(int id) {
        notificationManager.notify(id, notification);

        if (repeatShow) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showPopup();
                }
            });

        }
    }

    public final void showPopup() {
        // When a popup is already open, its listener is detached and its pending timer removed
        // before it is closed, so neither the old callback nor the old timer acts on the popup
        // created below.
        if (popup != null) {
            popup.setOnDismissListener(null);
            handler.removeCallbacks(dismissRunnable);
            popup.dismissImmediately();
            popup = null;
        }

        popup = new CornerDrawable(context, remoteViews, notification);
        popup.setOnDismissListener(new PopupBase.DismissListener() {
            @Override
            public void onDismiss() {
                popup.clearStateListener();
                popup = null;
                handler.removeCallbacks(dismissRunnable);
            }
        });

        // Dragging restarts the auto-dismiss timer
        popup.setStateDraggingListener(new CornerDrawable.DrawerStateChangeListener() {
            @Override
            public void onStateChanged() {
                handler.removeCallbacks(dismissRunnable);
                // Each drag event removes the pending dismiss and schedules it again, so the popup
                // stays until 5000 ms pass with no state change.
                handler.postDelayed(dismissRunnable, 5000);
            }
        });
        popup.show();
        handler.postDelayed(dismissRunnable, 5000);
    }

    public static class NotificationBuilder {
        public final NotificationManager notificationManager;
        public Context context;
        public Notification.Builder builder;

        public Notification notification;
        public RemoteViews headsUpView;
        public RemoteViews contentView;
        public RemoteViews bigContentView;
        public CharSequence contentTitle;
        public CharSequence contentText;

        public boolean customContentView = false;
        public boolean customBigContentView = false;
        public boolean autoHeadsUp = false;

        /**
         * -1 marks defaults and priority as unset; on Android 5.0 to 7.1, build() applies its own
         * values only when the caller set none.
         */
        public int defaults = -1;
        public int priority = -1;
        /**
         * Zero means no icon was set, which stops createDefaultHeadsUpView from building a view.
         */
        public int smallIcon;
        public NotificationPopup popup;

        public NotificationBuilder(Context context, @Nullable String channelId) {
            // The application context is kept, so a shorter-lived context passed in is not held by
            // the builder or by the popup it creates.
            this.context = context.getApplicationContext();

            notificationManager = (NotificationManager) this.context.getSystemService(StringDecoder.decode("DwVNPAsICVghBA4E"));

            // On O and later a notification needs a channel; if the manager is null, the code
            // falls back to the channel-less constructor instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
                if (TextUtils.isEmpty(channelId)) {
                    // With no channel id, a default channel is created once with high importance;
                    // later calls find it through this lookup and reuse it.
                    if (notificationManager.getNotificationChannel(StringDecoder.decode("BQ9fNBgNHmY2BQAEVzABPgNd")) == null) {
                        createChannel(StringDecoder.decode("BQ9fNBgNHmY2BQAEVzABPgNd"), StringDecoder.decode("BQ9fNBgNHg=="), NotificationManager.IMPORTANCE_HIGH);
                    }

                    builder = new Notification.Builder(this.context, StringDecoder.decode("BQ9fNBgNHmY2BQAEVzABPgNd"));
                } else {
                    if (notificationManager.getNotificationChannel(channelId) == null) {
                        // A caller's id that does not exist yet becomes a high-importance channel
                        // whose visible name is the id itself.
                        createChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
                    }

                    builder = new Notification.Builder(this.context, channelId);
                }
            } else {
                builder = new Notification.Builder(this.context);
            }
        }

        public NotificationBuilder setHeadsUpView(RemoteViews headsUpView) {
            this.headsUpView = headsUpView;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Passed to the builder only on O and later; from Lollipop on, build() also
                // assigns headsUpContentView directly on the notification.
                builder.setCustomHeadsUpContentView(headsUpView);
            }

            return this;
        }

        public NotificationBuilder setSmallIcon(int resId) {
            smallIcon = resId;
            builder.setSmallIcon(resId);
            return this;
        }

        /*
        Builds the default heads-up view from the small icon, title and text
        when no heads-up view was set
         */
        public final void createDefaultHeadsUpView() {
            // Example: with smallIcon set and no heads-up view, a title of "Hi" and a text of
            // "Body" fill the default layout; a view that was set earlier is kept untouched.
            if (headsUpView == null && smallIcon != 0) {
                headsUpView =
                        new RemoteViews(
                                this.context.getPackageName(),
                                R.layout.notification_default_head_up
                        );
                headsUpView.setImageViewResource(Ids.img_icon_hide,smallIcon);
                headsUpView.setTextViewText(Ids.tv_title_normal,contentTitle);
                headsUpView.setTextViewText(Ids.tv_content_normal,contentText);

                // When this runs from build(), the Notification already exists, so this builder
                // update does not reach it; build() assigns headsUpView to the notification itself
                // afterwards.
                setHeadsUpView(headsUpView);
            }
        }

        public NotificationBuilder setContentTitle(CharSequence contentTitle) {
            this.contentTitle = contentTitle;
            builder.setContentTitle(contentTitle);
            return this;
        }

        public NotificationBuilder setContentText(CharSequence contentText) {
            this.contentText = contentText;
            builder.setContentText(contentText);
            return this;
        }

        public NotificationBuilder setOnlyAlertOnce(boolean b) {
            builder.setOnlyAlertOnce(b);
            return this;
        }

        public NotificationBuilder setDeleteIntent(PendingIntent intent) {
            builder.setDeleteIntent(intent);
            return this;
        }

        public NotificationBuilder setContentIntent2(PendingIntent contentIntent) {
            builder.setContentIntent(contentIntent);
            return this;
        }

        public NotificationBuilder setOngoing(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        public NotificationBuilder setGroup(String groupKey) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                builder.setGroup(groupKey);
            }
            return this;
        }

        @Deprecated
        public NotificationBuilder setPriority2(int priority) {
            this.priority = priority;
            builder.setPriority(priority);
            return this;
        }

        public NotificationBuilder setDefaults(int defaults) {
            this.defaults = defaults;
            builder.setDefaults(defaults);
            return this;
        }

        public NotificationBuilder setVibrate(long[] vibrate) {
            // getChannelId reads the built notification, so before build() it returns an empty
            // string and the pattern goes to the builder even on O and later; after build() the
            // pattern is set on the channel object instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !TextUtils.isEmpty(getChannelId())) {
                NotificationChannel channel = notificationManager.getNotificationChannel(getChannelId());
                if (channel != null) {
                    channel.setVibrationPattern(vibrate);
                }
            } else {
                builder.setVibrate(vibrate);
            }
            return this;
        }

        public NotificationBuilder setSound(Uri sound) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !TextUtils.isEmpty(getChannelId())) {
                NotificationChannel channel = notificationManager.getNotificationChannel(getChannelId());
                if (channel != null) {
                    // Follows the same rule as setVibrate: before build() the sound goes to the
                    // builder, and after it the fetched channel gets the sound with the default
                    // audio attributes.
                    channel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                }
            } else {
                builder.setSound(sound);
            }
            return this;
        }

        public NotificationBuilder setSubText2(CharSequence text) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setSubText(text);
            } else {
                builder.setContentInfo(text);
            }
            return this;
        }

        public NotificationBuilder setProgress2(int max, int progress, boolean indeterminate) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                builder.setProgress(max, progress, indeterminate);
            }
            return this;
        }

        public NotificationBuilder setWhen(long when) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On N and later the timestamp display is switched on explicitly together with the
                // time.
                builder.setShowWhen(true);
            }
            builder.setWhen(when);
            return this;
        }

        public NotificationPopup build() {
            // Android 5.0 to 7.1: default to high priority and all defaults unless set
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                if (priority == -1) {
                    builder.setPriority(Notification.PRIORITY_HIGH);
                }

                if (defaults == -1) {
                    // -1 is Notification.DEFAULT_ALL, so sound, vibration and lights all use the
                    // system defaults.
                    builder.setDefaults(-1);
                }
            }

            // The Notification is built before the heads-up and custom views are attached, so
            // those views are set on the built object rather than on the builder.
            notification = builder.build();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (autoHeadsUp) {
                    createDefaultHeadsUpView();
                }
                notification.headsUpContentView = headsUpView;
            } else {
                if (autoHeadsUp) {
                    createDefaultHeadsUpView();
                }
            }

            // No setter in this class sets the custom flags, so a caller must set both the flag
            // and the view field directly for the view to apply.
            if (customContentView) {
                notification.contentView = contentView;
            }

            if (customBigContentView && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                notification.bigContentView = bigContentView;
            }

            // The popup shows headsUpView, which stays null when neither setHeadsUpView nor the
            // auto heads-up path supplied one.
            popup =  new NotificationPopup(this.context,notification,headsUpView);
            popup.repeatShow = autoHeadsUp;

            return popup;
        }

        public Notification getNotification() {
            return notification;
        }

        public String getChannelId() {
            // Returns an empty string before build() or below O; setVibrate and setSound take that
            // as the signal to fall back to the builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notification != null) {
                return notification.getChannelId();
            }
            return "";
        }

        @TargetApi(Build.VERSION_CODES.O)
        public final void createChannel(String channelId, String channelName, int importance) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(channel);
        }

        public NotificationPopup getPopup() {
            return popup;
        }
    }
}
