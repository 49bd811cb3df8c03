package norvenix

import app.camera.util.VipRepository
import com.filter.camera.lite.utils.VipGoodsGroup
import kotlinx.coroutines.CoroutineScope

// Suspend block used by the goods list preload; returns the VIP goods groups.
class VipGoodsGroupsFetcher : suspend (CoroutineScope) -> List<VipGoodsGroup> {

    /**
     * Runs in the launching scope and returns whatever groups the manager loads, possibly an empty
     * list.
     */
    override suspend fun invoke(scope: CoroutineScope): List<VipGoodsGroup> {
        return VipRepository.INSTANCE.fetchGoodsGroups()
    }
}
