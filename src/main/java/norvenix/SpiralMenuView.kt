/*
 * Shows a row of group tabs above a horizontal list of template items, and keeps the two in step.
 * populateGroups builds one tab per group and joins the groups' items into allItems for the
 * adapter. Scrolling the list highlights the tab of the first visible item and scrolls the tab
 * strip to it. Tapping a tab scrolls the list to that group's first item. The canUpdateSelection
 * flag keeps list scrolling from moving the tabs during a scroll started by code. A tapped item
 * goes to the gallery listener, the paid-material listener, a download through
 * StickerCacheManager, or straight to onSpiralClick once downloaded.
 */
package norvenix

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normetra.cameraorpcts.R
import com.bramerel.edit.free.widget.CustomLayoutManager
import java.io.File
import java.nio.charset.Charset
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.liulishuo.filedownloader.BaseDownloadTask as DownloadInfo
import app.imaging.bitmap.DensityUtils
import material.model.MaterialKind
import app.ui.dialog3.ResourceNotSupportDialog
import app.camera.ui.edit.filter.spiral.panel.EffectTemplateAdapter
import app.editor.main.common.ui.panel.filter.TemplateDownloadListener as DownloadListener
import app.filter.panel.EffectType
import app.filter.panel.StickerCacheManager
import app.filter.panel.TemplateItem
import app.imaging.bitmap.DialogUtils
import app.common.core.toast.ToastUtil
import app.ui.callback.ViewCallback as PayAdvanceMaterialClickListener
import app.resource.lock.UnlockedResourceStore

class SpiralMenuView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), View.OnClickListener {
    private var tabScrollView: HorizontalScrollView? = null
    private var spiralContainer: LinearLayout? = null
    private var lineView: View? = null
    /**
     * Group name to items, in the map's own iteration order; findGroupIndex counts positions in
     * this order.
     */
    private var groupMap: Map<String, List<TemplateItem>>? = null
    /**
     * Every group's items joined in tab order, so an adapter position indexes straight into this
     * list.
     */
    internal var allItems: MutableList<TemplateItem>? = null
    /**
     * Index of the highlighted tab; the scroll listener compares it with the first visible item's
     * group so it only re-syncs the tabs when the group changes.
     */
    internal var selectedIndex: Int = 0
    internal var selectedSpiralId: String? = null
    private var recyclerView: RecyclerView? = null
    private var scope: CoroutineScope? = null
    internal var menuAdapter: EffectTemplateAdapter? = null
    private var resourceType: EffectType = EffectType.SPIRAL
    /**
     * Cleared before a scroll started by code, so onScrolled does not re-highlight each group the
     * list passes. The scroll listener sets it back on a user drag or when scrolling goes idle.
     */
    internal var canUpdateSelection = true
    var onSpiralClick: ((TemplateItem) -> Unit)? = null
    private var payAdvanceMaterialClickListener: PayAdvanceMaterialClickListener? = null
    private var maskGalleryClickListener: View.OnClickListener? = null
    /**
     * Item and view of the last click that was held back for the paid-material listener;
     * applyPendingItem replays them.
     */
    private var pendingItem: TemplateItem? = null
    private var pendingView: View? = null
    /**
     * Id hash of the most recently clicked item. Download callbacks apply their item only while
     * its hash still equals this, so a download that finishes after the user picked another item
     * does not override that choice.
     */
    internal var selectedHash: Int = 0

    var closeMenu: (() -> Unit)? = null

    /**
     * The setter only stores the type. The adapter receives it in populateGroups, and
     * getSpiralScrollOffset reads it for item width, so set it before populating.
     */
    var mResourceType: EffectType
        get() = resourceType
        set(type) {
            this.resourceType = type
        }

    init {
        initView()
    }

    fun setPayAdvanceMaterialClickListener(listener: PayAdvanceMaterialClickListener?) {
        payAdvanceMaterialClickListener = listener
    }

    fun setMaskGalleryClickListener(listener: View.OnClickListener?) {
        maskGalleryClickListener = listener
    }

    fun setLineVisible(isShow: Boolean) {
        lineView?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Re-runs the held-back click. If the item is still locked and the paid listener is still set,
     * handleItemClick holds it again and asks the listener again.
     */
    fun applyPendingItem() {
        val view = pendingView
        val item = pendingItem
        if (view != null && item != null) {
            handleItemClick(view, item)
        }
    }

    /**
     * Runs from init. The RecyclerView lookup uses !!, so the inflated layout must contain that
     * id.
     */
    fun initView() {
        View.inflate(context, R.layout.nc, this)
        spiralContainer = findViewById(R.id.u1)
        lineView = findViewById(com.bytedance.sdk.openadsdk.R.id.line)
        tabScrollView = findViewById(R.id.aro)
        recyclerView = findViewById<RecyclerView>(R.id.amn)!!.apply {
            val layoutManager =
                CustomLayoutManager(context).apply { isAutoMeasureEnabled = true }
            this.layoutManager = layoutManager
            // Adds the spacing decoration only when none is attached yet, so the list keeps at
            // most one.
            if (this.itemDecorationCount == 0) {
                addItemDecoration(EdgeSpacingDecoration())
            }

            val adapter = EffectTemplateAdapter()

            adapter.setItemClickListener(ItemClickHandler(adapter, this@SpiralMenuView))

            this@SpiralMenuView.menuAdapter = adapter
            this.adapter = adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // A scroll started by code passes through SETTLING, which leaves the flag
                    // false for the whole animation; only a user drag or the final IDLE state
                    // re-enables tab syncing.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                        canUpdateSelection = true
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Tab syncing works only with a LinearLayoutManager, since it needs
                    // findFirstVisibleItemPosition.
                    val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    val pos = lm.findFirstVisibleItemPosition()
                    val spiralId = allItems?.getOrNull(pos)?.getId()
                    val idx = findGroupIndex(spiralId)
                    if (selectedIndex != idx && canUpdateSelection) {
                        setGroupScrollToPosition(idx)
                        selectedIndex = idx
                    }
                }
            })
        }
    }

    /**
     * Returns the position of the group holding the item with this id, counting empty groups too,
     * or 0 when the id is null, no groups are set, or no group holds it. For example, with groups
     * A=[a1], B=[], C=[c1], the id of c1 gives 2.
     */
    internal fun findGroupIndex(spiralId: String?): Int {
        if (spiralId == null || groupMap == null) return 0
        var idx = 0
        for ((_, list) in groupMap!!) {
            if (list.isNotEmpty()) {
                if (list.any { it.getId() == spiralId }) {
                    return idx
                }
            }
            idx++
        }
        return 0
    }

    /**
     * Each child of the container must be a TextView whose tag is its group name, as
     * populateGroups builds them. The matching tab gets one color and becomes selectedIndex; all
     * others get the other color.
     */
    fun highlightGroup(groupName: String) {
        val container = spiralContainer ?: return
        val count = container.childCount
        for (index in 0 until count) {
            val tagText = container.getChildAt(index).tag.toString()
            val tv = container.getChildAt(index) as TextView
            if (tagText == groupName) {
                selectedIndex = index
                tv.setTextColor(ContextCompat.getColor(context, R.color.gn))
            } else {
                tv.setTextColor(ContextCompat.getColor(context, R.color.gy))
            }
        }
    }

    /**
     * Treats every list item as a fixed 64 dp wide for SPIRAL and 72 dp otherwise, and returns the
     * distance from the current scroll offset to item pos. Example: pos 3 at 128 px per item gives
     * 384, and with the list already scrolled 100 px the result is 284.
     */
    fun getSpiralScrollOffset(pos: Int): Int {
        val dot = if (resourceType == EffectType.SPIRAL)
            DensityUtils.dp2px(context, 64f)
        else
            DensityUtils.dp2px(context, 72f)
        return (pos * dot).toInt() - (recyclerView?.computeHorizontalScrollOffset() ?: 0)
    }


    internal fun setGroupScrollToPosition(position: Int) {
        // Ignores positions outside the tab range, so a findGroupIndex fallback of 0 on an empty
        // strip does nothing.
        if (position >= 0 && spiralContainer != null && (spiralContainer?.childCount ?: 0) > position) {

            val groupName = spiralContainer?.getChildAt(position)?.tag
            highlightGroup(groupName.toString())
            // The tab's left edge is the sum of the widths of all earlier tabs, so the strip
            // scrolls it to the left side. With widths 100, 120 and 90, position 2 scrolls to 220.
            var w = 0
            if (position > 0) {
                for (i in 0 until position) {
                    w += spiralContainer?.getChildAt(i)?.width ?: 0
                }
            }
            tabScrollView?.scrollTo(w, 0)
        }
    }

    /**
     * Tab tap: stops list-driven syncing first, so the smooth scroll to the group does not flicker
     * the highlight through the groups in between.
     */
    override fun onClick(v: View) {
        canUpdateSelection = false
        val groupName = v.tag as String
        highlightGroup(groupName)
        scrollToSpiralDelayed(groupName)
    }

    fun initData(exceptionLayout: StateLayout, thirdpartyActivityId: Int) {
        // Creates a MainScope on first use, or after reset has cancelled and cleared the old one;
        // a cancelled scope cannot start new coroutines.
        if (scope == null) scope = MainScope()
        scope?.launch(block = InitDataCoroutine(exceptionLayout, this@SpiralMenuView, thirdpartyActivityId))
    }

    /**
     * Index of the first item whose topic name equals the group name; 0 when allItems is null or
     * no item matches.
     */
    fun findItemIndex(groupName: String): Int {
        allItems?.let { list ->
            return list.indexOfFirst { it.getTopicName() == groupName }.takeIf { it >= 0 } ?: 0
        }
        return 0
    }

    /**
     * groups must be a LinkedHashMap, because the cast for getKeyList throws on any other map
     * type. Tabs and allItems follow the key order that getKeyList returns.
     */
    internal fun populateGroups(groups: Map<String, List<TemplateItem>>, thirdpartyActivityId: Int) {
        groupMap = groups
        allItems = mutableListOf()
        spiralContainer?.removeAllViews()
        // "Original" acts as the default group. It is replaced only when a group's first item
        // carries the given third-party activity id, and a later match replaces an earlier one.
        var selectName = "Original"
        val order = StickerCacheManager.INSTANCE.getKeyList(resourceType, groups as LinkedHashMap<String, List<TemplateItem>>)
        for (name in order) {
            val items = groups[name] ?: return
            allItems?.addAll(items)
            val textView = TextView(context).apply {
                text = name
                isClickable = true
                setOnClickListener(this@SpiralMenuView)
                tag = name
                setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    12f
                )
                setPadding(
                    DensityUtils.dp2px(context, 12f), 0,
                    DensityUtils.dp2px(context, 12f), 0
                )
                gravity = android.view.Gravity.CENTER
                minWidth = DensityUtils.dp2px(context, 48f)
            }
            spiralContainer?.addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
            // The int id is compared as a string, so 57 matches a first item whose id reads "57";
            // an id of 0 or below never selects a group.
            if (thirdpartyActivityId > 0 && items.isNotEmpty() && thirdpartyActivityId.toString() == items[0].getThirdpartyActivityId()) {
                selectName = name
            }
        }

        menuAdapter?.setType(resourceType)
        menuAdapter?.replaceData(allItems ?: emptyList())
        recyclerView?.scrollToPosition(0)
        // When a group was chosen by activity id, the list scrolls to that group's first item.
        // Otherwise the previous selectedSpiralId is restored through setSelectSpiral.
        if (selectName != "Original") {
            canUpdateSelection = false
            highlightGroup(selectName)
            scrollToSpiralDelayed(selectName)
        } else {
            highlightGroup("Original")
            setSelectSpiral()
        }
    }

    /**
     * Runs after 100 ms, so it reads allItems and the list's scroll offset as they are at that
     * moment, not when it was called.
     */
    fun scrollToSpiralDelayed(spiralName: String) {
        postDelayed({
            val index = findItemIndex(spiralName)
            val w = getSpiralScrollOffset(index)
            recyclerView?.smoothScrollBy(w, 0)
        }, 100L)
    }

    /**
     * The delayed block reads selectedSpiralId when it runs, which is why setSpiralSelectId can
     * assign the id after calling this. The item position comes from the last match in allItems,
     * or stays 0 when nothing matches.
     */
    fun setSelectSpiral() {
        postDelayed({
            canUpdateSelection = false
            val groupIndex = findGroupIndex(selectedSpiralId)
            setGroupScrollToPosition(groupIndex)
            selectedIndex = groupIndex
            var pos = 0
            allItems?.forEachIndexed { index, templateItem ->
                if (templateItem.getId() == selectedSpiralId) {
                    pos = index
                }
            }
            val w = getSpiralScrollOffset(pos)
            recyclerView?.smoothScrollBy(w, 0)
        }, 100L)
    }

    /**
     * Items titled "Gallery" go only to the gallery listener and never touch selection or
     * downloads.
     */
    internal fun handleItemClick(it: View?, listItem: TemplateItem) {
        if (listItem.getTitle() == "Gallery") {
            maskGalleryClickListener?.onClick(it)
            return
        }
        // A paid EFFECTS item is held back only when the paid listener is set, the item is not
        // available, and its id is not in UnlockedResourceStore. Any other click clears the
        // pending pair.
        if (payAdvanceMaterialClickListener != null && listItem.getStickerType() == MaterialKind.EFFECTS && !listItem.isAvailable() && !UnlockedResourceStore.exists(listItem.getId())) {
            pendingItem = listItem
            pendingView = it
            payAdvanceMaterialClickListener?.onViewAction(listItem.getId(), this)
            return
        } else {
            pendingItem = null
            pendingView = null
        }
        // Recorded before any download starts; the callbacks below compare against it when they
        // finish.
        selectedHash = listItem.getId().hashCode()

        highlightGroup(listItem.getTopicName())

        // A download still in progress is paused first; an item that is not yet downloaded is then
        // downloaded, and only a downloaded item is applied directly by the else branch below.
        if (listItem.isDownloading()) {
            listItem.pauseDownload()
        }

        if (!listItem.isDownloaded()) {
            StickerCacheManager.INSTANCE.downloadSpiral(context, listItem, object : DownloadListener() {
                override fun onStarted(task: DownloadInfo) {
                    // Progress 0 marks the start of a download. Every finish path below sets -1
                    // and refreshes the adapter so the item redraws.
                    setStartTime(System.currentTimeMillis())
                    setErrorMessage("photo_edit_page")
                    val item = getTemplateItem()
                    item?.setDownloadProgress(0)
                    menuAdapter?.notifyDataSetChanged()
                }

                override fun onDownloadComplete(
                    configFile: File,
                    backImg: File,
                    frontImg: File
                ) {
                    val item = getTemplateItem()
                    if (item != null) {
                        item.setDownloadProgress(-1)
                        if (configFile.exists()) {
                            try {
                                val content = configFile.readText(Charset.defaultCharset())
                                val json = JSONObject(content)
                                // changeColor is true only when the config holds exactly 1.
                                item.setChangeColor(json.optInt("changeColor") == 1)
                                val version: Int = 1
                                // A config version above 1, for example 2, shows the
                                // unsupported-resource dialog and deletes the config and both
                                // images, so the item is left as not downloaded.
                                if (json.optInt("version") > version) {
                                    showResourceDialog(context)
                                    configFile.delete()
                                    if (backImg.exists()) backImg.delete()
                                    if (frontImg.exists()) frontImg.delete()
                                    return
                                }
                            } catch (e: Exception) {
                                // ignore unreadable config
                            }
                        }
                        if (!item.validateDownloaded()) {
                            if (backImg.exists()) backImg.delete()
                            if (frontImg.exists()) frontImg.delete()
                            ToastUtil.show(context, R.string.amt)
                            return
                        }

                        // The item counts as downloaded when either the back or the front image
                        // exists.
                        item.setDownloaded(backImg.exists() || frontImg.exists())
                        if (item.getId().hashCode() == selectedHash) {
                            menuAdapter?.setSelectedIndex(item.getId().hashCode())
                            onSpiralClick?.invoke(item)
                            selectedSpiralId = listItem.getId()
                        }
                    }
                }

                override fun onDownloadSuccess() {
                    val item = getTemplateItem()
                    item?.setDownloadProgress(-1)
                    menuAdapter?.notifyDataSetChanged()
                    ToastUtil.show(context, context.getString(R.string.amt))
                }

                override fun onProgress(p: Int) {
                    val item = getTemplateItem()
                    item?.setDownloadProgress(p)
                    menuAdapter?.notifyDataSetChanged()
                }


                override fun onStopped(task: DownloadInfo) {
                    super.onStopped(task)
                    val item = getTemplateItem()
                    item?.setDownloadProgress(-1)
                    menuAdapter?.notifyDataSetChanged()
                    ToastUtil.show(context, context.getString(R.string.amt))
                }

                // Handles only EFFECTS and MASK items, which arrive as a single target file rather
                // than a config and two images.
                override fun onCompleted(task: DownloadInfo) {
                    val path = task.getTargetFilePath()
                    val filterType = getTemplateItem()?.getStickerType()
                    if (filterType == MaterialKind.EFFECTS || filterType == MaterialKind.MASK) {
                        val targetFile = File(path ?: "")
                        val item = getTemplateItem()
                        if (item != null) {
                            item.setDownloadProgress(-1)
                            if (!item.validateDownloaded()) {
                                if (targetFile.exists()) targetFile.delete()
                                ToastUtil.show(context, R.string.amt)
                                return
                            }

                            item.setDownloaded(targetFile.exists())
                            item.setFilePath(path ?: "")
                            if (item.getId().hashCode() == selectedHash) {
                                menuAdapter?.setSelectedIndex(item.getId().hashCode())
                                onSpiralClick?.invoke(item)
                            }
                        }
                    }
                }
            })
        } else {
            // Already downloaded: select it at once and read changeColor from config.json in the
            // item's unpacked folder. A missing or unreadable config leaves the flag as it was.
            menuAdapter?.setSelectedIndex(listItem.getId().hashCode())
            selectedSpiralId = listItem.getId()
            val config = File(StickerCacheManager.INSTANCE.getZipPath(listItem.getDownloadUrl()), "config.json")
            if (config.exists()) {
                try {
                    val content = config.readText(Charset.defaultCharset())
                    listItem.setChangeColor(JSONObject(content).optInt("changeColor") == 1)
                } catch (e: Exception) {
                    // ignore unreadable config
                }
            }
            onSpiralClick?.invoke(listItem)
        }
    }

    /**
     * Cancels and clears the scope so the next initData starts a new one.
     */
    fun reset() {
        menuAdapter?.setSelectedIndex(-1)
        allItems?.clear()
        scope?.cancel()
        StickerCacheManager.INSTANCE.clearAll()
        scope = null
    }

    /**
     * An empty or null id selects by a fixed value instead of an id hash and clears
     * selectedSpiralId. Any other id is selected by its hash, and the delayed setSelectSpiral then
     * scrolls to it.
     */
    fun setSpiralSelectId(spiralId: String?) {
        if (spiralId.isNullOrEmpty()) {
            menuAdapter?.setSelectedIndex(2129788203)
            selectedSpiralId = null
        } else {
            menuAdapter?.setSelectedIndex(spiralId.hashCode())
            setSelectSpiral()
            selectedSpiralId = spiralId
        }
    }

    internal fun showResourceDialog(context: Context) {
        val dialog = ResourceNotSupportDialog(context)
        dialog.setListener(MenuActionListener(context, this))
        // Dismissing the dialog in any way calls closeMenu.
        dialog.setOnDismissListener { closeMenu?.invoke() }
        DialogUtils.show(dialog)
        dialog.setTitleImageRes(R.drawable.a7o)
    }
}
