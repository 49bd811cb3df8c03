package app.notification.image;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import app.ads.guide.entry.main.LauncherConfig;
import u930u941u94du930u930u941u94du924.u930u930u941u927u915u935u915u94d.u935u923u92fu93e.u935u923u92fu93e.u915u930u947u915u945u94du945u930u924.EventSender;
import app.cache.model.BookInfo;
import app.cache.model.PushNoticeSource;
import app.ads.guide.event.notification.NotificationRegistry;
import app.ads.guide.event.notification.RegistryProvider;
import app.notify.NotificationParams;
import app.ads.guide.event.notification.notify.NotificationPoster;
import app.common.util.StringDecoder;
import base.notification.core.IconProvider;

public class NotificationHelper {

    public static void showNotification(Context context,
                                        PushNoticeSource pushNoticeSource, BookInfo StickerInfo,
                                        String caller, Bitmap firstCover, Bitmap coverIcon,
                                        String source) {

        String id = StickerInfo.getName();

        String title = StickerInfo.getTitle();

        String message = StickerInfo.getSubtitle();
        if (!TextUtils.isEmpty(message)) {
            title = message;
        }

        int notificationId = StickerInfo.getNotifyId();

        NotificationParams created = null;
        NotificationRegistry appContextHolder = RegistryProvider.getRegistry();
        if (appContextHolder != null)
            created = appContextHolder.find(notificationId);

        if (created == null)
            created = createChannelConfig();
        if (coverIcon == null && created.bitmapRes != 0) {
            Resources res = context.getResources();
            coverIcon = BitmapFactory.decodeResource(res, created.bitmapRes);
        }
        int resIcon = created.icon;
        if (firstCover == null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = created.channelId;
                NotificationChannel channel = (NotificationChannel) created.channel;

                PendingIntent pendingIntent = createPendingIntent(
                        context, pushNoticeSource, StickerInfo, caller, source);

                NotificationPoster.postNotification(context, notificationId, id, title,
                        resIcon, coverIcon, id, pendingIntent,
                        channelId, channel, StickerInfo.getFlag());
            } else {
                PendingIntent pendingIntent = createPendingIntent(
                        context, pushNoticeSource, StickerInfo, caller, source);
                NotificationPoster.postNotification(context, notificationId, id, title,
                        resIcon, coverIcon, id, pendingIntent,
                        "", null, StickerInfo.getFlag());
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = created.channelId;
                NotificationChannel channel = (NotificationChannel) created.channel;
                PendingIntent pendingIntent = createPendingIntent(
                        context, pushNoticeSource, StickerInfo, caller, source);
                NotificationPoster.postBigPictureNotification(context, notificationId,
                        firstCover, id, title, resIcon,
                        coverIcon, id, pendingIntent, channelId,
                        channel, StickerInfo.getFlag());
            } else {
                PendingIntent pendingIntent = createPendingIntent(
                        context, pushNoticeSource, StickerInfo, caller, source);
                NotificationPoster.postBigPictureNotification(context, notificationId,
                        firstCover, id, title, resIcon,
                        coverIcon, id, pendingIntent, "",
                        null, StickerInfo.getFlag());
            }
        }
    }

    public static void showSimple(Context context,
                                  PushNoticeSource pushNoticeSource, BookInfo StickerInfo,
                                  String caller, String source) {

        int notificationId = StickerInfo.getNotifyId();

        NotificationParams created = null;
        NotificationRegistry appContextHolder = RegistryProvider.getRegistry();
        if (appContextHolder != null)
            created = appContextHolder.find(notificationId);

        if (created == null)
            created = createChannelConfig();

        int resIcon = created.icon;
        Resources res = context.getResources();
        Bitmap largeIcon = BitmapFactory.decodeResource(res, created.bitmapRes);

        String title = StickerInfo.getName();
        String description = StickerInfo.getSubtitle();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = created.channelId;
            NotificationChannel channel = (NotificationChannel) created.channel;
            PendingIntent pendingIntent = createPendingIntent(
                    context, pushNoticeSource, StickerInfo, caller, source);
            NotificationPoster.postNotification(context, notificationId, title, description,
                    resIcon, largeIcon, title, pendingIntent, channelId, channel,
                    StickerInfo.getFlag());
        } else {
            PendingIntent pendingIntent = createPendingIntent(
                    context, pushNoticeSource,StickerInfo, caller, source);
            NotificationPoster.postNotification(context, notificationId, title, description,
                    resIcon, largeIcon, title,
                    pendingIntent, "", null, StickerInfo.getFlag());
        }
    }

    public static PendingIntent createPendingIntent(
            Context context,
            PushNoticeSource pushNoticeSource,
            BookInfo StickerInfo,
            String caller,
            String source) {
        Intent intent = new Intent(context, LauncherConfig.getActivityClass());
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), caller);
        bundle.putString(StringDecoder.decode(""), StickerInfo.getName());
        bundle.putInt(StringDecoder.decode(""), StickerInfo.getNotifyId());
        bundle.putString(StringDecoder.decode(""), StickerInfo.getLink());
        bundle.putString(StringDecoder.decode(""), source);
        bundle.putString(StringDecoder.decode(""), pushNoticeSource.getTag());

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(bundle);

        final int FLAG_IMMUTABLE = 0x04000000;
        final int FLAG_UPDATE_CURRENT = 0x08000000;
        final int FALG_CANCEL_CURRENT = 0x10000000;

        int flag;

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT)
            flag = FALG_CANCEL_CURRENT;
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            flag = FLAG_IMMUTABLE;
        else
            flag = FLAG_UPDATE_CURRENT;

        int nextId = IdCounter.nextId(0);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, nextId,
                intent, flag);
        return pendingIntent;
    }

    public static void fetchAndShowNotification(
            Context context,
            PushNoticeSource pushNoticeSource, BookInfo StickerInfo,
            String source, String creator) {
        NotificationCoverLoader.loadCover(context, StickerInfo.getCoverUrl(),
                StickerInfo.getLanguage(),
                new NotificationCoverLoader.CheckedSticker() {
                    @Override
                    public void onResult(Bitmap firstCover, Bitmap coverIcon) {
                        show(context, pushNoticeSource, StickerInfo,
                                source, firstCover, coverIcon, creator);
                    }
                });
    }

    public static NotificationParams createChannelConfig() {

        NotificationParams config = new NotificationParams();
        config.icon = IconProvider.getIconResId();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            config.channelId = StringDecoder.decode("");
            String name = StringDecoder.decode("");
            String description = StringDecoder.decode("");
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel channel = new NotificationChannel(
                    config.channelId, name, importance);
            channel.setDescription(description);

            config.channel = channel;
        }
        return config;
    }

    public static boolean dispatch(Context context,
                                   PushNoticeSource pushNoticeSource,
                                   BookInfo StickerInfo,
                                   String source,
                                   String creator) {

        if (StickerInfo == null)
            return false;

        if (NotificationPoster.areNotificationsEnabled(context)) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            bundle.putString(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            bundle.putString(StringDecoder.decode(""), source);
            bundle.putString(StringDecoder.decode(""), "" + StickerInfo.getNotifyId());
            bundle.putString(StringDecoder.decode(""), StickerInfo.getLink());
            bundle.putString(StringDecoder.decode(""), creator);
            EventSender.getInstance().send(67244405, bundle);
        }

        int disType = StickerInfo.getDisplayType();
        if (disType == 1) {
            fetchAndShowNotification(context, pushNoticeSource, StickerInfo, source, creator);
        } else if (disType == 2) {
            showSimple(context, pushNoticeSource, StickerInfo, source, creator);
        } else if (disType == 3) {
            onUnknownType();
        }

        return true;
    }

    public static void onUnknownType() {
        // Display type 3 has no action.
    }

    public static void show(Context context, PushNoticeSource pushNoticeSource,
                            BookInfo StickerInfo,
                            String tag, Bitmap firstCover,
                            Bitmap coverIcon, String source) {
        showNotification(context, pushNoticeSource,
                StickerInfo, tag, firstCover, coverIcon, source);
    }
}
