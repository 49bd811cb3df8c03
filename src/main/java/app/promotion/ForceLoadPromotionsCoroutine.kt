/*
 * Forces a promotion fetch on the IO dispatcher, first filling PromotionManager's type list with
 * defaults if it is empty, then reports success to an optional callback. The scope argument is
 * unused. The callback runs after withContext returns, so it runs on the caller's dispatcher
 * rather than IO.
 */
package app.promotion

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ForceLoadPromotionsCoroutine(
    private val context: Context,
    private val callback: ((Boolean) -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val res = withContext(Dispatchers.IO) {
            try {
                // Fall back to the default banner types when none are set
                if (PromotionManager.lastTypeList.isEmpty()) {
                    PromotionManager.lastTypeList.add(0)
                    PromotionManager.lastTypeList.add(3)
                    PromotionManager.lastTypeList.add(4)
                    PromotionManager.lastTypeList.add(5)
                    PromotionManager.lastTypeList.add(6)
                    PromotionManager.lastTypeList.add(7)
                    PromotionManager.lastTypeList.add(8)
                    PromotionManager.lastTypeList.add(9)
                    PromotionManager.lastTypeList.add(10)
                    PromotionManager.lastTypeList.add(12)
                    PromotionManager.lastTypeList.add(11)
                }
                // The defaults stay in PromotionManager.lastTypeList, so later calls reuse them.
                PromotionManager.fetchPromotions(
                    context,
                    PromotionManager.lastTypeList,
                    false,
                    true
                )
                // True only means fetchPromotions returned without throwing.
                true
            } catch (e: Exception) {
                // Any Exception from filling the list or fetching becomes false instead of
                // propagating.
                false
            }
        }
        if (callback != null) callback(res)
    }
}
