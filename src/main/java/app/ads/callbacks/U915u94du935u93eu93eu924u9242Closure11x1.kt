package app.ads.callbacks

import app.camera.lite.feature.tricks.DeviceReport

class U915u94du935u93eu93eu924u9242Closure11x1(
    private val view: TricksLoadingView,
    private val report: DeviceReport,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Busy is the inverse of checkItem for the captured index: a failed check shows busy.
        view.setBusy(!report.isIllegalCode(index))
    }
}
