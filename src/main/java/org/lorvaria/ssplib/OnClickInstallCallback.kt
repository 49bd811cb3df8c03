/*
 * When invoked, reports install completion to the offer with a true flag and the whole seconds
 * elapsed since clickTime.
 */
package org.lorvaria.ssplib

internal class OnClickInstallCallback(private val adOffer: SspAdOffer, private val clickTime: Long) :
    Function0<Unit> {

    override fun invoke() {
        adOffer.onInstallFinished((System.currentTimeMillis() - clickTime) / 1000, true)
    }
}
