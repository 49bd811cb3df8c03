/*
 * Takes a result URL and hands it, with the captured preview state, to the presenter's
 * onResultLoaded.
 */
package app.ads.callbacks

import app.camera.lite.feature.tricks.TricksPreviewPresenter
import app.avatar.function.PreviewState

class ResultLoadedAction(
    private val report: TricksPreviewPresenter,
    private val preview: PreviewState
) : (String) -> Unit {
    override fun invoke(url: String) { report.onResultLoaded(preview, url) }
}
