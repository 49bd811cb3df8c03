/*
 * Runs one feed load for the template presenter. A null isRefresh means an automatic load, false
 * means a pull-down refresh and true means load-more. TemplateFeedDataLoader fetches the page on
 * the IO dispatcher, and the rest runs back on the caller's context. That part updates feedList,
 * lastRefreshTime and checkBanner on the presenter, merges ads through FeedAdManager, tells the
 * host view the outcome and logs it with logFlowRefresh. An ApiException is reported to the host
 * for each mode and is not rethrown.
 */
package app.ads.banner.listener

import app.common.util.PartnerAppHelper
import app.feed.ad.manage.FeedAdManager
import app.cache.template.FeedCache
import app.core.base.module.home.feed.view.TemplateFeedView as StringDecoder
import app.net3.ApiException
import app.promotion.PromotionManager
import com.bramerel.edit.free.CameraApp
import com.filter.camera.lite.home.template.presenter.TemplateFeedPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements the suspend (CoroutineScope) -> Unit function type, so an instance is itself the
 * coroutine body to run.
 */
class TemplateFeedLoadContinuation(
    private val isRefresh: Boolean?,
    private val presenter: TemplateFeedPresenter,
    private val cache: FeedCache
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The reason only labels the log entries; for example, isRefresh = true is logged as
        // load_more.
        val reason = when (isRefresh) { null -> "auto_refresh"; false -> "pull_down"; true -> "load_more" }
        try {
            if (isRefresh == null) {
                (presenter.host as? StringDecoder)?.showLoading()
            }
            val result = withContext(Dispatchers.IO, TemplateFeedDataLoader(isRefresh, presenter, cache))
            // If the host is not a StringDecoder once the IO work ends, the result is dropped
            // without changing feedList or logging.
            val decoder = presenter.host as? StringDecoder ?: return
            decoder.onLoadSuccess()
            if (result.hasItems()) {
                presenter.checkBanner = true
                presenter.lastRefreshTime = result.nextFrom
                val ctx = decoder.context ?: CameraApp.appContext()
                // Automatic and pull-down loads reset banners from getPromotions(5) and append
                // ads, while load-more inserts ads into the new items.
                if (isRefresh != true) {
                    FeedAdManager.setBanners(ctx, PromotionManager.getPromotions(5))
                    FeedAdManager.appendAds(result.items)
                } else {
                    FeedAdManager.insertAds(result.items)
                }
                if (isRefresh == false) {
                    // items of type 3 survive a pull-down refresh and go after the new page
                    val trendItems = presenter.feedList.filter { it.type == 3 }
                    presenter.feedList.clear()
                    presenter.feedList.addAll(result.items)
                    presenter.feedList.addAll(trendItems)
                } else {
                    presenter.feedList.addAll(result.items)
                }
                if (isRefresh != true) {
                    presenter.refreshFeedAds()
                }
                // Only false takes the refresh callback, so an automatic load reports through
                // onLoadMoreResult like load-more.
                if (isRefresh == false) {
                    decoder.onRefreshResult(result.isEnd, null)
                } else {
                    decoder.onLoadMoreResult(result.isEnd, null)
                }
                // The second argument is true only for load-more.
                decoder.onDataLoaded(presenter.feedList, isRefresh == true)
                // Load-more leaves the running ad loader alone; other modes restart it in mode 1
                // when the QUANODOR partner app is installed and mode 0 otherwise.
                if (isRefresh != true) {
                    presenter.feedAdLoader?.reset()
                    if (!PartnerAppHelper.isInstalled(PartnerAppHelper.PartnerApp.QUANODOR)) {
                        presenter.feedAdLoader?.setDataStartPosition(0)
                    } else {
                        presenter.feedAdLoader?.setDataStartPosition(1)
                    }
                    presenter.feedAdLoader?.start()
                }
                presenter.logFlowRefresh(reason, "ok")
                if (isRefresh == null) {
                    decoder.scrollToTop()
                }
            } else {
                when (isRefresh) {
                    null -> {decoder.showEmpty()}
                    // On an empty pull-down, the first argument reports whether the old list still
                    // holds items.
                    false -> {decoder.onRefreshResult(presenter.feedList.isNotEmpty(), null)}
                    true -> {decoder.onLoadMoreResult(false, null)}
                }
                presenter.logFlowRefresh(reason, "no more")
            }
        } catch (e: ApiException) {
            val decoder = presenter.host as? StringDecoder ?: return
            // A null message becomes an empty string. Load-more passes null as its first argument
            // here, where an empty page passes false.
            val msg = e.errorMessage ?: ""
            when (isRefresh) {
                null -> {decoder.onLoadError(msg)}
                false -> {decoder.onRefreshResult(presenter.feedList.isNotEmpty(), msg)}
                true -> {decoder.onLoadMoreResult(null, msg)}
            }
            presenter.logFlowRefresh(reason, "error", e.errorCode.toString())
        }
    }
}
