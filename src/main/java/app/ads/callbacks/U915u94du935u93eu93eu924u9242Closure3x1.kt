package app.ads.callbacks

import app.camera.lite.feature.tricks.DeviceReport
import android.content.Context

class U915u94du935u93eu93eu924u9242Closure3x1(
    private val report: DeviceReport,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Each call starts a new load with the captured context, with no guard against repeats.
        report.showNoFaceTip(context)
    }
}
