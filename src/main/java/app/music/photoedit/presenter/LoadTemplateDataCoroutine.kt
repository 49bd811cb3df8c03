/*
 * Suspending function object that loads the template items for the MUSIC_PICTURE effect type from
 * the shared StickerCacheManager instance, returning them grouped under string keys.
 */
package app.music.photoedit.presenter

import app.filter.panel.EffectType
import app.filter.panel.StickerCacheManager
import app.filter.panel.TemplateItem
import kotlinx.coroutines.CoroutineScope

class LoadTemplateDataCoroutine : suspend (CoroutineScope) -> Map<String, List<TemplateItem>> {
    override suspend fun invoke(scope: CoroutineScope): Map<String, List<TemplateItem>> =
        StickerCacheManager.INSTANCE.loadCategoryMap(EffectType.MUSIC_PICTURE)
}
