package app.ads.callbacks

import app.camera.lite.feature.tricks.DeviceReport

class U915u94du935u93eu93eu924u9242Closure10(
    private val callback: DeviceReport.AdCallback?
) : () -> Unit {
    override fun invoke() {
        // With a null callback, invoking this does nothing and no dismissal is delivered.
        callback?.onAdDismiss()
    }
}
