/*
 * Tells the view there are no results when the presenter's resultIds is empty at the moment of
 * invocation.
 */
package app.ads.callbacks

import app.camera.lite.feature.tricks.TricksPreviewPresenter

class SetNoResultsAction(
    private val view: TricksLoadingView,
    private val report: TricksPreviewPresenter
) : () -> Unit {
    override fun invoke() {
        view.setNoResults(report.resultIds.size == 0)
    }
}
