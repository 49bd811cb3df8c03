/*
 * Function object that asks the presenter to show its no-face tip using the captured context.
 */
package app.ads.callbacks

import app.camera.lite.feature.tricks.TricksPreviewPresenter
import android.content.Context

class NoFaceTipAction(
    private val report: TricksPreviewPresenter,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        report.showNoFaceTip(context)
    }
}
