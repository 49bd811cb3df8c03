package norvenix

import app.cache.template.TemplateCache
import app.net3.PagedResult
import material.model.StickerMaterial
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * Reads keyRef when the coroutine runs, not when it is built, so a key set in between is used.
 */
class LoadDataCoroutine(private val keyRef: AtomicReference<Long?>) : suspend (CoroutineScope) -> PagedResult<StickerMaterial> {
    override suspend fun invoke(scope: CoroutineScope): PagedResult<StickerMaterial> {
        return TemplateCache.INSTANCE.requestTemplateList(keyRef.get() ?: 0L, 0L, -1, false)
    }
}
