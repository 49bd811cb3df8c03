package app.ads.callbacks

import app.avatar.function.PreviewState

class LoadErrorAction(
    private val report: DeviceReport,
    private val preview: PreviewState
) : (Int, String) -> Unit {
    override fun invoke(code: Int, errMsg: String) {
        // The code and message are stored first so they are in place before reportFailure runs for
        // this preview.
        DeviceReport.setErrorCode(report, code)
        DeviceReport.setErrorMessage(report, errMsg)
        DeviceReport.reportFailure(report, preview)
    }
}
