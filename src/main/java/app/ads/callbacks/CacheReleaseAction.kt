/*
 * Reports the end of an ad to an optional callback; a null callback is skipped.
 */
package app.ads.callbacks

import app.camera.lite.feature.tricks.TricksPreviewPresenter

class CacheReleaseAction(
    private val callback: TricksPreviewPresenter.AdCallback?
) : () -> Unit {
    override fun invoke() {
        callback?.onAdFinished()
    }
}
