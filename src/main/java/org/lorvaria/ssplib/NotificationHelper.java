package org.lorvaria.ssplib;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

import org.lorvaria.ssplib.download.DownloadNotification;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationHelper {
    public static final NotificationHelper INSTANCE;
    public static final Map<Long, DownloadNotification> notifications;

    static {
        NotificationHelper notificationHelper = new NotificationHelper();
        INSTANCE = notificationHelper;
        notifications = new LinkedHashMap<>();
    }

    public final void startDownload(long packageSpecId, String fileName, Bitmap appIcon) {
        Intrinsics.checkParameterIsNotNull(fileName, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(appIcon, StringDecoder.decode(""));
        DownloadNotification downloadNotification = notifications.get(packageSpecId);
        if (downloadNotification == null) {
            downloadNotification = new DownloadNotification(packageSpecId);
            notifications.put(packageSpecId, downloadNotification);
        }
        downloadNotification.startDownload(fileName, appIcon);
    }

    public final void updateRemoteViewProgress(long packageSpecId, int progress, String remoteViewText) {
        DownloadNotification downloadNotification;
        Intrinsics.checkParameterIsNotNull(remoteViewText, StringDecoder.decode(""));
        Map<Long, DownloadNotification> map = notifications;
        Long lValueOf = Long.valueOf(packageSpecId);
        DownloadNotification objPut = map.get(lValueOf);
        if (objPut == null) {
            objPut = new DownloadNotification(packageSpecId);
            map.put(lValueOf, objPut);
        }
        downloadNotification = objPut;
        downloadNotification.updateRemoteViewProgress(progress, remoteViewText);
    }

    public final void dismissNotification(Long notificationId) {
        DownloadNotification downloadNotification = notifications.get(notificationId);
        if (downloadNotification != null) {
            downloadNotification.dismissNotification();
        }
    }
}
