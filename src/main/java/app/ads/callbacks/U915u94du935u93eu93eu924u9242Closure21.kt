package app.ads.callbacks

import app.camera.lite.feature.tricks.DeviceReport

class U915u94du935u93eu93eu924u9242Closure21(
    private val view: TricksLoadingView,
    private val report: DeviceReport
) : () -> Unit {
    override fun invoke() {
        // No results is true only for an empty list; any entry clears it.
        view.setNoResults(report.resultIds.size == 0)
    }
}
