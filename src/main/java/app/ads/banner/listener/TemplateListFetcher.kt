package app.ads.banner.listener

import app.cache.template.TemplateCache
import app.net3.PagedResult
import material.model.StickerMaterial
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the template list for the given id from the template cache.
 */
class TemplateListFetcher(
    private val templateId: Long
) : suspend (CoroutineScope) -> PagedResult<StickerMaterial> {

    /**
     * Uses the scope only to fit the suspend function type. The result comes wholly from the
     * template cache for the fixed id.
     */
    override suspend fun invoke(scope: CoroutineScope): PagedResult<StickerMaterial> {
        return TemplateCache.INSTANCE.getTemplates(templateId, 15, -1)
    }
}
