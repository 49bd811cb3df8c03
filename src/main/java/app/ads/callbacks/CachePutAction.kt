/*
 * Handles a cached file path for one selected preview item and passes it back to the presenter.
 */
package app.ads.callbacks

import app.camera.lite.feature.tricks.TricksPreviewPresenter
import app.avatar.function.PreviewState

class CachePutAction(
    private val device: TricksPreviewPresenter,
    private val selected: PreviewState
) : (String) -> Unit {
    override fun invoke(filePath: String) {
        device.faceCount = 0
        // The path is stored under the item id before resolveResult is called with that same
        // selection.
        device.resIdMap.put(selected.getItemId(), filePath)
        device.resolveResult(selected)
    }
}
