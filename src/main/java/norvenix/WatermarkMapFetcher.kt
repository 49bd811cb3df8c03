/*
 * Suspending loader that ignores its scope and returns FontUtils' string-keyed map of watermark
 * lists.
 */
package norvenix

import app.feed.holder.FontUtils
import app.feed.holder.WatermarkBean
import kotlinx.coroutines.CoroutineScope

class WatermarkMapFetcher : suspend (CoroutineScope) -> Map<String, List<WatermarkBean>> {

    override suspend fun invoke(scope: CoroutineScope): Map<String, List<WatermarkBean>> {
        return FontUtils.loadWatermarkMap()
    }
}
