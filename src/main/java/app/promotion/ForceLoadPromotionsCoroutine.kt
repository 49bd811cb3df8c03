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
        // Seeding and loading run on the IO dispatcher.
        val res = withContext(Dispatchers.IO) {
            try {
                // Fall back to the default banner types when none are set
                if (PromotionManager.promotions.isEmpty()) {
                    PromotionManager.promotions.add(0)
                    PromotionManager.promotions.add(3)
                    PromotionManager.promotions.add(4)
                    PromotionManager.promotions.add(5)
                    PromotionManager.promotions.add(6)
                    PromotionManager.promotions.add(7)
                    PromotionManager.promotions.add(8)
                    PromotionManager.promotions.add(9)
                    PromotionManager.promotions.add(10)
                    PromotionManager.promotions.add(12)
                    PromotionManager.promotions.add(11)
                }
                // Loads with the shared promotions list itself, so the defaults added above stay
                // in the manager afterwards.
                PromotionManager.loadPromotions(
                    context,
                    PromotionManager.promotions,
                    false,
                    true
                )
                true
            } catch (e: Exception) {
                // Any exception from seeding or loading reports false to the callback instead of
                // propagating.
                false
            }
        }
        // Runs after withContext returns, back on the caller's dispatcher, not on IO.
        if (callback != null) callback(res)
    }
}
