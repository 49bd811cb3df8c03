/*
 * Shows a horizontal list of watermark items beneath a scrollable row of group tabs, and keeps the
 * two in step. loadWatermarks fetches a map from group name to items on the IO dispatcher.
 * setWatermarks then builds one text tab per group, hands the flattened item list to the adapter
 * and scrolls to the adapter's filter key. Tapping a tab scrolls the list to that group's first
 * item, and scrolling the list highlights the tab of the first visible item; autoScroll switches
 * that second sync off while a programmatic scroll runs. Item taps pass through onItemClick, which
 * may set the adapter's filter text.
 */
package norvenix

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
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
import app.feed.holder.WatermarkBean
import app.font.picker.item.FontAdapter as LoadingState
import app.imaging.bitmap.DensityUtils
import com.normetra.cameraorpcts.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WatermarkTabView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), View.OnClickListener {
    private var tabLayout: LinearLayout? = null
    private var tabScrollView: HorizontalScrollView? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Extra space, in pixels, added before the first list item; the last item gets the same space
     * after it, and scrollItemsTo counts it when scrolling from position 0.
     */
    internal val edgeMargin = DensityUtils.dipToPx(context, 14f)

    private var loadingState: LoadingState? = null
    private var watermarkScope: CoroutineScope? = null
    /**
     * Tag of the tab that is currently coloured as selected; highlightTab sets it only when some
     * tab's tag matches.
     */
    private var selectedKey: String? = null
    /**
     * When false, list scrolling does not move the tab row; scrollToItem clears it and the scroll
     * listener sets it again on drag or idle.
     */
    internal var autoScroll = true

    private var watermarkMap: Map<String, List<WatermarkBean>>? = null
    /**
     * Every group's items joined in the map's key order, so list positions map straight to entries
     * here.
     */
    internal var watermarkList: MutableList<WatermarkBean>? = null
    var onWatermarkClick: ((WatermarkBean) -> Unit)? = null

    init {
        initViews()
    }

    private fun initViews() {
        View.inflate(context, R.layout.d1, this)

        tabLayout = findViewById(R.id.u1)
        (tabLayout?.layoutParams as? FrameLayout.LayoutParams)?.apply {
            leftMargin = 0
            rightMargin = 0
        }

        // Hides the divider that the inflated layout provides.
        findViewById<View>(com.bytedance.sdk.openadsdk.R.id.line)!!.visibility = GONE
        tabScrollView = findViewById(R.id.aro)

        recyclerView = findViewById<RecyclerView>(R.id.amn)!!.apply {
            (layoutParams as? LinearLayout.LayoutParams)?.apply {
                leftMargin = 0
                rightMargin = 0
            }
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Guards against stacking a second decoration, which would double the edge spacing.
            if (itemDecorationCount == 0) {
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        super.getItemOffsets(outRect, view, parent, state)
                        val position = parent.getChildAdapterPosition(view)
                        when {
                            // Because when stops at the first match, a list with one item gets
                            // only the left margin, not the right.
                            position == 0 -> outRect.left = edgeMargin.toInt()
                            parent.adapter != null && position + 1 == parent.adapter?.itemCount -> outRect.right = edgeMargin.toInt()
                        }
                    }
                })
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Setting the flag back on drag or idle hands tab syncing back to manual
                    // scrolling once a programmatic scroll has started or settled.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                        autoScroll = true
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (!autoScroll) return
                    val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    val position = lm.findFirstVisibleItemPosition()
                    val key = watermarkList?.getOrNull(position)?.key ?: return
                    // Highlights and reveals the tab of the group that owns the first visible
                    // item.
                    scrollToTab(key)
                }
            })
            loadingState = LoadingState().apply {
                // The listener receives both the adapter and this view.
                setItemClickListener(WatermarkItemClickListener(this, this@WatermarkTabView))
            }
            adapter = loadingState
        }
    }

    override fun onClick(v: View) {
        val tabKey = v.tag as? String ?: return
        // A tab jumps to the first item of its group, or to the start of the list when the group is
        // empty or unknown.
        val key = watermarkMap?.get(tabKey)?.firstOrNull()?.key
        scrollToItem(key)
    }

    fun scrollToItem(key: String?) {
        autoScroll = false
        scrollToTab(key)
        if (key.isNullOrBlank()) {
            recyclerView?.scrollToPosition(0)
            return
        }
        // indexOfLast picks the last item with a matching key; with no list loaded the index falls
        // back to 0.
        val index = watermarkList?.indexOfLast { it.key == key } ?: 0
        val pos = if (index == -1) 0 else index
        scrollItemsTo(pos)
    }

    internal fun scrollToTab(key: String?) {
        val tabLayout = tabLayout ?: return
        val size = tabLayout.childCount
        val entity = if (key.isNullOrBlank()) watermarkList?.firstOrNull()
        else watermarkList?.find { it.key == key }
        entity ?: return
        // Skips the tab work when the entity's topicName equals the key already highlighted.
        if (selectedKey == entity.topicName) return
        // 标签下标与类型的序号对应
        val index = entity.dataType.ordinal
        if (index !in 0 until size) return
        val view = tabLayout.getChildAt(index)
        highlightTab(view?.tag.toString())
        // The tab row's scroll offset is the sum of the widths of all earlier tabs; for example,
        // with tabs 80 and 120 pixels wide, tab index 2 scrolls to 200.
        var left = 0
        if (index > 0) {
            for (i in 0 until index) {
                left += tabLayout.getChildAt(i)?.width ?: 0
            }
        }
        tabScrollView?.scrollTo(left, 0)
    }

    private fun highlightTab(key: String) {
        val tabLayout = tabLayout ?: return
        val size = tabLayout.childCount
        for (i in 0 until size) {
            val tag = tabLayout.getChildAt(i).tag.toString()
            // Every child of the tab row is cast to TextView, so only TextViews may be added to
            // it.
            val tabView = tabLayout.getChildAt(i) as TextView
            if (tag == key) {
                selectedKey = tag
                tabView.setTextColor(ContextCompat.getColor(context, R.color.gn))
            } else {
                tabView.setTextColor(ContextCompat.getColor(context, R.color.gy))
            }
        }
    }

    fun release() {
        loadingState?.setFilterText(null)
        // The next loadWatermarks call creates a fresh MainScope, because the field is cleared
        // here.
        watermarkScope?.cancel()
        watermarkScope = null
    }

    internal fun setWatermarks(tabs: Map<String, List<WatermarkBean>>, types: String?) {
        watermarkMap = tabs
        watermarkList = mutableListOf()
        // Clearing the old tabs first means the tab indices line up again with the new map's key
        // order.
        tabLayout?.removeAllViews()

        val paddingStart = DensityUtils.dpToPx(context, 14f).toInt()
        val paddingEnd = DensityUtils.dpToPx(context, 10f).toInt()
        watermarkMap?.keys?.forEach { key ->
            val items = tabs[key] ?: return
            watermarkList?.addAll(items)

            val tabView = TextView(context).apply {
                text = key
                isClickable = true
                setOnClickListener(this@WatermarkTabView)
                tag = key
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setPadding(paddingStart, 0, paddingEnd, 0)
            }
            tabLayout?.addView(tabView)
        }
        if (types.isNullOrBlank()) {
            // A blank key clears the filter before the new data arrives.
            loadingState?.setFilterText(null)
        }
        loadingState?.replaceData(watermarkList.orEmpty())
        loadingState?.setFilterText(types)
        highlightTab(selectedKey.orEmpty())

        // The delay lets the new tabs and items lay out first, because scrollToTab reads tab
        // widths and the list's visible positions.
        postDelayed({ scrollToItem(loadingState?.getFilterText()) }, 100)
    }

    private fun scrollItemsTo(position: Int) {
        val lm = recyclerView?.layoutManager as? LinearLayoutManager
        val firstPos = lm?.findFirstVisibleItemPosition() ?: 0
        // A target at or before the first visible item can use smoothScrollToPosition directly;
        // for a target further on, the distance is estimated below.
        if (position <= firstPos) {
            recyclerView?.smoothScrollToPosition(position)
            return
        }

        // 按条目类型估算需要滚动的距离
        val itemWidth = DensityUtils.dipToPx(context, 72f)
        val textWidth = DensityUtils.dipToPx(context, 148f)

        var scrollX = 0f
        var start = firstPos
        // A fully visible first item is counted from its own position, plus the edge margin when
        // it is item 0. A partly visible one contributes only its right edge and is then skipped.
        if (lm != null && firstPos == lm.findFirstCompletelyVisibleItemPosition()) {
            if (firstPos == 0) {
                scrollX = edgeMargin
            }
        } else {
            val firstView = lm?.findViewByPosition(firstPos)
            scrollX = firstView?.right?.toFloat() ?: 0f
            start = firstPos + 1
        }

        for (i in start until position) {
            val entity = watermarkList?.getOrNull(i) ?: continue
            // Each item passed adds 72 dp for CUSTOM_IMAGE and 148 dp for other types. At density
            // 1, with a partly visible first item whose right edge is 40 pixels and two text items
            // before the target, the scroll is 40 + 148 + 148 = 336 pixels.
            scrollX += if (entity.dataType == DataType.CUSTOM_IMAGE) itemWidth else textWidth
        }
        recyclerView?.smoothScrollBy(scrollX.toInt(), 0)
    }

    internal fun onItemClick(item: WatermarkBean) {
        val key = item.key
        // A repeat tap on the item that is already the filter does nothing.
        if (key == loadingState?.getFilterText()) return
        scrollToTab(key)
        onWatermarkClick?.invoke(item)

        // The keys "add" and "0", and items for which FontUtils.check returns true, still reach
        // onWatermarkClick but never become the filter.
        if (item.key == "add" || item.key == "0") return
        if (FontUtils.check(item)) return
        // NAME and SOCIAL items become the filter only once saved text exists for their key.
        if ((item.dataType == DataType.NAME || item.dataType == DataType.SOCIAL)
            && FontUtils.getSavedText(key).isBlank()
        ) {
            return
        }
        loadingState?.setFilterText(key)
    }

    fun loadWatermarks(key:String?) {
        // Reuses one scope across calls so that release can cancel any load still in flight.
        val scope = watermarkScope ?: MainScope().also {
            watermarkScope = it
        }
        scope.launch {
            val tabs = withContext(Dispatchers.IO, WatermarkMapFetcher())
            // Runs back on the main dispatcher of MainScope, so the views are changed on the UI
            // thread.
            setWatermarks(tabs, key)
        }
    }
}
