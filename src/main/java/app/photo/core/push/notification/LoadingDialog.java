package app.photo.core.push.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.gallery.model.MediaItem2;

/**
 * Holder of the new-photo notice poster that the push rules call. The first commit's poster is the
 * gallery's {@code app.gallery.media.loader.NotificationHelper} (showOperateNotice,
 * showGalleryNotice, showNewPhotoNotice, the "time" stamp of "AceNofity"), which does not build
 * yet (its picker, editor and screenshot screens are missing); this one keeps the same stamp and
 * posts through {@link app.camera.util.NotificationHelper#showPhotoNotification}.
 */
public final class LoadingDialog {

    private LoadingDialog() {
    }

    public static final class NotificationHelper {
        public static volatile NotificationHelper instance;

        public static NotificationHelper getInstance() {
            if (instance == null) {
                synchronized (NotificationHelper.class) {
                    if (instance == null) {
                        instance = new NotificationHelper();
                    }
                }
            }
            return instance;
        }

        public static SharedPreferences prefs() {
            return app.context.core.AppContextHolder.getContext().getSharedPreferences("AceNofity", 0);
        }

        /** Seconds of the last notice; -1 before the first. */
        public long getLastNotifyTime() {
            return prefs().getLong("time", -1);
        }

        public void setLastNotifyTime(long time) {
            prefs().edit().putLong("time", time).apply();
        }

        /** An operate notice: a tap opens its link in the app; its picture shows when it loads. */
        public void notifyText(Context context, String link, String pic, String title, String content) {
            Intent intent = null;
            if (!TextUtils.isEmpty(link)) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.getPackageName());
            }
            List<MediaItem2> items = new ArrayList<>();
            if (!TextUtils.isEmpty(pic)) {
                items.add(new MediaItem2(pic, 0L));
            }
            post(context, intent, title, content, items);
        }

        /** A notice of one new picture (a portrait). */
        public void notifyImages(Context context, List<? extends MediaItem2> list, String title, String content) {
            if (list != null && !list.isEmpty()) {
                post(context, null, title, content, new ArrayList<MediaItem2>(list));
            }
        }

        /** A notice of the new pictures. */
        public void notifyImageList(Context context, List<? extends MediaItem2> list, String title, String content) {
            if (list != null && !list.isEmpty()) {
                post(context, null, title, content, new ArrayList<MediaItem2>(list));
            }
        }

        /** Posts the notice; without an intent of its own a tap opens the app. */
        public void post(Context context, Intent intent, String title, String content, List<MediaItem2> items) {
            if (intent == null) {
                intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            }
            if (intent == null) {
                return;
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            app.camera.util.NotificationHelper.showPhotoNotification(title, content, items, pendingIntent);
        }
    }
}
