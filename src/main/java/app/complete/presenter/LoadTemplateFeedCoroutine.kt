/*
 * Loads one page of feed items through FeedCache, picking the path by checkRights and sharing
 * feedOffset and feedCursor with the CompletePresenter it holds. Null and false reset the offset
 * before loading; true does not.
 */
package app.complete.presenter

import app.cache.template.FeedCache
import app.config.remote.RemoteConfigFlags
import app.common.core.ui.feed.bean.FeedBean
import app.net3.PagedResult
import kotlinx.coroutines.CoroutineScope

class LoadTemplateFeedCoroutine(
    private val checkRights: Boolean?,
    private val holder: CompletePresenter,
    private val cache: FeedCache
) : suspend (CoroutineScope) -> PagedResult<FeedBean> {
    override suspend fun invoke(scope: CoroutineScope): PagedResult<FeedBean> {
        return when (checkRights) {
            null -> {
                // No explicit choice: reuse the cached result when there is one
                holder.feedOffset = 0
                // Page 0 is fetched, with a null rights flag, only when readCache returns null.
                cache.readCache() ?: cache.fetchPage(0, null, RemoteConfigFlags.getMaxRetryCount())
            }
            false -> {
                holder.feedOffset = 0
                cache.fetchPage(holder.feedCursor, false, RemoteConfigFlags.getMaxRetryCount())
            }
            // This is the only branch that leaves feedOffset at its current value.
            true -> cache.fetchPage(holder.feedCursor, true, RemoteConfigFlags.getMaxRetryCount())
        }
    }
}
