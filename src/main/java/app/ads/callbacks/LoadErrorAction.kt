/*
 * Takes an error code and message, stores the code in faceCount and the message in errorMessage,
 * then has the presenter handle the error for the captured preview.
 */
package app.ads.callbacks

import app.camera.lite.feature.tricks.TricksPreviewPresenter
import app.avatar.function.PreviewState

class LoadErrorAction(
    private val report: TricksPreviewPresenter,
    private val preview: PreviewState
) : (Int, String) -> Unit {
    override fun invoke(code: Int, errMsg: String) {
        report.faceCount = code
        report.errorMessage = errMsg
        report.handleResultError(preview)
    }
}
