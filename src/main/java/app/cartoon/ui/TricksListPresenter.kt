/*
 * Builds a preview function from saved-state strings, then loads trick pages into the host view.
 * `init` must run before `loadTricks`; otherwise `previewFunction` is null, no items load and only
 * the progress indicator is shown and hidden. `loadTricks` shows cached items first, loads fresh
 * items on the IO dispatcher, then resolves a default node and opens its page.
 */
package app.cartoon.ui

import android.os.Bundle
import app.model.tree.TreeNode
import app.page.base.OverlayHostPresenter
import app.preview.function.FunctionFactory
import app.preview.function.PreviewFunction
import app.ui.page.view.model.list.paging.api.TricksSelectView
import com.filter.camera.lite.tricks.preview.tricks.presenter.TricksSelectDefaultDataContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TricksListPresenter : OverlayHostPresenter() {

    internal var previewFunction: PreviewFunction? = null

    fun init(savedInstanceState: Bundle?) {
        // A null bundle or a missing key becomes an empty string, so the factory and every setter
        // always get a non-null value.
        val type = savedInstanceState?.getString("extra_type") ?: ""
        previewFunction = FunctionFactory.create(type).also {
            it.setFunctionType(type)
            it.setAge(savedInstanceState?.getString("extra_menu_id") ?: "")
            it.setGender(savedInstanceState?.getString("extra_gender") ?: "")
            it.setKeyword(savedInstanceState?.getString("mTopicId") ?: "")
        }
    }

    fun loadTricks() {
        (getHost() as? TricksSelectView)?.logEvent(previewFunction?.getFunctionType() ?: "", previewFunction?.getTips() ?: "")
        launchTask {
            try {
                val cacheItems = previewFunction?.getItems()
                // If the host is not a `TricksSelectView`, the task stops before showing any
                // progress.
                var source = getHost() as? TricksSelectView ?: return@launchTask
                // Show cached items right away, then load fresh ones on the IO dispatcher
                if (cacheItems?.isNotEmpty() == true) {
                    source.setPages(cacheItems)
                }
                source.showProgress()
                val items = withContext(Dispatchers.IO) { previewFunction?.loadItems() }
                // A null or empty result leaves any cached pages on screen.
                if (items.isNullOrEmpty()) {
                    source.hideProgress()
                    return@launchTask
                }
                source.setPages(items)
                source.hideProgress()
                val node: TreeNode = withContext(Dispatchers.IO, TricksSelectDefaultDataContinuation(this@TricksListPresenter))
                    ?: return@launchTask
                // `indexOf` gives -1 when the node is not among the loaded items.
                source.showPage(node, items.indexOf(node))
            } catch (e: Exception) {
                (getHost() as? TricksSelectView)?.hideProgress()
            }
        }
    }

    fun pageCount(): Int {
        // Falls back to 1 when `init` has not created a function.
        return previewFunction?.getType() ?: 1
    }
}
