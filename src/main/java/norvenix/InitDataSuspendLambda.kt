/*
 * Supplies a suspending loader that fetches the sticker-material page for the view's category from
 * the shared template cache.
 */
package norvenix

import app.cache.template.TemplateCache
import material.model.StickerMaterial
import app.net3.PagedResult
import kotlinx.coroutines.CoroutineScope

class InitDataSuspendLambda(private val templateHeadListView: TemplateHeadListView) :
    suspend (CoroutineScope) -> PagedResult<StickerMaterial> {
    override suspend fun invoke(scope: CoroutineScope): PagedResult<StickerMaterial> {
        // The category id is read from the view on each call, not captured when this object is
        // built.
        return TemplateCache.INSTANCE.requestTemplateList(templateHeadListView.categoryId, 0L, -1, false)
    }
}
