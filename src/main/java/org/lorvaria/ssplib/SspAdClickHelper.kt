package org.lorvaria.ssplib

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import java.io.File

import org.lorvaria.ssplib.download.DownloadManager

/**
 * Decides how a click on an offer is carried out: a deep link into an installed app, the app
 * market page, a direct apk download, or the landing page in a web view.
 */
object SspAdClickHelper {

	/** Sets the offer's click type from its links, the app-opening ones first. */
	fun determineClickType(adOffer: SspAdOffer) {
		adOffer.clickType = when {
			adOffer.adDeepLink.isNotBlank() -> SspAdConstants.CLICK_TYPE_DEEP_LINK
			adOffer.appMarketDeepLink.isNotBlank() -> SspAdConstants.CLICK_TYPE_MARKET
			adOffer.adDownloadUrl.isNotBlank() -> SspAdConstants.CLICK_TYPE_DOWNLOAD
			else -> SspAdConstants.CLICK_TYPE_WEB
		}
	}

	/** True when a click leads to an app: its market page or its apk download. */
	fun isAppClickType(adOffer: SspAdOffer): Boolean =
		adOffer.clickType == SspAdConstants.CLICK_TYPE_MARKET ||
				adOffer.clickType == SspAdConstants.CLICK_TYPE_DOWNLOAD

	/** True when a click opens the landing page. */
	fun isWebClickType(adOffer: SspAdOffer): Boolean =
		adOffer.clickType == SspAdConstants.CLICK_TYPE_WEB

	/**
	 * Carries out a click: opens the deep link or the market page (the landing page when no app
	 * takes it), hands the apk link to the system, or opens the landing page.
	 */
	fun onClick(context: Context, adOffer: SspAdOffer) {
		when (adOffer.clickType) {
			SspAdConstants.CLICK_TYPE_DEEP_LINK -> {
				adOffer.onGotoDeepLink()
				if (openUri(context, adOffer.adDeepLink)) {
					adOffer.onGotoDeepLinkSucceeded(false)
				} else {
					adOffer.onGotoDeepLinkFailed(false)
					openLandingPage(context, adOffer)
				}
			}
			SspAdConstants.CLICK_TYPE_MARKET -> {
				adOffer.onGotoMarketDeepLink()
				if (openUri(context, adOffer.appMarketDeepLink)) {
					adOffer.onGotoMarketDeepLinkSucceeded()
				} else {
					adOffer.onGotoMarketDeepLinkFailed()
					openLandingPage(context, adOffer)
				}
			}
			SspAdConstants.CLICK_TYPE_DOWNLOAD -> openUri(context, adOffer.adDownloadUrl)
			else -> openLandingPage(context, adOffer)
		}
	}

	private fun openUri(context: Context, uri: String): Boolean {
		return try {
			context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri))
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
			true
		} catch (e: ActivityNotFoundException) {
			false
		}
	}

	private fun openLandingPage(context: Context, adOffer: SspAdOffer) {
		if (adOffer.adClickUrl.isBlank()) {
			return
		}
		context.startActivity(Intent(context, WebViewUtilActivity::class.java)
			.putExtra(WebViewUtilActivity.URL, adOffer.adClickUrl)
			.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
	}

	/**
	 * Downloads the offer's apk to [filePath] (confirmed in [DownloadDoubleCheckActivity]); the
	 * listener shows the progress notification and opens the apk when done. An apk already there
	 * goes to the installer again. [dt] is not used here (its meaning is not known).
	 */
	fun performRealDownload(context: Context, adOffer: SspAdOffer, downloadUrl: String, dt: String,
			filePath: File, mimeTypeFromUrl: String?) {
		if (filePath.exists()) {
			RealDownloadListener(context, filePath, mimeTypeFromUrl, adOffer).onRestart()
			return
		}
		adOffer.onDownloadStart()
		DownloadManager.executeDownload(downloadUrl, filePath.absolutePath, adOffer.adApplicationId,
			DownloadIdListener(System.currentTimeMillis(), adOffer, mimeTypeFromUrl, filePath, context))
	}

	/** Opens the downloaded apk in the system installer, through [FrontActivity]. */
	fun openApkFile(context: Context, file: File, mimeType: String?, adOffer: SspAdOffer) {
		val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
		} else {
			Uri.fromFile(file)
		}
		val type = if (mimeType.isNullOrBlank()) "application/vnd.android.package-archive" else mimeType
		val intent = Intent(Intent.ACTION_VIEW)
			.setDataAndType(uri, type)
			.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
		adOffer.onInstallStart()
		// Kotlin reads FrontActivity.Companion as the nested class; its methods work on the statics
		FrontActivity.Companion().startActivity(context, adOffer, intent)
	}
}
