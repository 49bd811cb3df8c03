package org.lorvaria.ssplib.download;

import java.util.LinkedHashMap;
import java.util.Map;

import org.lorvaria.ssplib.OnDownloadCompleteListener;
import org.lorvaria.ssplib.OpenGuideManager;
import org.lorvaria.ssplib.SspFileDownloadReceiver;
import org.lorvaria.ssplib.SspSdk;

import android.content.Context;

import app.context.core.AppContextHolder;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import app.common.util.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadManager {

	public static final Map<String, Long> appIdMapper = new LinkedHashMap<>();

	public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

	public static final void initialization() {
		Companion.initialization();
	}

	public static final long executeDownload(String downLoadUrl, String outFileName, String pkg, OnDownloadCompleteListener completeListener) {
		return Companion.executeDownload(downLoadUrl, outFileName, pkg, completeListener);
	}

	public static final Long queryDownloadId(String packageName) {
		return Companion.queryDownloadId(packageName);
	}

	public static final class Companion {

		public Companion() {

		}

		public Companion(DefaultConstructorMarker marker) {

		}

		public final void initialization() {
			FileDownloader.setup(SspSdk.Companion.getContext$ssplib_1_6_6_glide4xRelease());
		}

		public final long executeDownload(final String downLoadUrl, String outFileName, final String pkg, final OnDownloadCompleteListener completeListener) {
			Intrinsics.checkParameterIsNotNull(downLoadUrl, StringDecoder.decode(""));
			Intrinsics.checkParameterIsNotNull(outFileName, StringDecoder.decode(""));
			// The id combines the URL hash with the current time
			long downloadId = (long)downLoadUrl.hashCode() + System.currentTimeMillis();
			getAppIdMapper().put(pkg, downloadId);

			BaseDownloadTask downloader = FileDownloader.getImpl().create(downLoadUrl);
			downloader.setPath(outFileName);
			FileDownloadListener warn =  new FileDownloadListener(){

				@Override
				public void warn(BaseDownloadTask task) {

				}

				@Override
				public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

				}

				@Override
				public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
					if (completeListener != null) {
						completeListener.progress(downloadId, soFarBytes, totalBytes);
					}

				}

				@Override
				public void completed(BaseDownloadTask task) {
					OpenGuideManager openGuideManager = OpenGuideManager.INSTANCE;
					Context context = AppContextHolder.getContext();
					Intrinsics.checkExpressionValueIsNotNull(context, StringDecoder.decode(""));
					openGuideManager.putDownloadPackage(context, pkg);
					SspFileDownloadReceiver receiver = SspFileDownloadReceiver.INSTANCE;
					Context receiverContext = AppContextHolder.getContext();
					Intrinsics.checkExpressionValueIsNotNull(receiverContext, StringDecoder.decode(""));
					receiver.sendCompleteBroadcast(receiverContext, downloadId);
					if (completeListener != null) {
						completeListener.onDownloadComplete(downloadId);
					}
				}

				@Override
				public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

				}

				@Override
				public void error(BaseDownloadTask task, Throwable e) {
					if (completeListener != null) {
						completeListener.onError(downloadId, e);
					}

				}
			};
			downloader.setListener(warn);
			downloader.start();
			return downloadId;
		}

		public final Long queryDownloadId(String packageName) {
			return packageName == null ? Long.valueOf(0L) : this.getAppIdMapper().get(packageName);
		}

		public final Map<String, Long> getAppIdMapper() {
			return DownloadManager.appIdMapper;
		}
	}
}
