package org.lorvaria.ssplib;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.lorvaria.ssplib.download.DownloadNotification;

/**
 * Hears that an ad's apk download is complete (sent by the SDK's own download manager, in the
 * system download manager's form) and shows the download's notification as finished.
 */
public final class SspFileDownloadReceiver extends BroadcastReceiver {
    public static final SspFileDownloadReceiver INSTANCE = new SspFileDownloadReceiver();

    /** Tells the app, and this receiver, that the download of that id is complete. */
    public final void sendCompleteBroadcast(Context context, long downloadId) {
        Intent intent = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId);
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            return;
        }
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        if (org.lorvaria.ssplib.download.DownloadManager.appIdMapper.containsValue(downloadId)) {
            NotificationHelper.INSTANCE.updateRemoteViewProgress(downloadId, DownloadNotification.DOWNLOAD_APK_SUCCESS, "");
        }
    }
}
