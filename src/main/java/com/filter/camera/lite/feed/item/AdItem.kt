package com.filter.camera.lite.feed.item

import app.common.core.sdk.ads.model.NativeAd

/**
 * A native ad card mixed into a card list: its id (what the loader forgets it by once the user
 * closes it) and the slot holding the ad that filled it.
 */
class AdItem(private val id: String, private val adLoader: Slot?) {

    /** The filled ad of one ad card; null while nothing filled it. */
    class Slot(val nativeAd: NativeAd?)

    fun getId(): String = id

    fun getAdLoader(): Slot? = adLoader
}
