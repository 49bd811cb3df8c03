/*
 * Drives a camera filter panel. A shutter button expands into a ring that shows a category strip
 * and a pager of filter previews, and collapses back to a plain shutter. FilterViewHelper holds
 * the filter list, the selected index and the mapping from filters to groups. The pager and
 * category listeners send page changes into setFilterIndex and updateFilterState, which set what
 * is visible and report the chosen filter to mListener. Loading results come back through onApply,
 * onRemove and onSelect, which store the new filter state and refresh the adapter and shutter. The
 * expanded, smoothScrolling and pendingPageSelect flags keep one pager's programmatic scroll from
 * re-triggering the other's handlers.
 */
package norvenix

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import app.camera.ui.FilterPagerListener as CameraEventListener
import app.common.util.ImageLoader
import app.common.core.toast.ToastUtil
import app.imaging.bitmap.DensityUtils
import app.filter.view.ActionSink
import app.filter.view.FilterViewHelper
import app.filter.view.ItemActionListener
import app.filter.view.MarginAnimator
import app.filter.view.PlayerStateListener
import app.filter.view.ValueListener
import app.filter2.FilterCache
import app.filter2.FilterInfo
import app.gallery.preview2.GlideImageLoader
import app.gallery.preview2.ImagePagerAdapter
import com.filter.camera.lite.R
import kotlinx.android.synthetic.main.ob.view.*

class FilterPanelView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    ActionSink {
    // Receives onStarted, onPaused, onFilterChanged, onFilterSelected and onCompleted from this
    // view; every call is null-safe, so an unset listener just drops events.
    var mListener: PlayerStateListener? = null
    // Stays null until setupPagers finds data, so every use is null-safe.
    private var adapter: ImagePagerAdapter? = null
    private val helper = FilterViewHelper()
    // Set at the start of expandShutter and cleared by collapse. showFilterPanel and the slide-in
    // end handler check it again, so collapsing mid-animation stops the rest of the reveal.
    private var expanded = false
    // Gets the progress-bar events forwarded by BtnBinderListener, plus the strength value
    // percent*100 whenever a ready filter is applied.
    private var valueChangeListener: ItemActionListener? = null
    // Every size below is a fraction of the value DensityUtils.getDensity returns, so the shutter
    // geometry scales with it; the shutter is 14% of it and the expanded ring is 20%.
    private val density = DensityUtils.getDensity(context)
    // Bottom margin while collapsed; ringGap takes its place while expanded. With a density value
    // of 1000, the shutter animates from 140 to 200 and the margin from 110 to 80.
    private val shutterBottomMargin = (0.11f * density).toInt()
    private val ringGap = (0.08f * density).toInt()
    private val shutterSize = (0.14f * density).toInt()
    private val ringWidth = (0.2f * density).toInt()
    private val resetSize = (0.12f * density).toInt()
    // Set when the user touches the filter pager or a page is set silently, and cleared on the
    // next category commit. While it is set, selectCategory leaves the filter pager where it is if
    // the selection already belongs to the current category.
    private var pendingPageSelect = false
    // Set while the category strip is smooth-scrolling, or after the strip reports a reset. It
    // mutes onScrolled and onFilterPageSelected until the filter pager reports scroll state 0.
    private var smoothScrolling = false

    // Starts in the collapsed look: of the inflated children, only v_shutter_none is visible.
    init {
        LayoutInflater.from(context).inflate(R.layout.ob, this)
        vp_cate_list?.visibility = INVISIBLE
        vp_filter_list?.visibility = INVISIBLE
        iv_filter_reset?.visibility = INVISIBLE
        v_shutter_progress?.visibility = INVISIBLE
        pb_filter_progress?.visibility = INVISIBLE
        v_shutter_none?.visibility = VISIBLE
        iv_shutter_filter?.visibility = INVISIBLE

        // The shutter frame is sized in code because its size and margin derive from the density
        // value; if the params are not MarginLayoutParams, the assignment becomes null.
        fl_shutter?.layoutParams = (fl_shutter?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            bottomMargin = shutterBottomMargin
            height = shutterSize
            width = shutterSize
        }
        iv_filter_reset?.layoutParams = (iv_filter_reset?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            bottomMargin = 0
            height = resetSize
            width = resetSize
        }

        setupListeners()
        // When the helper reports camera filters, the pagers are built later, in expandShutter.
        if (!helper.hasCameraFilters()) {
            setupPagers()
        }
    }

    override fun onDetachedFromWindow() {
        helper.cancelLoading()
        super.onDetachedFromWindow()
    }

    // Bridges the progress bar. A changed value is stored as the strength for the current category
    // index (-1 when the strip is absent) before being forwarded.
    private inner class BtnBinderListener : ItemActionListener {
        override fun onItemChanged(what: Int) {
            val index = vp_cate_list?.getCurrentItem() ?: -1
            helper.setFilterStrength(what.toFloat(), index)
            valueChangeListener?.onItemChanged(what)
        }

        override fun onItemMoved(progress: Int) {
            valueChangeListener?.onItemMoved(progress)
        }

        override fun onItemRemoved() {
            valueChangeListener?.onItemRemoved()
        }
    }

    private inner class CategoryListener : ValueListener {
        /**
         * Clears pendingPageSelect only after selectCategory has read it, so one commit following
         * a user swipe is skipped and later commits move the filter pager again.
         */
        override fun onCommitted(id: Int) {
            selectCategory(id)
            pendingPageSelect = false
        }

        override fun onChanged(id: Int) {
            scrollCategoryTo(id)
        }

        override fun onReset() {
            smoothScrolling = true
        }
    }

    // Called once from init; it creates new listener objects, so calling it again replaces the
    // earlier ones.
    fun setupListeners() {

        pb_filter_progress?.setProgressListener(BtnBinderListener())
        v_shutter_none?.setOnClickListener {
            mListener?.onStarted()
        }
        iv_shutter_filter?.setOnClickListener {
            handleFilterStatus(helper.getSafeSelectedIndex())
        }
        vp_cate_list?.mListener = CategoryListener()
        // Jumps to page 0; while expanded, onPageSelected then makes that page the selection.
        iv_filter_reset?.setOnClickListener {
            vp_filter_list?.setCurrentItem(0)
        }
        val filterListener = FilterPageListener()
        vp_filter_list?.listener = filterListener
    }

    // Both scroll and select events are ignored while collapsed. onScrolled passes isUser=true, so
    // repeated callbacks for the same index are dropped in setFilterIndex. onPageSelected always
    // re-applies the filter and refreshes the adapter.
    private inner class FilterPageListener : CameraEventListener {

        override fun onScrolled(index: Int, isUser: Boolean) {
            if (!expanded || smoothScrolling) {
                return
            }
            onFilterPageSelected(index)
            setFilterIndex(index, true)
        }

        override fun onScrollStateChanged(state: Int) {
            // Only state 0 clears smoothScrolling, which turns onScrolled and onFilterPageSelected
            // back on.
            if (state == 0) {
                smoothScrolling = false
            }
        }

        override fun onPageSelected(index: Int) {
            if (!expanded) {
                return
            }
            onFilterPageSelected(index)
            setFilterIndex(index, false)
            adapter?.notifyDataSetChanged()
        }

        override fun onViewPagerTouch() {
            pendingPageSelect = true
        }


    }

    // Reloads helper data on every call. Empty data collapses the panel (a no-op if already
    // collapsed) and keeps the previous adapter. Otherwise a fresh adapter is built and the saved
    // selection is restored without animation; a long click pages silently and a click runs
    // handleFilterStatus.
    fun setupPagers() {
        helper.loadData()
        if (helper.isEmpty()) {
            collapse()
            return
        }
        vp_cate_list?.setData(helper.getGroupNames())
        val imagePagerAdapter = ImagePagerAdapter(helper)
        imagePagerAdapter.setLongClickListener { index -> setFilterPageSilently(index) }
        imagePagerAdapter.setClickListener { item -> handleFilterStatus(item) }
        adapter = imagePagerAdapter
        vp_filter_list?.apply {
            setAdapter(this@FilterPanelView.adapter)
            setCurrentItem(helper.getSafeSelectedIndex(), false)
        }
    }

    // Keeps the category strip in step with the filter page that is shown
    fun onFilterPageSelected(select: Int) {
        if (smoothScrolling) {
            return
        }
        // Maps a filter index to its group; -1 leaves the strip alone. For example, filter 7 in
        // group 2 while the strip shows 1 scrolls the strip to 2.
        val start = helper.getGroupIndex(select)
        if (start > -1) {
            val max = vp_cate_list?.getCurrentItem()
            if (max == null || start != max) {
                vp_cate_list?.smoothScrollToPosition(start)
            }
        }
    }

    // Sets smoothScrolling only when a scroll actually starts, so an unchanged position leaves the
    // flag as it was.
    fun scrollCategoryTo(select: Int) {
        val max = vp_cate_list?.getCurrentItem()
        if (max == null || select != max) {
            smoothScrolling = true
            vp_cate_list?.smoothScrollToPosition(select)
        }
    }

    fun selectCategory(select: Int) {
        // Skips the jump when the user touched the filter pager and the current selection already
        // lies in the category the strip shows.
        if (pendingPageSelect && helper.isSelectedInGroup(vp_cate_list?.getCurrentItem() ?: -1)) {
            return
        }
        // getGroupStart gives the first filter index of the group; animating there leads
        // onPageSelected to select that filter.
        val start = helper.getGroupStart(select)
        if (start > -1) {
            vp_filter_list?.setCurrentItem(start, true)
        }
    }

    // Does nothing when already collapsed, so the shrink animation and onPaused run once per
    // collapse. Pending slide-in animations are cleared before the pagers are hidden.
    fun collapse() {
        if (!expanded) {
            return
        }
        expanded = false
        vp_cate_list?.apply {
            clearAnimation()
            visibility = View.INVISIBLE
        }
        vp_filter_list?.apply {
            clearAnimation()
            visibility = View.INVISIBLE
        }
        pb_filter_progress?.visibility = View.INVISIBLE
        iv_filter_reset?.visibility = View.INVISIBLE
        updateShutterIcon()
        // Shrinks the shutter back from the ring size to its normal size
        MarginAnimator.INSTANCE.animate(
            fl_shutter,
            ringWidth,
            shutterSize,
            ringGap,
            shutterBottomMargin
        ) { mListener?.onPaused() }
    }

    // The filter comes from the helper's selection, not from index, which is only passed on in
    // onFilterChanged. State 3 while expanded is marked 4 and starts loading with this view as the
    // sink; collapsed, and for states other than 1, 3 or 4, it only reports onStarted.
    private fun handleFilterStatus(index: Int) {
        val filterInfo = helper.getSelectedFilter()
        if (filterInfo == null) return
        when (filterInfo.filterState) {
            1, 4 -> {}
            3 -> {
                if (!expanded) {
                    mListener?.onStarted()
                    return
                } else {
                    filterInfo.filterState = 4
                    filterInfo.cached = true
                    filterInfo.sortOrder = 0
                    helper.checkAndLoadFilter(context, filterInfo, this)
                    mListener?.onFilterChanged(filterInfo, index, false, expanded)
                    return
                }
            }
            else -> {
                mListener?.onStarted()
                return
            }
        }
        // Reached only for states 1 and 4.
        ToastUtil.showToast(context, R.string.amw)
    }

    // User-driven calls with an unchanged index return early, so continuous scroll callbacks do
    // not resend the same filter; programmatic calls always re-apply.
    fun setFilterIndex(i: Int, isUser: Boolean = false) {
        if (isUser && helper.getSafeSelectedIndex() == i) {
            return
        }
        helper.setSelectedIndex(i)
        // A null selection leaves both the controls and the listener untouched.
        val filter = helper.getSelectedFilter() ?: return
        updateFilterState(filter, isUser)
        mListener?.onFilterChanged(filter, i, isUser, expanded)
    }

    // Checks in order: the "Original" name; then state 3, or state 1 with sortOrder below 100,
    // both of which send the original filter instead; then filters that still need loading; and
    // otherwise a ready filter, which shows the progress and reset controls.
    fun updateFilterState(filterInfo: FilterInfo, useCache: Boolean) {
        helper.setFilterId(filterInfo.id)
        if ("Original".equals(filterInfo.name)) {
            vp_cate_list?.setVisibility(INVISIBLE)
            pb_filter_progress?.setVisibility(INVISIBLE)
            iv_filter_reset?.visibility = View.INVISIBLE
            mListener?.onFilterSelected(filterInfo)
            return
        }
        when (filterInfo.filterState) {
            3 -> {
                pb_filter_progress?.visibility = View.INVISIBLE
                iv_filter_reset?.visibility = View.INVISIBLE
                vp_cate_list?.visibility = View.VISIBLE
                mListener?.onFilterSelected(FilterCache.INSTANCE.getOriginalFilter())
                return
            }

            // State 1 with sortOrder 40 shows the original filter; with sortOrder 100 it falls
            // through to the checks below.
            1 -> if (filterInfo.sortOrder < 100) {
                pb_filter_progress?.visibility = View.INVISIBLE
                iv_filter_reset?.visibility = View.INVISIBLE
                vp_cate_list?.visibility = View.VISIBLE
                mListener?.onFilterSelected(FilterCache.INSTANCE.getOriginalFilter())
                return
            }
        }
        // True only when there is no online path, no registered filter and fromSource is not 0,
        // which is the exact opposite of the apply test in applyFilterId.
        if (filterInfo.onLineFilterPath.isNullOrEmpty() && FilterCache.INSTANCE.getRegisteredFilter(filterInfo) == null
            && filterInfo.fromSource != 0
        ) {
            vp_cate_list?.visibility = View.VISIBLE
            iv_filter_reset?.visibility = View.INVISIBLE
            // A user scroll only adjusts visibility. Loading starts only from programmatic or
            // page-selected calls, so scrolling past a filter starts no load; the filter is first
            // marked state 1 with sortOrder 0.
            if (!useCache) {
                filterInfo.filterState = 1
                filterInfo.cached = true
                filterInfo.sortOrder = 0
                pb_filter_progress?.apply {
                    visibility = View.INVISIBLE
                    // Scales percent to the bar's range, e.g. 0.75 becomes 75.
                    setProgress((filterInfo.percent * 100))
                }
                helper.checkAndLoadFilter(context, filterInfo, this)
                mListener?.onFilterSelected(FilterCache.INSTANCE.getOriginalFilter())
            }
            return
        }
        pb_filter_progress?.apply {
            visibility = VISIBLE
            setProgress((filterInfo.percent * 100))
            restartBubbleTimer()
        }
        iv_filter_reset?.apply {
            visibility = VISIBLE
        }
        // Filters with a null online path get no onFilterSelected here even though they reached
        // this point.
        filterInfo.onLineFilterPath?.let {
            mListener?.onFilterSelected(filterInfo)
        }
        vp_cate_list?.visibility = View.VISIBLE
    }

    // Marks a finished load as state 2 with cached false and sortOrder 0, then routes it through
    // onSelect.
    override fun onApply(info: FilterInfo) {
        info.cached = false
        info.sortOrder = 0
        info.filterState = 2
        onSelect(info)
    }

    // The toast appears even when info is null; a non-null info is reset to state 3.
    override fun onRemove(info: FilterInfo?) {
        ToastUtil.showToast(context, R.string.ac7)
        if (info == null) {
            return
        }
        info.cached = false
        info.sortOrder = 0
        info.filterState = 3
        onSelect(info)
    }

    // A filter the helper cannot find is ignored. Otherwise its list entry is replaced in place,
    // so later helper reads see the new state, and the adapter updates that page.
    override fun onSelect(info: FilterInfo) {
        val index = helper.indexOfFilter(info)
        if (index == -1) {
            return
        }
        (helper.getFilters() as MutableList<FilterInfo>)[index] = info
        adapter?.applyFilter(index, info, true)
        if (!expanded) {
            // The collapsed shutter's progress shows sortOrder.
            v_shutter_progress?.setProgress(info.sortOrder)
        }
        // Only the selected filter affects the visible controls. When expanded, setFilterIndex is
        // called with isUser false, so updateFilterState evaluates the new state without the
        // same-index shortcut.
        if (helper.getSafeSelectedIndex() == index && expanded) {
            if (info.filterState == 3) {
                v_shutter_progress?.visibility = View.GONE
            }
            setFilterIndex(helper.getSafeSelectedIndex(), false)
        } else if (helper.getSafeSelectedIndex() == index && !expanded) {
            updateShutterIcon()
            when (info.filterState) {
                3 -> {
                    v_shutter_progress?.setVisibility(View.GONE)
                    v_shutter_none?.setVisibility(View.VISIBLE)
                    iv_shutter_filter?.setVisibility(View.GONE)
                }

                // A state 2 filter with an online path is sent to the camera along with its
                // strength.
                2 -> if (info.onLineFilterPath != null) {
                    mListener?.onFilterSelected(info)
                    valueChangeListener?.onItemMoved((info.percent * 100).toInt())
                }
            }
        }
    }

    // -1 is ignored. The id is stored before setupPagers so the rebuilt pager opens on that
    // filter. The filter is applied only if it is usable now: it has an online path, a registered
    // filter, or fromSource 0.
    fun applyFilterId(id: Int, update: Boolean = false) {
        if (id == -1) {
            return
        }
        helper.setFilterId(id)
        setupPagers()
        if (update) {
            updateShutterIcon()
        }
        val filter = helper.getSelectedFilter() ?: return
        if ((filter.onLineFilterPath?.length
                ?: 0) > 0 || FilterCache.INSTANCE.getRegisteredFilter(filter) != null || filter.fromSource == 0
        ) {
            mListener?.onFilterSelected(filter)
            valueChangeListener?.onItemMoved((filter.percent * 100).toInt())
        }
    }

    private fun updateShutterIcon() {
        val filterInfo =helper.getSelectedFilter()
        if (filterInfo == null || "Original".equals(filterInfo.name)) {
            v_shutter_none?.visibility = View.VISIBLE
            return
        }
        if (filterInfo.fromSource == 0) {
            v_shutter_progress?.visibility = View.GONE
            iv_shutter_filter?.apply {
                visibility = View.VISIBLE
                ImageLoader.loadImage(this, Uri.parse("file:///android_asset/${filterInfo.previewUrl}").path)
            }
        } else {
            // States 1 and 4 show the preview and a progress ring at sortOrder. State 3 hides the
            // preview and shows the none icon. Other states show the preview and hide the progress
            // unless sortOrder is exactly 100.
            when (filterInfo.filterState) {
                1, 4 -> {
                    iv_shutter_filter?.visibility = View.VISIBLE
                    GlideImageLoader.INSTANCE.load(filterInfo.previewUrl, iv_shutter_filter, null)
                    v_shutter_progress?.apply {
                        visibility = View.VISIBLE
                        setProgress(filterInfo.sortOrder)
                    }
                }

                3 -> {
                    iv_shutter_filter?.visibility = View.GONE
                    GlideImageLoader.INSTANCE.load(filterInfo.previewUrl, iv_shutter_filter, null)
                    v_shutter_none?.visibility = View.VISIBLE
                }

                else -> {
                    iv_shutter_filter?.visibility = View.VISIBLE
                    GlideImageLoader.INSTANCE.load(filterInfo.previewUrl, iv_shutter_filter, null)
                    if (filterInfo.sortOrder != 100) {
                        v_shutter_progress?.visibility = View.GONE
                    }
                }
            }
        }
    }

    // Returns true when it did nothing, and false when it started a collapse.
    fun collapseIfExpanded(): Boolean {
        if (expanded.not()) {
            return true
        }
        collapse()
        return false
    }

    // Rebuilds the filter map first so setupPagers loads from it.
    fun reloadFilters() {
        helper.loadFilterMap()
        setupPagers()
    }

    // Collapses and makes both shutter icons unclickable; enableShutter undoes this and resets the
    // ring count to 1.
    fun disableShutter() {
        view_shadow?.visibility = View.GONE
        collapse()
        iv_shutter_filter?.setClickable(false)
        v_shutter_none?.setClickable(false)
    }

    fun toggleShutter() {
        if (expanded) {
            collapse()
        } else {
            expandShutter()
        }
    }

    // A no-op when already expanded. onEnd runs only after the filter pager's slide-in ends, and
    // only if the panel is still expanded.
    fun expandShutter(onEnd: (() -> Unit)? = null) {
        if (expanded) return
        expanded = true
        if (helper.hasCameraFilters()) {
            setupPagers()
        }
        // Grows the shutter into the ring, then shows the filter pages
        MarginAnimator.INSTANCE.animate(
            fl_shutter,
            shutterSize,
            ringWidth,
            shutterBottomMargin,
            ringGap
        ) { showFilterPanel(onEnd) }
    }

    fun enableShutter() {
        view_shadow?.visibility = View.VISIBLE
        fl_shutter?.setRingCount(1)
        iv_shutter_filter?.setClickable(true)
        v_shutter_none?.setClickable(true)
    }

    // Runs when the grow animation ends. Index 0 or below hides the category strip; in every case
    // both shutter icons are hidden while the pagers are shown.
    private fun showFilterPanel(onEnd: (() -> Unit)? = null) {
        if (expanded.not()) {
            return
        }
        vp_filter_list?.setAdapter(adapter)
        refreshFilterPager()
        applyCachedFilter()
        if (helper.getSafeSelectedIndex() <= 0) {
            vp_cate_list?.visibility = View.GONE
            iv_shutter_filter?.visibility = View.GONE
        } else {
            vp_cate_list?.visibility = View.VISIBLE
            iv_shutter_filter?.visibility = View.GONE
            vp_cate_list?.animation =
                AnimationUtils.loadAnimation(context, R.anim.slide_right_in)
        }
        v_shutter_none?.visibility = View.GONE
        v_shutter_progress?.visibility = View.INVISIBLE
        vp_filter_list?.apply {
            animation =
                AnimationUtils.loadAnimation(context, R.anim.slide_right_in).apply {
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                        }

                        // Re-applies the selection before onCompleted and onEnd, so an onEnd from
                        // setCategoryId or setFilterId pages on top of the filter already applied.
                        override fun onAnimationEnd(animation: Animation?) {
                            if (!expanded) {
                                return
                            }
                            vp_cate_list?.clearAnimation()
                            refreshFilterPager()
                            setFilterIndex(helper.getSafeSelectedIndex(), false)
                            mListener?.onCompleted()
                            onEnd?.invoke()
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }
                    })
                }
        }
    }

    // Clears any running slide-in, shows the pager at the selected index and refreshes the
    // adapter.
    fun refreshFilterPager() {
        vp_filter_list?.apply {
            clearAnimation()
            visibility = View.VISIBLE
            setMargin()
            setCurrentItem(helper.getSafeSelectedIndex())
        }
        adapter?.notifyDataSetChanged()
    }

    // Only a selection past index 0, not cached and with sortOrder 100, is pushed to the adapter.
    private fun applyCachedFilter() {
        if (helper.getSafeSelectedIndex() <= 0) {
            return
        }
        val applying = helper.getSelectedFilter()?:return
        if (!applying.cached && applying.sortOrder == 100) {
            adapter?.applyFilter(helper.getSafeSelectedIndex(), applying, false)
        }
    }

    fun setRingCount(ringCount: Int) {
        fl_shutter?.setRingCount(ringCount)
    }

    fun setSelectedRingCount(progress: Int) {
        fl_shutter?.setRingSelectedCount(progress)
    }

    fun setValueChangeListener(l: ItemActionListener) {
        valueChangeListener = l
    }


    // Uses the first filter whose index field equals categoryId; no match does nothing. The
    // selected index is read before expanding so the later silent jump targets that filter.
    fun setCategoryId(categoryId: Int) {
        if (categoryId == -1) {
            return
        }
        helper.getFilters().firstOrNull { it.index == categoryId }?.let {
            applyFilterId(it.id, true)
            val category = helper.getSafeSelectedIndex()
            expandShutter {
                setFilterPageSilently(category)
            }
        }
    }

    // Sets the flag before moving so the category commit caused by the move does not pull the
    // pager elsewhere.
    private fun setFilterPageSilently(index: Int) {
        pendingPageSelect = true
        vp_filter_list?.setCurrentItem(index, false)
    }

    // Same flow as setCategoryId, using the id directly, and hides the none icon once the panel is
    // shown.
    fun setFilterId(filterId: Int) {
        if (filterId == -1) {
            return
        }
        applyFilterId(filterId, true)
        val category =  helper.getSafeSelectedIndex()
        expandShutter {
            setFilterPageSilently(category)
            v_shutter_none?.visibility = View.GONE
        }
    }

    // Only 1 and 2 change the progress bar's background; other values are ignored.
    fun setProgressBackground(background: Int) {
        when (background) {
            1 -> pb_filter_progress?.setNormalBackground()
            2 -> pb_filter_progress?.setDefaultBackground()
            else -> {}
        }
    }
}
