package app.ads.callbacks

import app.camera.lite.feature.tricks.DeviceReport

class AdDismissAction(
    private val callback: DeviceReport.AdCallback?
) : () -> Unit {
    override fun invoke() {
        // With a null callback, invoking this does nothing and no dismissal is delivered.
        callback?.onAdDismiss()
    }
}
