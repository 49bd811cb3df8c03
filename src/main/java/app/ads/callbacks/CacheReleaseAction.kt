package app.ads.callbacks

import app.camera.lite.feature.tricks.DeviceReport

/**
 * Release hook; a null callback makes invocation a no-op.
 */
class CacheReleaseAction(
    private val callback: DeviceReport.AdCallback?
) : () -> Unit {
    override fun invoke() {
        callback?.onAdFinished()
    }
}
