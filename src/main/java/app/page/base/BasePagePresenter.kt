package app.page.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Base of the paged list presenters: the screen asks for the first page, a refresh or the next
 * page, and the subclass loads it on the main scope and reports to its host (bound as
 * [OverlayHostPresenter] binds it).
 */
abstract class BasePagePresenter : OverlayHostPresenter() {
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launchTask(block)

    fun loadData() = onLoad()

    fun loadMore() = onLoadMore()

    fun refresh() = onRefresh()

    abstract fun onLoad()

    abstract fun onLoadMore()

    abstract fun onRefresh()
}
