/*
 * A suspend function object that forwards one collect-flag change for a template to TemplateCache.
 */
package norvenix

import app.cache.template.TemplateCache
import kotlinx.coroutines.CoroutineScope

class FavouriteClickCoroutine(private val templateId: String, private val flag: Boolean) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // toInt throws NumberFormatException when templateId is not numeric.
        return TemplateCache.INSTANCE.updateCollect(3, templateId.toInt(), flag)
    }
}
