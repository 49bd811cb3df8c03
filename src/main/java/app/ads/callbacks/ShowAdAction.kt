package app.ads.callbacks

import app.camera.lite.feature.tricks.DeviceReport

class ShowAdAction(
    private val callback: DeviceReport.AdCallback?
) : () -> Unit {
    override fun invoke() {
        // With a null callback, the loaded event is dropped silently.
        callback?.onShowAd()
    }
}
