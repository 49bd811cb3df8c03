/*
 * Marks the view busy unless the presenter reports the captured index as an illegal code.
 */
package app.ads.callbacks

import app.camera.lite.feature.tricks.TricksPreviewPresenter

class SetBusyAction(
    private val view: TricksLoadingView,
    private val report: TricksPreviewPresenter,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        view.setBusy(!report.isIllegalCode(index))
    }
}
