/*
 * Shows a scrollable row of text tabs above a horizontal list of watermark items and keeps the two
 * in step. loadData reads a map of tab names to item lists on the IO dispatcher. setData then
 * joins those lists into one adapter list, in the map's key order, and builds one tab per key.
 * Scrolling the list highlights and reveals the tab of the first visible item, and tapping a tab
 * or selecting a key scrolls the list. canSyncScroll is cleared during these programmatic scrolls
 * so that the list's own scroll callbacks don't move the tabs back. The coroutine scope is created
 * on demand and cancelled on detach, and a load cut off that way runs again on the next attach.
 */
package norvenix

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.holder.DataType
import app.feed.holder.FontUtils
import app.feed.holder.WatermarkAdapter
import app.feed.holder.WatermarkBean
import app.ui.notch.BaseAdapter
import app.imaging.bitmap.DensityUtils
import com.normetra.cameraorpcts.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WatermarkListView : LinearLayout, View.OnClickListener {
    /**
     * Pixel value of 14 dp, used as the inset before the first item and after the last, and as the
     * leading term of the forward scroll estimate.
     */
    private val edgePadding: Float
    /**
     * All tabs' items joined in map key order; this is the list given to replaceData, so its
     * indexes are the adapter positions.
     */
    private var dataList: MutableList<WatermarkBean>? = null
    /**
     * False while a scroll started by selectTab runs; the scroll listener sets it back on drag or
     * idle.
     */
    private var canSyncScroll = true
    /**
     * Tag of the highlighted tab; only highlightTab writes it.
     */
    private var selectedKey: String? = null
    private var tabMap: Map<String, List<WatermarkBean>>? = null
    private var coroutineScope: CoroutineScope? = null
    /**
     * Stays true from loadData until the result arrives, so a load cancelled by a detach can be
     * rerun with pendingLoadKey.
     */
    private var loadPending = false
    private var pendingLoadKey: String? = null


    private var recyclerView: RecyclerView? = null

    private var tabContainer: LinearLayout? = null

    private var tabScroll: HorizontalScrollView? = null

    private var adapter: WatermarkAdapter? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        edgePadding = DensityUtils.dipToPx(context, 14F)


        initView()
    }

    override fun onClick(v: View) {
        // A tab's tag is its map key, so a tap selects the first item of that tab's list; a view
        // without a String tag is ignored.
        selectTab(tabMap?.get(v.tag as? String ?: return)?.firstOrNull()?.key)
    }

    fun smoothScrollToPosition(position: Int) {
        val linearLayoutManager = recyclerView?.layoutManager as? LinearLayoutManager
        val firstVisiblePosition = linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
        // A target at or before the first visible item uses the built-in scroll; a forward target
        // gets a pixel distance computed here, which brings it to about where the first visible
        // item starts.
        if (position <= firstVisiblePosition) {
            recyclerView?.smoothScrollToPosition(position)
        } else {
            // Scroll distance is estimated from the fixed item widths
            val padding = edgePadding
            val stickerItemSize = DensityUtils.dipToPx(context, 72F)
            val uwTextItemSize = DensityUtils.dipToPx(context, 148F)
            var scrollX = 0F

            // When the first visible item is fully shown, the distance is the widths of the items
            // from it up to the target. At position 0 the leading padding is added too.
            // For example, first 0, target 3, items 0 to 2 text: 14 + 148 + 148 + 148 = 458 dp.
            if (firstVisiblePosition == linearLayoutManager?.findFirstCompletelyVisibleItemPosition()) {
                if (firstVisiblePosition == 0) {
                    scrollX = padding
                }
                for (index in firstVisiblePosition until position) {
                    // Indexes past the end of the list add no width.
                    val item = dataList?.getOrNull(index) ?: continue
                    scrollX +=
                        if (item.dataType == DataType.CUSTOM_IMAGE) stickerItemSize else uwTextItemSize
                }
            } else {
                // When the first visible item is cut off, its right edge is what is left to scroll
                // past it. Widths of the items after it are then added up to the target, for
                // example a right edge of 60 px with first 2 and target 4 gives 60 px plus item
                // 3's width.
                scrollX = linearLayoutManager?.findViewByPosition(firstVisiblePosition)?.right?.toFloat() ?: 0F
                for (index in firstVisiblePosition + 1 until position) {
                    val item = dataList?.getOrNull(index) ?: continue
                    scrollX +=
                        if (item.dataType == DataType.CUSTOM_IMAGE) stickerItemSize else uwTextItemSize
                }
            }
            recyclerView?.smoothScrollBy(scrollX.toInt(), 0)
        }
    }

    fun selectTab(key: String?) {

        // Cleared before scrolling so that the list's scroll callbacks leave the tab strip where
        // scrollToTab puts it.
        canSyncScroll = false
        scrollToTab(key)

        // A blank key jumps to the start with no animation.
        if (key.isNullOrBlank()) {
            recyclerView?.scrollToPosition(0)
            return
        }

        val list = dataList
        // The last item with the key is used; a key not found scrolls to position 0.
        val index = list?.indexOfLast { it.key == key } ?: -1
        smoothScrollToPosition(if (index == -1) 0 else index)
    }


    /**
     * Highlights the tab at the ordinal of the item's dataType and scrolls the strip by the summed
     * widths of the tabs before it, for example 80 + 100 = 180 px for index 2. A blank key uses
     * the first item.
     */
    fun scrollToTab(key: String?) {
        val tabs = tabContainer ?: return
        val tabCount = tabs.childCount
        val bean = if (key.isNullOrBlank()) {
            // With no data, or no item with the key, nothing changes.
            dataList?.firstOrNull() ?: return
        } else {
            dataList?.firstOrNull { it.key == key } ?: return
        }
        if (bean.topicName == selectedKey) {
            return
        }
        // Tabs are laid out in the order of the item types
        val index = bean.dataType.ordinal
        // Ordinals with no matching tab leave the tabs as they are.
        if (index !in 0 until tabCount) {
            return
        }
        val tabView = tabs.getChildAt(index)
        highlightTab(tabView?.tag.toString())
        var allWidth = 0
        if (index > 0) {
            for (i in 0 until index) {
                allWidth += tabs.getChildAt(i)?.width ?: 0
            }
        }
        tabScroll?.scrollTo(allWidth, 0)
    }

    fun setData(map: Map<String, List<WatermarkBean>>, key: String?) {
        tabMap = map
        dataList = mutableListOf()
        val padding = DensityUtils.dp(context, 14F).toInt()
        val paddingV = DensityUtils.dp(context, 10F).toInt()
        // Tabs are rebuilt from scratch each call, and dataList was reset above, so nothing stays
        // from an earlier call.
        tabContainer?.removeAllViews()
        tabMap?.keys?.forEach { tabKey ->
            val list = map[tabKey] ?: return
            dataList?.addAll(list)
            tabContainer?.addView(TextView(context).apply {
                text = tabKey
                isClickable = true
                setOnClickListener(this@WatermarkListView)
                tag = tabKey
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                // 14 dp before the text, 10 dp after it and none above or below; the minimum
                // height and width centre it.
                setPadding(padding, 0, paddingV, 0)
                // a tab is a finger's size, its word at its centre
                minHeight = DensityUtils.dp(context, 48F).toInt()
                minWidth = minHeight
                gravity = Gravity.CENTER
            })
        }
        // A blank key first clears the selection, and replaceData comes before setSelectedKey, so
        // the key is set against the new items.
        if (key.isNullOrBlank()) {
            adapter?.setSelectedKey(null)
        }
        adapter?.replaceData(dataList ?: emptyList())
        adapter?.setSelectedKey(key)

        // Applies the previously highlighted tab to the rebuilt tabs.
        highlightTab(selectedKey ?: "")
        // Tab widths and item views are only measured after layout, so the tab and list scroll for
        // the adapter's selected key is delayed 100 ms.
        postDelayed({
            selectTab(adapter?.getSelectedKey())
        }, 100L)
    }


    /**
     * Colours each tab: the tab whose tag equals the key gets R.color.gn and becomes selectedKey,
     * the others get R.color.gy. If no tab matches, selectedKey keeps its value.
     */
    fun highlightTab(key: String) {
        val tabs = tabContainer ?: return
        val count = tabs.childCount
        for (i in 0 until count) {
            val tabKey = tabs.getChildAt(i).tag.toString()
            // Every child is a TextView, since setData adds only those.
            val tab = tabs.getChildAt(i) as TextView
            if (tabKey == key) {
                selectedKey = tabKey
                tab.setTextColor(ContextCompat.getColor(context, R.color.gn))
            } else {
                tab.setTextColor(ContextCompat.getColor(context, R.color.gy))
            }
        }
    }

    fun loadData(key: String?) {
        if (coroutineScope == null) {
            coroutineScope = MainScope()
        }
        loadPending = true
        pendingLoadKey = key
        // The map is read off the main thread, while loadPending and setData run on the main
        // dispatcher of MainScope.
        coroutineScope?.launch {
            val map = withContext(Dispatchers.IO) {
                FontUtils.loadWatermarkMap()
            }
            loadPending = false
            setData(map, key)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a load cut off by a detach (which drops the scope) is run again; one still
        // running from before the first attach is left to finish.
        if (loadPending && coroutineScope == null) {
            loadData(pendingLoadKey)
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops a load still running; loadPending stays true, so onAttachedToWindow
        // starts it again.
        coroutineScope?.cancel()
        coroutineScope = null
        super.onDetachedFromWindow()
    }

    /**
     * Called for each tapped item except the one already selected, including items that are then
     * not selected.
     */
    var onWatermarkClick: ((WatermarkBean) -> Unit)? = null

    fun onItemClick(it: WatermarkBean) {
        // Tab sync and the callback come before the checks, so the "add" item and items for which
        // FontUtils.check returns true move the tabs but are never selected.
        if (it.key == adapter?.getSelectedKey()) return
        scrollToTab(it.key)
        onWatermarkClick?.invoke(it)
        if (it.key == "add") {
            return
        }
        if (FontUtils.check(it)) {
            return
        }
        // Name and social items are not selected while their text is blank
        if (it.dataType == DataType.NAME || it.dataType == DataType.SOCIAL) {
            if (FontUtils.getSavedText(it.key).isBlank()) {
                return
            }
        }
        adapter?.setSelectedKey(it.key)
    }

    private fun initView() {
        // Inflates the layout, removes the side margins of the tab row and list, and wires the
        // horizontal list, its edge insets, the scroll listener and the adapter.
        inflate(context, R.layout.nc, this)
        tabContainer = findViewById<LinearLayout>(R.id.u1)
        tabContainer?.apply {
            val params = layoutParams as? FrameLayout.LayoutParams
            params?.leftMargin = 0
            params?.rightMargin = 0
        }
        findViewById<View>(com.bytedance.sdk.openadsdk.R.id.line)!!.visibility = View.GONE
        tabScroll = findViewById<HorizontalScrollView>(R.id.aro)
        recyclerView = findViewById<RecyclerView>(R.id.amn)!!.apply {
            var params = layoutParams as? LinearLayout.LayoutParams
            params?.leftMargin = 0
            params?.rightMargin = 0
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Adding the decoration only when there is none keeps the insets from being added
            // twice.
            if (itemDecorationCount == 0) {
                addItemDecoration(object : androidx.recyclerview.widget.RecyclerView.ItemDecoration(
                ) {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        // The first item gets the left inset and the last the right one; with a
                        // single item, position 0 matches first, so it gets only the left inset.
                        when (parent.getChildAdapterPosition(view)) {
                            0 -> {
                                outRect.left = edgePadding.toInt()
                            }
                            parent.adapter?.itemCount?.minus(1) -> {
                                outRect.right = edgePadding.toInt()
                            }
                            else -> {}
                        }
                    }
                })
            }

            addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: androidx.recyclerview.widget.RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Drag or idle turns syncing back on, so a scroll from selectTab stays
                    // unsynced until it settles or the user takes over.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                        canSyncScroll = true
                    }
                }

                override fun onScrolled(
                    recyclerView: androidx.recyclerview.widget.RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)

                    if (!canSyncScroll) {
                        return
                    }
                    val linearLayoutManager =
                        recyclerView.layoutManager as? LinearLayoutManager ?: return
                    val firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
                    // The first visible item's key picks the tab; a position with no item changes
                    // nothing.
                    var key = dataList?.getOrNull(firstVisiblePosition)?.key ?: return
                    scrollToTab(key)
                }
            })
            adapter = WatermarkAdapter().apply {
                // The clicked position is mapped back to its item through the adapter's data.
                setItemClickListener { _, position -> getData(position)?.let { onItemClick(it) } }
            }.also {
                // The same adapter instance is set on the RecyclerView and kept in this view's
                // field for setData and selection.
                this@WatermarkListView.adapter = it
            }
        }
    }
}
