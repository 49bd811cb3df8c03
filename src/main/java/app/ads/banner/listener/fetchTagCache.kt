/*
 * Returns the tag list as loaded from the template cache's stored copy.
 */
package app.ads.banner.listener

import app.banner.TagInfo
import app.cache.template.TemplateCache
import app.net3.PagedResult

internal suspend fun fetchTagCache(): PagedResult<TagInfo> {
    return TemplateCache.INSTANCE.loadTagListFromCache()
}
