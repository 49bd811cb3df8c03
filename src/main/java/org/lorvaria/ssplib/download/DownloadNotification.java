package org.lorvaria.ssplib.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import org.lorvaria.ssplib.R;

import app.context.core.AppContextHolder;

import app.common.util.StringDecoder;

import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadNotification {

	public int NOTIFICATION_ID;

	public final long downloadId;

	public NotificationCompat.Builder builder;

	public static boolean DEBUG;

	public static final int DOWNLOAD_APK_SUCCESS = 200;

	public static NotificationManager notificationManager;

	public static final String TAG = StringDecoder.decode("");

	public static final String NOTIFICATION_CHANNEL_ID = StringDecoder.decode("");

	public static final String NOTIFICATION_TAG = StringDecoder.decode("");

	public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

	public final void dismissNotification() {
		if (notificationManager != null) {
			NotificationManager manager = notificationManager;
			if (manager == null) {
				Intrinsics.throwNpe();
			}

			manager.cancel(NOTIFICATION_TAG, this.NOTIFICATION_ID);
		}

	}

	public final long getDownloadId() {
		return this.downloadId;
	}

	public final void startDownload(String title, Bitmap bitmap) {
		Intrinsics.checkParameterIsNotNull(title, StringDecoder.decode(""));
		Intrinsics.checkParameterIsNotNull(bitmap, StringDecoder.decode(""));

		try {
			NotificationCompat.Builder currentBuilder = this.builder;
			if (currentBuilder != null) {
				currentBuilder.setLargeIcon(bitmap);
			}

			currentBuilder = this.builder;
			if (currentBuilder != null) {
				currentBuilder.setContentTitle((CharSequence)title);
			}

			this.sendNotification();
		} catch (Exception e) {
			if (DEBUG) {
				Log.d(TAG, StringDecoder.decode(""), (Throwable)e);
			}
		}

	}

	public final void updateRemoteViewProgress(int progress, String progressText) {
		Intrinsics.checkParameterIsNotNull(progressText, StringDecoder.decode(""));
		NotificationCompat.Builder currentBuilder;
		if (progress == DOWNLOAD_APK_SUCCESS) {
			currentBuilder = this.builder;
			if (currentBuilder != null) {
				currentBuilder.setContentText((CharSequence) AppContextHolder.getContext().getString(R.string.ssp_downloaded_status_text));
			}
			currentBuilder = this.builder;
			if (currentBuilder != null) {
				currentBuilder.setProgress(100, 100, false);
			}
		} else {
			currentBuilder = this.builder;
			if (currentBuilder != null) {
				currentBuilder.setProgress(100, progress, false);
			}
			currentBuilder = this.builder;
			if (currentBuilder != null) {
				currentBuilder.setContentText((CharSequence)(AppContextHolder.getContext().getString(R.string.ssp_downloading_status_text) + progressText));
			}
		}

		if (notificationManager != null && this.builder != null) {
			this.sendNotification();
		}

	}

	private final void ensureNotificationChannel() {
		if (notificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager manager = notificationManager;
			if (manager == null) {
				Intrinsics.throwNpe();
			}

			if (manager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
				String channelName = AppContextHolder.getContext().getString(R.string.ssp_notify_channel_title);
				NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, (CharSequence)channelName, 4);
				channel.setLockscreenVisibility(-1);
				channel.enableLights(false);
				channel.enableVibration(false);
				channel.setShowBadge(false);
				channel.setSound((Uri)null, (AudioAttributes)null);
				channel.setBypassDnd(true);
				NotificationManager channelManager = notificationManager;
				if (channelManager == null) {
					Intrinsics.throwNpe();
				}

				channelManager.createNotificationChannel(channel);
			}
		}

	}

	private final void initNotification() {
		if (notificationManager == null) {
			Object systemService = AppContextHolder.getContext().getSystemService(StringDecoder.decode(""));
			if (systemService == null) {
				throw new TypeCastException(StringDecoder.decode(""));
			}

			notificationManager = (NotificationManager)systemService;
		}

		this.ensureNotificationChannel();
		Intent intent = new Intent(StringDecoder.decode(""));
		long downloadId = this.downloadId;
		intent.putExtra(StringDecoder.decode(""), downloadId);
		PendingIntent broadcast = PendingIntent.getBroadcast(AppContextHolder.getContext(), this.NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		if (this.builder == null) {
			this.builder = (new NotificationCompat.Builder(AppContextHolder.getContext(), NOTIFICATION_CHANNEL_ID)).setSmallIcon(R.drawable.ssp_download_icon).setPriority(2).setOngoing(false).setVisibility(1).setContentIntent(broadcast);
		}

	}

	private final void sendNotification() {
		NotificationManager manager = notificationManager;
		if (manager != null) {
			NotificationCompat.Builder currentBuilder = this.builder;
			if (currentBuilder != null) {
				manager = notificationManager;
				if (manager != null) {
					manager.notify(NOTIFICATION_TAG, this.NOTIFICATION_ID, currentBuilder != null ? currentBuilder.build() : null);
				}
			}
		}

	}

	public DownloadNotification(long downloadId) {
		this.downloadId = downloadId;
		this.NOTIFICATION_ID = Long.hashCode(downloadId);
		this.initNotification();
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
		}
	}
}
