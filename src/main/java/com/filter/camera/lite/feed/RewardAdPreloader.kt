package com.filter.camera.lite.feed

import ad.flow.nativead.RewardAdController

/** Asks for the rewarded ad of a placement ahead of time. */
object RewardAdPreloader {
    fun preload(placement: String) {
        RewardAdController.preloadAd(placement)
    }
}
