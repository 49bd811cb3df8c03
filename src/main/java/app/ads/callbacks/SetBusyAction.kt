package app.ads.callbacks

import app.camera.lite.feature.tricks.DeviceReport

class SetBusyAction(
    private val view: TricksLoadingView,
    private val report: DeviceReport,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Busy is the inverse of checkItem for the captured index: a failed check shows busy.
        view.setBusy(!report.isIllegalCode(index))
    }
}
