/*
 * When invoked, this function object shows the presenter's no-face tip using the captured context.
 */
package app.ads.callbacks

import app.camera.lite.feature.tricks.TricksPreviewPresenter
import android.content.Context

class RetryLoadAdAction(
    private val report: TricksPreviewPresenter,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        report.showNoFaceTip(context)
    }
}
