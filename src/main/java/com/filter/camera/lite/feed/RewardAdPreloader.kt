package com.filter.camera.lite.feed

import ad.flow.nativead.BaseTapView

/** Asks for the rewarded ad of a placement ahead of time. */
object RewardAdPreloader {
    fun preload(placement: String) {
        BaseTapView.preloadAd(placement)
    }
}
