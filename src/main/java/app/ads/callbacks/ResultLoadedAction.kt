package app.ads.callbacks

import app.camera.lite.feature.tricks.DeviceReport
import app.avatar.function.PreviewState

class ResultLoadedAction(
    private val report: DeviceReport,
    private val preview: PreviewState
) : (String) -> Unit {
    /**
     * Only the url varies per call; report and preview stay bound to this instance.
     */
    override fun invoke(url: String) { report.onResultLoaded(preview, url) }
}
