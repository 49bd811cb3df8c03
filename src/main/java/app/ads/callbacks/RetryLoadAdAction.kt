package app.ads.callbacks

import android.content.Context

class RetryLoadAdAction(
    private val report: DeviceReport,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Each invocation issues a new loadAd; it has no retry count or delay.
        DeviceReport.loadAd(report, context)
    }
}
