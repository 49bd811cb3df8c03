/*
 * Reacts to the events of one ad download. Progress updates drive a notification's progress view,
 * and an error shows a long toast naming the ad title. On completion it reports the seconds
 * elapsed since the click, fills in a missing MIME type and application id from the downloaded
 * file, and then passes the file to SspAdClickHelper.openApkFile. clickTime must come from
 * System.currentTimeMillis for the elapsed time to be meaningful.
 */
package org.lorvaria.ssplib

import android.content.Context
import android.util.Log
import android.widget.Toast
import app.common.util.StringDecoder.decode
import java.io.File
import java.util.Locale
import org.lorvaria.ssplib.util.Util

class DownloadIdListener(
    private val clickTime: Long,
    private val adOffer: SspAdOffer,
    private val mimeTypeFromUrl: String?,
    private val filePath: File,
    private val context: Context
) : OnDownloadCompleteListener {
    override fun onDownloadComplete(downloadId: Long) {
        // update download progress
        NotificationHelper.INSTANCE.updateRemoteViewProgress(downloadId, 200, "")
        val downloadCompleteTime = System.currentTimeMillis()
        // Integer division truncates to whole seconds, so a 90 500 ms gap reports 90.
        val time = (downloadCompleteTime - clickTime) / 1000
        adOffer.onDownloadFinished(true, time)

        if (DEBUG) {
            Log.d(decode("MhlJGQQDK3g="),
                    decode("MhlJFAkiBlA2BikPVSUIE0RwOwMEGH06Gg8GVjQJIgtVOQ8ACVJ1QF9KXToaDwZWNAlBGUw2DgQPXTAJ"))
        }
        // If we get a blank mimetype for the url we can try to get it from the file path.
        var mimetype = mimeTypeFromUrl
        if (mimetype == null || mimetype.isBlank()) {
            // A null type and a blank type (for example only whitespace) both fall back to a
            // lookup by the file's path.
            mimetype = Util.getMimeType(filePath.absolutePath)
        }
        val applicationId = adOffer.adApplicationId
        // Only a blank id is replaced, so openApkFile and later lookups by application id see the
        // package name read from the file.
        if (applicationId.isBlank()) {
            val pkgName = Util.getPackageNameFromFilePath(context, filePath.absolutePath)
            adOffer.adApplicationId = pkgName
        }

        SspAdClickHelper.openApkFile(context, filePath, mimetype, adOffer)
    }

    override fun onError(downloadId: Long, e: Throwable) {
        Toast.makeText(context.applicationContext,
                context.getString(R.string.ssp_ad_download_failed_arg1, adOffer.adTitle),
                Toast.LENGTH_LONG).show()
    }

    override fun progress(id: Long, current: Int, total: Int) {
        // The percentage is computed in float and then truncated, so 512 of 1024 gives 50; with a
        // total of 0, a current of 0 gives 0, and any positive current gives Int.MAX_VALUE.
        NotificationHelper.INSTANCE.updateRemoteViewProgress(id, (current.toFloat() / total * 100).toInt(),
                java.lang.String.format(Locale.CHINA, decode("RBkZek1EGQ=="),
                        Util.getDownloadProgressT(current.toLong()),
                        Util.getDownloadProgressT(total.toLong())))
    }

    override fun onRestart() {

    }
}
