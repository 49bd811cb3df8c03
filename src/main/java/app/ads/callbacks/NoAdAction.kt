package app.ads.callbacks

import app.camera.lite.feature.tricks.DeviceReport

class NoAdAction(
    private val callback: DeviceReport.AdCallback?
) : () -> Unit {
    override fun invoke() {
        // A null callback makes this a no-op, so the failure is not delivered to anyone.
        callback?.noAd()
    }
}
