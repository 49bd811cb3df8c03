package app.ads.callbacks

import app.avatar.function.PreviewState

/**
 * Success callback for a cache load: resets the load state to 0, stores the file path, then
 * notifies.
 */
class CachePutAction(
    private val device: DeviceReport,
    private val selected: PreviewState
) : (String) -> Unit {
    override fun invoke(filePath: String) {
        DeviceReport.setLoadState(device, 0)
        DeviceReport.cacheOf(device).put(selected.key(), filePath)
        DeviceReport.notifyUpdated(device, selected)
    }
}
