package app.filter.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * loadData()의 코루틴 본문: 필터 맵이 비어 있으면 IO 디스패처에서 불러와 저장하고,
 * 아니면 후속 블록을 실행한다. 예외는 무시한다.
 */
class FilterLoadCoroutine : suspend (CoroutineScope) -> Unit {
    /**
     * A null or empty filter map is reloaded on the IO dispatcher and stored; any exception leaves
     * the map unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val map = FilterViewHelper.filterMap
            if (map != null && map.isNotEmpty()) {
                // A non-empty map is not reloaded; only the follow-up block runs.
                withContext(Dispatchers.IO, FilterLoadBlock())
            } else {
                FilterViewHelper.filterMap = withContext(Dispatchers.IO, FilterLoadBlockStep())
            }
        } catch (ignored: Exception) {
        }
    }
}
