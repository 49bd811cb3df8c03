/*
 * Adapts the template cache's tag-list request into a suspend function value; the coroutine scope
 * passed in is ignored.
 */
package app.ads.banner.listener

import app.banner.TagInfo
import app.cache.template.TemplateCache
import app.net3.PagedResult
import kotlinx.coroutines.CoroutineScope

class TagListFetcher : suspend (CoroutineScope) -> PagedResult<TagInfo> {
    override suspend fun invoke(scope: CoroutineScope): PagedResult<TagInfo> {
        return TemplateCache.INSTANCE.requestTagList()
    }
}
