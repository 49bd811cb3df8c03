package org.lorvaria.ssplib

/**
 * Hears how an ad's apk download goes.
 */
interface OnDownloadCompleteListener {

	fun onDownloadComplete(downloadId: Long)

	fun onError(downloadId: Long, e: Throwable)

	fun progress(downloadId: Long, current: Int, total: Int)

	/** The download was asked for again after it had finished. */
	fun onRestart()
}
