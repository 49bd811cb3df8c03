/*
 * When run, reports the current unknown-source install permission status to the offer, tagged with
 * a fixed decoded string.
 */
package org.lorvaria.ssplib

import android.content.Context
import app.common.util.StringDecoder.decode

class OpenApkFileRunnable(private val adOffer: SspAdOffer, private val context: Context) :
        Runnable {

    override fun run() {
        adOffer.onInstallStatusCheck(AuthorityUtil.INSTANCE.getUnKnownSourceApkStatus(context),
                decode("FQNUMB8="))
    }
}
