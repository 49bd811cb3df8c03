package app.ads.callbacks

/**
 * Failure callback: records the error code and message on the device, then finishes it.
 */
class CacheErrorAction(
    private val device: DeviceReport
) : (Int, String) -> Unit {
    override fun invoke(code: Int, errMsg: String) {
        DeviceReport.setLoadState(device, code)
        DeviceReport.setError(device, errMsg)
        DeviceReport.finish(device)
    }
}
