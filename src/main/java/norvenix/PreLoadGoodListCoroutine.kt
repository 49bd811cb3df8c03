/*
 * Invoked as a suspend function, it runs a VipGoodsGroupsFetcher block on the IO dispatcher and
 * prints any Exception instead of rethrowing it.
 */
package norvenix

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//预加载首页商品
class PreLoadGoodListCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // 在 IO 调度器上执行加载
            withContext(Dispatchers.IO, VipGoodsGroupsFetcher())
        } catch (e: Exception) {
            // Nothing is rethrown, so the caller returns normally even when the fetch fails.
            e.printStackTrace()
        }
    }
}
