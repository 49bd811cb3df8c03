/*
 * Loads one page of feed data through the cache, choosing the request by a three-state refresh
 * flag.
 */
package app.ads.banner.listener

import app.cache.template.FeedCache
import app.config.remote.RemoteConfigFlags
import app.net3.PagedResult
import app.common.core.ui.feed.bean.FeedBean
import com.filter.camera.lite.home.template.presenter.TemplateFeedPresenter
import kotlinx.coroutines.CoroutineScope

class TemplateFeedDataLoader(
    private val isRefresh: Boolean?,
    private val presenter: TemplateFeedPresenter,
    private val feedCache: FeedCache
) : suspend (CoroutineScope) -> PagedResult<FeedBean> {

    override suspend fun invoke(scope: CoroutineScope): PagedResult<FeedBean> {
        return when (isRefresh) {
            // Null: cached data wins when readCache returns non-null; otherwise fetch with time 0
            // and a null flag.
            null -> feedCache.readCache() ?: feedCache.fetchPage(0L, null, RemoteConfigFlags.getMaxRetryCount())
            // False and true fetch from presenter.lastRefreshTime, differing only in the flag
            // passed.
            false -> feedCache.fetchPage(presenter.lastRefreshTime, false, RemoteConfigFlags.getMaxRetryCount())
            true -> feedCache.fetchPage(presenter.lastRefreshTime, true, RemoteConfigFlags.getMaxRetryCount())
        }
    }
}
