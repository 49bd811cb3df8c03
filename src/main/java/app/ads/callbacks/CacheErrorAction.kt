/*
 * Stores the error code in faceCount and the message on the presenter, then asks it to show retry
 * or empty.
 */
package app.ads.callbacks

import app.camera.lite.feature.tricks.TricksPreviewPresenter

class CacheErrorAction(
    private val device: TricksPreviewPresenter
) : (Int, String) -> Unit {
    override fun invoke(code: Int, errMsg: String) {
        device.faceCount = code
        device.errorMessage = errMsg
        device.showRetryOrEmpty()
    }
}
