package app.page.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ui.loading.overlay.OverlayController
import ui.loading.overlay.OverlayHost

/**
 * Base of the paged list presenters: the screen asks for the first page, a refresh or the next
 * page, and the subclass loads it on the main scope and reports to its host.
 */
abstract class BasePagePresenter : OverlayController {
    @JvmField
    var host: OverlayHost? = null
    @JvmField
    val scope: CoroutineScope = MainScope()

    /**
     * BaseActivity.addOverlay binds a presenter through detach(host), as BasePresenterImpl holds
     * its view in detach.
     */
    override fun detach(host: OverlayHost) {
        this.host = host
    }

    override fun attach(host: OverlayHost) {
        if (this.host === host) {
            this.host = null
        }
    }

    override fun release() {
        host = null
        scope.cancel()
    }

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    fun loadData() = onLoad()

    fun loadMore() = onLoadMore()

    fun refresh() = onRefresh()

    abstract fun onLoad()

    abstract fun onLoadMore()

    abstract fun onRefresh()
}
