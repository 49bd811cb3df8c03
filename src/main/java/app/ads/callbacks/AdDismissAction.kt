/*
 * Function object that calls onAdDismiss on the ad callback, skipping it when null.
 */
package app.ads.callbacks

import app.camera.lite.feature.tricks.TricksPreviewPresenter

class AdDismissAction(
    private val callback: TricksPreviewPresenter.AdCallback?
) : () -> Unit {
    override fun invoke() {
        callback?.onAdDismiss()
    }
}
