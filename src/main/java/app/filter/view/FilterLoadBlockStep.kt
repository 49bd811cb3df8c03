/*
 * Same body as FilterLoadBlock: when invoked with any scope, it suspends on
 * FilterCache.INSTANCE.loadFilterMap(16) and returns that grouped filter map.
 */
package app.filter.view

import app.filter2.FilterCache
import app.filter2.FilterInfo
import kotlinx.coroutines.CoroutineScope

// Loads all filters in the background
class FilterLoadBlockStep : suspend (CoroutineScope) -> Map<String, List<FilterInfo>> {

    override suspend fun invoke(scope: CoroutineScope): Map<String, List<FilterInfo>> {
        return FilterCache.INSTANCE.loadFilterMap(16)
    }
}
