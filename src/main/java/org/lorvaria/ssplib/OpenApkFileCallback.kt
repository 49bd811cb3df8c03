/*
 * When invoked, it reports install completion with the whole seconds since downloadFinishTime. It
 * then reports the unknown-source install permission status with a fixed tag and dismisses the
 * notification for the download id looked up by the offer's application id.
 */
package org.lorvaria.ssplib

import android.content.Context
import app.common.util.StringDecoder.decode
import org.lorvaria.ssplib.download.DownloadManager

internal class OpenApkFileCallback(
    private val adOffer: SspAdOffer,
    private val downloadFinishTime: Long,
    private val context: Context
) : Function0<Unit> {

    override fun invoke() {
        val time = System.currentTimeMillis()
        adOffer.onInstallFinished((time - downloadFinishTime) / 1000)
        adOffer.onInstallStatusCheck(
            AuthorityUtil.INSTANCE.getUnKnownSourceApkStatus(context),
            decode("AxhWNAkCC0oh")
        )

        // The lookup uses adApplicationId, which DownloadIdListener fills in from the file when it
        // was blank.
        NotificationHelper.INSTANCE.dismissNotification(DownloadManager.queryDownloadId(adOffer.adApplicationId))
    }
}
