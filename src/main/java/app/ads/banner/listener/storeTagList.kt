package app.ads.banner.listener

import app.cache.template.TemplateCache

/**
 * Delegates tag-list caching to TemplateCache; returns nothing, so callers see only thrown
 * failures.
 */
internal suspend fun storeTagList() {
    TemplateCache.INSTANCE.requestLatestUnreadNum()
}
