/*
 * Function object that puts the presenter's faceRecords into the view, reading them when invoked
 * rather than when built.
 */
package app.ads.callbacks

import app.camera.lite.feature.tricks.TricksPreviewPresenter

class SetFaceItemsAction(
    private val view: TricksLoadingView,
    private val report: TricksPreviewPresenter
) : () -> Unit {
    override fun invoke() {
        view.setItems(report.faceRecords)
    }
}
