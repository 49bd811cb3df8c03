/*
 * Function object that calls onShowAd on the ad callback, skipping a null callback.
 */
package app.ads.callbacks

import app.camera.lite.feature.tricks.TricksPreviewPresenter

class ShowAdAction(
    private val callback: TricksPreviewPresenter.AdCallback?
) : () -> Unit {
    override fun invoke() {
        callback?.onShowAd()
    }
}
