package app.ads.callbacks

import app.camera.lite.feature.tricks.DeviceReport

class U915u94du935u93eu93eu924u9242Closure4(
    private val callback: DeviceReport.AdCallback?
) : () -> Unit {
    override fun invoke() {
        // With a null callback, the loaded event is dropped silently.
        callback?.onShowAd()
    }
}
