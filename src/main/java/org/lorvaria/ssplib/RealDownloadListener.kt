/*
 * A download listener that acts only on restart. It reopens the known file through
 * SspAdClickHelper.openApkFile, using the URL's MIME type as given with no path fallback, and then
 * notifies the offer of a download click. Its progress, completion and error callbacks do nothing.
 */
package org.lorvaria.ssplib

import android.content.Context
import java.io.File

internal class RealDownloadListener(private val context: Context, private val filePath: File,
        private val mimeTypeFromUrl: String?, private val adOffer: SspAdOffer) :
        OnDownloadCompleteListener {
    override fun onRestart() {
        SspAdClickHelper.openApkFile(context, filePath, mimeTypeFromUrl, adOffer)
        adOffer.onClickDownloadNotify()
    }

    override fun progress(downloadId: Long, current: Int, total: Int) {
    }

    override fun onDownloadComplete(downloadId: Long) {
    }

    override fun onError(downloadId: Long, e: Throwable) {
    }
}
