package com.filter.camera.lite

/**
 * A one-shot request for an interstitial on the next page that looks: set by a screen that
 * finishes, consumed (cleared) by the page that shows the ad.
 */
object InterstitialTrigger {

    @Volatile
    private var pending = false

    fun isPending(): Boolean = pending

    fun setPending(pending: Boolean) {
        this.pending = pending
    }
}
