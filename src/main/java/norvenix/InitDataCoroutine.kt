/*
 * A suspend function object that loads the category map for the menu's resource type and sets the
 * state layout to match. It shows LOADING first and reads the data on the IO dispatcher. Back in
 * the caller's context, it shows EMPTY, or shows DATA and passes the data and screen width to the
 * menu.
 */
package norvenix

import app.net3.ApiException
import app.filter.panel.StickerCacheManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 初始化数据加载
 */
internal class InitDataCoroutine(
    private val state: StateLayout,
    private val menu: SpiralMenuView,
    private val screenWidth: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        state.setLayoutState(StateLayout.LayoutState.LOADING)

        try {
            // 在 IO 线程加载数据
            val data = withContext(Dispatchers.IO) {
                StickerCacheManager.INSTANCE.loadCategoryMap(menu.mResourceType)
            }

            if (data.isEmpty()) {
                state.setLayoutState(StateLayout.LayoutState.EMPTY)
            } else {
                state.setLayoutState(StateLayout.LayoutState.DATA)
                menu.populateGroups(data, screenWidth)
            }
        } catch (e: ApiException) {
            state.setLayoutState(StateLayout.LayoutState.ERROR)
        }
    }
}
