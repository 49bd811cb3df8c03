/*
 * Flattens filter groups into one indexed list for an ImageList, recording each group's name and
 * the inclusive start and end positions of its filters, so positions and groups can be mapped to
 * each other. loadData rebuilds these three collections from one of two sources. With no shared
 * filterMap, it uses the Original filter plus local filters. With a non-empty filterMap, it uses
 * the Original filter plus camera groups that merge local and filterMap entries. It then turns the
 * id given earlier to setFilterId into selectedIndex. loadFilterMap fills the companion filterMap,
 * which all instances share, and launches a coroutine on this helper's MainScope; cancelLoading
 * cancels that scope and drops it.
 */
package app.filter.view

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import android.content.Context
import app.gallery.preview2.ImageList
import app.filter2.FilterCache
import app.filter2.FilterCallbackAdapter
import app.filter2.FilterInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class FilterViewHelper : ImageList {

    // Scope for background loading
    private var scope: CoroutineScope? = MainScope()

    private val groupNames = mutableListOf<String>()
    private val filters = mutableListOf<FilterInfo>()
    /**
     * Key is the group's position in groupNames; the value holds the inclusive first and last
     * positions of its filters, e.g. Original at (0,0) followed by a three-filter group at (1,3).
     */
    private val groupRanges = mutableMapOf<Int, Pair<Int, Int>>()

    // Currently selected
    private var selectedIndex = -1

    // Selected filter ID from caller
    private var filterId = -1

    // Set once the groups were built from filterMap
    private var originalOnly = false

    override fun getCount(): Int {
        return filters.size
    }

    override fun getItem(position: Int): FilterInfo? {
        return filters.getOrNull(position)
    }

    /**
     * Returns -1 when the group has no recorded range, as before loadData runs.
     */
    fun getGroupStart(group: Int): Int {
        return groupRanges[group]?.first ?: -1
    }

    fun getGroupNames(): List<String> {
        return groupNames
    }

    fun getFilters(): List<FilterInfo> {
        return filters
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    /**
     * Check if the selected filter lies in the given group
     */
    fun isSelectedInGroup(group: Int): Boolean {
        // Only the entry whose key equals group can match, and ranges start at 0 or above, so an
        // unset selectedIndex of -1 always gives false.
        for (key in groupRanges.keys) {
            groupRanges[key]?.let {
                if (selectedIndex >= it.first && selectedIndex <= it.second && group == key) {
                    return true
                }
            }
        }
        return false
    }

    fun getGroupIndex(position: Int): Int {
        var groupIndex = -1
        for (key in groupRanges.keys) {
            groupRanges[key]?.let {
                if (position in it.first..it.second) {
                    groupIndex = key
                }
            }
        }
        return groupIndex
    }

    fun setFilterId(id: Int) {
        filterId = id
    }

    fun getSelectedFilter() = filters.getOrNull(selectedIndex)

    /**
     * loadData sets originalOnly when it builds from filterMap and nothing clears it, so this is
     * true only while filterMap is non-empty and that branch has not yet run on this instance.
     */
    fun hasCameraFilters() = !originalOnly && !filterMap.isNullOrEmpty()

    fun getSafeSelectedIndex(): Int {
        // Falls back to position 1 when nothing is selected, without checking it against getCount.
        return if (selectedIndex < 0) 1 else selectedIndex
    }

    fun indexOfFilter(filter: FilterInfo): Int {
        // Matches by id rather than identity and returns the first hit.
        filters.forEachIndexed { index, filterInfo ->
            if (filterInfo.id == filter.id) {
                return index
            }
        }
        return -1
    }

    /**
     * Load group & filter data
     */
    fun loadData() {
        val localFilterMap = FilterCache.INSTANCE.getLocalFilterMap()
        // The three collections are cleared together so names, ranges and filters stay aligned;
        // selectedIndex is not reset here.
        groupNames.clear()
        filters.clear()
        groupRanges.clear()

        // Map from local filters (default)
        if (filterMap.isNullOrEmpty()) {
            // mutableMapOf keeps insertion order, so Original is group 0 and the local groups
            // follow in localFilterMap's order.
            val map = mutableMapOf<String, List<FilterInfo>>()
            map["Original"] = listOf(FilterCache.INSTANCE.getOriginalFilter())
            map.putAll(localFilterMap)

            for (entry in map) {
                // Empty groups are skipped, so group indexes stay contiguous and no range is
                // empty; e.g. with one filter already added, a four-filter group gets (1,4).
                if (entry.value.isNotEmpty()) {
                    // Add Range Group item
                    groupRanges[groupNames.size] = Pair(filters.size, (filters.size + entry.value.size - 1))
                    // Add Group
                    groupNames.add(entry.key)
                    // Add Filters
                    filters.addAll(entry.value)
                }
            }
        } else {
            // Map from filterMap
            originalOnly = true
            // Original filter
            groupRanges[groupNames.size] = Pair(filters.size, filters.size)
            groupNames.add("Original")
            filters.addAll(listOf(FilterCache.INSTANCE.getOriginalFilter()))
            // Group filters
            val groupMap = FilterCache.INSTANCE.getCameraGroups()
            for (entry in groupMap) {
                val localList = localFilterMap[entry.value.name] ?: mutableListOf()
                val cameraList = filterMap?.get(entry.value.name) ?: mutableListOf()
                // A group found in neither map is skipped; otherwise its range spans local then
                // camera filters, e.g. start 1 with 2 local and 3 camera gives 1+2-1+3, so (1,5).
                if ((localList.size + cameraList.size) > 0) {
                    // Add Range Group item
                    groupRanges[groupNames.size] = Pair(filters.size, (filters.size + localList.size - 1 + cameraList.size))
                    // Add Group
                    groupNames.add(entry.value.name)
                    // Add local filters
                    if (localList.isNotEmpty()) {
                        filters.addAll(localList)
                    }
                    // Add filters from filterMap
                    if (cameraList.isNotEmpty()) {
                        filters.addAll(cameraList)
                    }
                }
            }
        }

        // Selected index
        if (filterId > -1) {
            // The first filter with a matching id wins; if none matches, selectedIndex keeps its
            // earlier value.
            for ((index, filter) in filters.withIndex()) {
                if (filter.id == filterId) {
                    selectedIndex = index
                    return
                }
            }
        }
    }

    fun loadFilterMap() {
        filterMap = FilterCache.INSTANCE.getFilterMap(16)
        // launch background loading of filters
        scope?.launch(Dispatchers.Main, block = FilterLoadCoroutine())
    }

    fun isEmpty(): Boolean {
        return groupNames.size == 0 || filters.size == 0
    }

    /**
     * Check and load filter
     */
    fun checkAndLoadFilter(context: Context, filter: FilterInfo, callback: ActionSink?) {
        val activity: Activity? = if (context is Activity) context else null
        // A non-Activity context returns without notifying callback.
        if (activity == null) return

        // Without write-storage permission the filter gets state 4 and goes to onRemove instead of
        // being downloaded.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            filter.filterState = 4
            callback?.onRemove(filter)
            return
        }

        // Registers the filter before the download starts and gives the wrapping callback this
        // filter through setFilter.
        FilterCache.INSTANCE.registerFilter(filter)
        val loadCallback: FilterCallbackAdapter = FilterLoadCallback(callback)
        loadCallback.setFilter(filter)
        FilterCache.INSTANCE.downloadFilter(context, filter, loadCallback)
    }

    /**
     * Set selected filter strength
     */
    fun setFilterStrength(value: Float, selectedIndex: Int) {
        // The parameter selectedIndex shadows the field: the selected filter comes from the field,
        // while the parameter indexes groupNames.
        val filter = getSelectedFilter()
        filter?.let {
            // Converts a 0–100 value to a fraction, e.g. 75 becomes 0.75.
            it.percent = value / 100f
        }

        // Matching filter in filterMap
        val groupName = groupNames.getOrNull(selectedIndex) ?: return
        // Applies the same strength to the first filter in that filterMap group whose id equals
        // filterId; if the group or id is absent, nothing changes.
        filterMap?.get(groupName)?.let {
            for (f in it) {
                if (f.id == filterId) {
                    f.percent = value / 100f
                    break
                }
            }
        }
    }

    fun cancelLoading() {
        // Nulling the scope makes later loadFilterMap launches do nothing and makes repeat calls
        // no-ops.
        scope?.let {
            it.cancel()
            scope = null
        }
    }

    companion object {
        // Filters loaded by loadFilterMap
        internal var filterMap: Map<String, List<FilterInfo>>? = null
    }
}
