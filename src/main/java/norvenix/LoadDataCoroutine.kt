package norvenix

import app.cache.template.TemplateCache
import app.net3.PagedResult
import app.lib.base.module.resource.drawable.unlock.rules.StickerMaterial
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * Reads keyRef when the coroutine runs, not when it is built, so a key set in between is used;
 * null is passed through as is.
 */
class LoadDataCoroutine(private val keyRef: AtomicReference<String?>) : suspend (CoroutineScope) -> PagedResult<StickerMaterial> {
    override suspend fun invoke(scope: CoroutineScope): PagedResult<StickerMaterial> {
        return TemplateCache.getTemplates(keyRef.get())
    }
}
