/*
 * Function object that calls noAd on the ad callback, or does nothing when the callback is null.
 */
package app.ads.callbacks

import app.camera.lite.feature.tricks.TricksPreviewPresenter

class NoAdAction(
    private val callback: TricksPreviewPresenter.AdCallback?
) : () -> Unit {
    override fun invoke() {
        callback?.noAd()
    }
}
