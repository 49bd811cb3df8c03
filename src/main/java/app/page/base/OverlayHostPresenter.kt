package app.page.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ui.loading.overlay.OverlayController
import ui.loading.overlay.OverlayHost

/**
 * Base of the presenters that report to an overlay host: the screen binds itself through
 * detach(host), as BaseActivity.addOverlay does for BasePagePresenter, and the presenter's work
 * runs on the main scope until it is released.
 */
abstract class OverlayHostPresenter : OverlayController {
    @JvmField
    var host: OverlayHost? = null
    private val scope: CoroutineScope = MainScope()

    override fun detach(host: OverlayHost) {
        this.host = host
    }

    override fun attach(host: OverlayHost) {
        if (this.host === host) {
            this.host = null
        }
    }

    /** Drops the host and cancels the running work; later tasks are cancelled at once. */
    override fun release() {
        host = null
        scope.cancel()
    }

    /** The bound host, or null. */
    fun getHost(): OverlayHost? = host

    fun launchTask(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /** Runs the block off the main thread (IO dispatcher), on the same scope. */
    fun launchScope(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(Dispatchers.IO, block = block)
}
