/*
 * Records an ad impression when run, but only if the container exists and is VISIBLE; otherwise it
 * does nothing. Before tracking the offer's impression URLs, it stamps two URL macros with the
 * current time, one in milliseconds and one in whole seconds.
 */
package org.lorvaria.ssplib

import android.view.View
import android.view.ViewGroup
import app.common.util.StringDecoder.decode

internal class ImpressionRunnable(private val owner: SspAdOffer, private val adContainer: ViewGroup?) : Runnable{

    override fun run() {
        if(adContainer != null && adContainer.visibility == View.VISIBLE) {
            owner.setUrlMacroMap(decode("PjV4BTgyNW0GMiw5Zgo="),
                    System.currentTimeMillis().toString())
            owner.setUrlMacroMap(decode("PjV4BTgyNW0GMj4="),
                    (System.currentTimeMillis() / 1000).toString())
            //ad display
            SspAdTrack.INSTANCE.doTrackImpression(owner, owner.adTrackUrlsImpression)
        }
    }
}
