package app.ads.banner.listener

import app.common.util.PartnerAppHelper
import app.feed.ad.manage.FeedAdManager
import app.cache.template.FeedCache
import app.core.base.feature.home.template.view.StringDecoder
import app.net3.ApiException
import app.promotion.PromotionManager
import com.bramerel.edit.free.CameraApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs one feed load, with isRefresh picking the mode: null is the initial auto refresh, false a
 * pull-down, true load-more. Each mode drives different list, ad and overlay updates.
 */
class TemplateFeedLoadContinuation(
    private val isRefresh: Boolean?,
    private val presenter: TemplateFeedPresenter,
    private val cache: FeedCache
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val reason = when (isRefresh) { null -> "auto_refresh"; false -> "pull_down"; true -> "load_more" }
        try {
            if (isRefresh == null) {
                presenter.overlayHost?.hide()
            }
            val result = withContext(Dispatchers.IO, TemplateFeedDataLoader(isRefresh, presenter, cache))
            // If the overlay host is gone or is not a StringDecoder when the load finishes, the
            // result is dropped without touching the list or tracking.
            val decoder = presenter.overlayHost as? StringDecoder ?: return
            decoder.dismiss()
            if (result.hasItems()) {
                presenter.setRefreshing(true)
                presenter.setTotal(result.getTotal())
                val ctx = decoder.context ?: CameraApp.appContext()
                // The first page of a fresh load shows the promotion for key 5 and starts a new ad
                // page; load-more only extends the current one.
                if (isRefresh != true) {
                    FeedAdManager.show(ctx, PromotionManager.forKey(5))
                    FeedAdManager.showPage(result.items)
                } else {
                    FeedAdManager.appendPage(result.items)
                }
                // Only pull-down replaces the list; auto refresh and load-more append to what is
                // already held.
                if (isRefresh == false) {
                    // items of type 3 survive a pull-down refresh and go after the new page
                    val trendItems = presenter.items.filter { it.type == 3 }
                    presenter.items.clear()
                    presenter.items.addAll(result.items)
                    presenter.items.addAll(trendItems)
                } else {
                    presenter.items.addAll(result.items)
                }
                if (isRefresh != true) {
                    presenter.onItemsChanged()
                }
                if (isRefresh == false) {
                    decoder.show(!result.hasMore())
                } else {
                    decoder.hide(!result.hasMore())
                }
                decoder.refresh(presenter.items, isRefresh == true)
                // Load-more leaves the running ad loader alone; other modes restart it in mode 1
                // when the QUANODOR partner app is installed and mode 0 otherwise.
                if (isRefresh != true) {
                    presenter.adLoader?.stop()
                    if (!PartnerAppHelper.isInstalled(PartnerAppHelper.PartnerApp.QUANODOR)) {
                        presenter.adLoader?.setMode(0)
                    } else {
                        presenter.adLoader?.setMode(1)
                    }
                    presenter.adLoader?.start(1)
                }
                presenter.trackLoad(reason, "ok")
                if (isRefresh == null) {
                    presenter.scrollToTop()
                }
            } else {
                when (isRefresh) {
                    null -> {decoder.showEmpty()}
                    false -> {decoder.show(presenter.hasMorePages())}
                    true -> {decoder.hide(false)}
                }
                presenter.trackLoad(reason, "no more")
            }
        } catch (e: ApiException) {
            val decoder = presenter.overlayHost as? StringDecoder ?: return
            // A null error message becomes an empty string so every overlay call gets a non-null
            // text.
            val msg = e.errorMessage ?: ""
            when (isRefresh) {
                null -> {decoder.showError(msg)}
                false -> {decoder.showLoadMoreError(presenter.hasMorePages(), msg)}
                true -> {decoder.hide(msg = msg)}
            }
            // The error code is sent as text, so a null code is tracked as "null".
            presenter.trackError(reason, "error", e.errorCode.toString())
        }
    }
}
