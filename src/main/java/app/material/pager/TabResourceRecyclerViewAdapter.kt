/*
 * Shows one sticker category as a RecyclerView list that mixes String title rows, StickerMaterial
 * icon rows and ContentBlock rows whose view is hosted in a FrameLayout. Data arrives page by page
 * through setTopicList and setStickerList, which share dataList, stickerIds, page and isLoading.
 * loadMore asks the ClassifyListener for the current page, and the set methods or the check
 * methods clear isLoading again. Tapping a sticker that is not downloaded records it in
 * downloadTasks under its id, and updateProgress, updateStickerPath and onDownloadFailed then
 * update or drop that entry and rebind its row. Load outcomes are reported to a
 * FragmentStateListener.
 */
package app.material.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bramerel.edit.gallery.widget.DownloadProgressUI
import app.common.util.ImageLoader
import app.ui.guide.gate.QualeNorGate
import app.resource.drawable.DownResourceInfo
import app.editor.core.ui.resource.R
import app.classify.callback.ClassifyListener
import material.model.StickerClassify
import material.model.StickerMaterial
import app.ui.common.ContentBlock
import com.liulishuo.filedownloader.BaseDownloadTask as DownloadInfo

/**
 * The adapter's identity comes from the three constructor values alone; equals, hashCode and
 * toString ignore the loaded rows and the download state.
 */
class TabResourceRecyclerViewAdapter(
    private val classifyId: Int,
    private val classifyName: String,
    private val isShowSelect: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The ordinals are the view type ints. A ContentBlock row supplies its own type, which
     * getItemViewType returns unchanged.
     */
    enum class ItemType {
        ICON,TXT,MISSION
    }

    private var selectedPosition = 0;
    /**
     * Stays zero until the first page has been applied, and setTopicList and setStickerList
     * increment it. loadMore passes it to onPageChanged, and updateLoadState uses it to choose
     * between first-page and more-loaded callbacks.
     */
    private var page: Int = 0
    /**
     * Holds the rows in display order: String titles, StickerMaterial stickers and ContentBlock
     * entries, all read by position.
     */
    private val dataList: ArrayList<Any> = ArrayList()
    /**
     * Blocks loadMore from sending another request until a set method or a check method resets it.
     */
    private var isLoading: Boolean = false;
    /**
     * A zero width or height leaves the inflated layout size untouched; see createHolder.
     */
    private var itemHeight: Int = 0
    private var itemWidth: Int = 0
    private var userResourceId: String = "-1"
    private var showDownloadFlag: Boolean = true
    /**
     * Maps a sticker id to its download in progress; the entry carries the adapter position to
     * rebind and the last reported progress.
     */
    private val downloadTasks: HashMap<String, DownResourceInfo> = HashMap()
    /**
     * When no listener is set, every load callback is skipped.
     */
    private var fragmentStateListener: FragmentStateListener? = null
    private var classifyListener: ClassifyListener? = null;
    private var isSelectEnabled = false
    private val topicList: ArrayList<StickerClassify> = ArrayList()

    /**
     * Holds ids from two sources: topic ids as strings from setTopicList with appendTitle, and
     * sticker ids from setStickerList. An id that is already present is skipped.
     */
    private val stickerIds = HashSet<String>()

    /**
     * Read only when a TopicViewHolder is created, so a change affects only holders created
     * afterwards.
     */
    private var hideTopic = false

    /**
     * Chooses DownloadProgressUI over the SeekBar to show download progress.
     */
    private var useProgressBar = false

    private var autoClickPending = false

    /**
     * Set when setTopicList ran for page 0 with withSticker true. It tells the following page-0
     * setStickerList to append to the topic rows instead of clearing them.
     */
    private var stickerPassPending = false

    override fun getItemViewType(position: Int): Int {
        // Out-of-range positions report TXT, so a SpanSizeLookup query never indexes past
        // dataList.
        if (isInvalidPosition(position)) return ItemType.TXT.ordinal
        val obj = getItem(position)
        return when(obj){
            is ContentBlock<*>->obj.type
            is String->ItemType.TXT.ordinal
            else -> ItemType.ICON.ordinal
        }
    }

    fun getClassifyId(): Int = classifyId

    fun getClassifyName(): String = classifyName

    override fun getItemCount(): Int = dataList.size

    fun setStickerSelectEnabled(enabled: Boolean) {
        isSelectEnabled = enabled
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabResourceRecyclerViewAdapter) return false

        return classifyId == other.classifyId &&
                classifyName == other.classifyName &&
                isShowSelect == other.isShowSelect
    }

    override fun hashCode(): Int {
        var result = classifyId.hashCode()
        result = 31 * result + classifyName.hashCode()
        // Example: classifyId 3 starts at 3, becomes 31*3 plus the name hash, then is multiplied
        // by 31 and gets 1 added when isShowSelect is true.
        result = 31 * result + if (isShowSelect) 1 else 0
        return result
    }

    override fun toString(): String {
        return "TabResourceRecyclerViewAdapter(classifyId=$classifyId, classifyName=$classifyName, isShowSelect=$isShowSelect)"
    }

    fun getItem(position: Int): Any {
        // A position outside dataList yields an empty String, which agrees with the TXT type
        // reported for that position.
        if (isInvalidPosition(position)) return ""
        return (dataList[position] as? Any) ?: ""
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StickerItemViewHolder -> {
                val sticker = getItem(position)
                if (sticker is StickerMaterial) {
                    // Each bind replaces the listener, so it uses the position from the latest
                    // bind. The name change is reported before either branch runs.
                    holder.itemView.setOnClickListener {
                        classifyListener?.onNameChanged(sticker.id, classifyName)
                        selectedPosition = position
                        if (sticker.isDownloaded) {
                            classifyListener?.onItemClick(classifyId, classifyName, sticker)
                        } else {
                            startDownload(position, sticker)
                        }
                    }
                    val isDownloading = downloadTasks.containsKey(sticker.id)
                    // The !! holds because containsKey was checked on the line above.
                    val progress = if (isDownloading) downloadTasks[sticker.id]!!.progress else 0
                    // Example: a tracked sticker with progress 40 binds as downloading at 40. Once
                    // updateStickerPath marks it downloaded, the downloaded branch wins.
                    holder.bind(sticker, isDownloading, progress, userResourceId, isShowSelect, isSelectEnabled, showDownloadFlag, useProgressBar)
                    // 绑定到位置 1 时自动点击一次
                    if (autoClickPending && position == 1) {
                        holder.itemView.post { holder.itemView.performClick() }
                        autoClickPending = false
                    }
                }
            }
            is TopicViewHolder -> {
                val text = getItem(position)
                if (text is String) holder.setTitle(text)
            }

            is MissionViewHolder->{
                val item = getItem(position)
                if(item is ContentBlock<*>){
                    // A MISSION row's content must be a View, otherwise this cast throws.
                    holder.addContent(item.content as View)
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(viewType, parent)
    }

    /**
     * MISSION gets a bare FrameLayout, TXT inflates the topic layout, and every other value,
     * including any other ContentBlock type, inflates the icon layout.
     */
    fun createHolder(viewType: Int,parent: ViewGroup):RecyclerView.ViewHolder{
        if(viewType == ItemType.MISSION.ordinal){
            val context = parent.context
            val frameLayout = FrameLayout(context)
            return MissionViewHolder(frameLayout)
        }

        return if (viewType == ItemType.TXT.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_resource_item_topic_layout, parent, false)
            TopicViewHolder(view).apply { setHideBase(hideTopic) }
        } else {
            // Inflating with the parent but without attaching gives the root view layout params
            // from the RecyclerView, which the next lines can resize.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_resource_item_icon_layout, parent, false)
            // Both sizes must be positive; if setItemSize sets only one of them, the XML size
            // stays.
            if (itemWidth > 0 && itemHeight > 0) {
                view.layoutParams?.width = itemWidth
                view.layoutParams?.height = itemHeight
            }
            StickerItemViewHolder(view)
        }
    }

    /** 设置多列布局时 TXT 和 MISSION 类型占满一行的 SpanSizeLookup */
    fun setupSpanSizeLookup(gridLayoutManager: GridLayoutManager) {
        // Example: with spanCount 4, a title or mission row takes all 4 spans and each sticker
        // takes 1, so stickers sit four to a row under their title.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = getItemViewType(position)
                if(viewType == ItemType.TXT.ordinal){
                    return gridLayoutManager.spanCount
                }
                if(viewType == ItemType.MISSION.ordinal){
                    return gridLayoutManager.spanCount
                }
                return 1
            }
        }
    }

    /** 更新加载状态 */
    fun updateLoadState() {
        isLoading = false
        val hasData = itemCount > 0
        if(hasData){
            // page is read after setTopicList or setStickerList has already moved it. So a first
            // page applied with withTitle false (page now 1) reports onMoreLoaded here.
            if(page == 0){
                fragmentStateListener?.onFirstPageLoaded()
            }else{
                fragmentStateListener?.onMoreLoaded()
            }
        }else{
            fragmentStateListener?.onEmptyLoaded()
        }
    }

    fun setFragmentStateListener(fragmentStateListener: FragmentStateListener) {
        this.fragmentStateListener = fragmentStateListener
    }

    interface FragmentStateListener{
        /** 首次加载中 */
        fun onFirstPageLoading()
        /** 首次加载结束 */
        fun onFirstPageLoaded()
        /** 加载更过 */
        fun onMoreLoaded()
        /** 无更多加载 */
        fun onLoadEnd()
        /** 首次加载为空 */
        fun onEmptyFirstPage()
        /** 空列表任然加载结束 */
        fun onEmptyLoadEnd()


        fun onEmptyLoaded()
        /**
         * Called from setTopicList or setStickerList when a page-0 load replaces the rows and
         * advances page.
         */
        fun onDataReset()

    }

    fun loadMore() {
        // A request already running makes this call do nothing. isLoading stays true until a set
        // call that advances page, or one of the check or update methods, clears it.
        if(isLoading) return
        if(page == 0){
            fragmentStateListener?.onFirstPageLoading()
        }
        isLoading = true;
        // The listener receives the current page; page itself advances only when data arrives
        // through a set method.
        classifyListener?.onPageChanged(classifyId,page)
    }

    fun checkNoMoreData() {
        isLoading = false
        // Separates a non-empty list (onLoadEnd) from an empty one (onEmptyLoadEnd) once no
        // further page exists.
        val hasData = itemCount > 0
        if(hasData){
            fragmentStateListener?.onLoadEnd()
        }else{
            fragmentStateListener?.onEmptyLoadEnd()
        }
    }

    fun checkLoadResult() {
        isLoading = false
        // Uses the same empty check as updateLoadState, but reports first-page outcomes whatever
        // page is.
        val hasData = itemCount > 0
        if(hasData){
            fragmentStateListener?.onFirstPageLoaded()
        }else{
            fragmentStateListener?.onEmptyFirstPage()
        }
    }

    fun setFromSource(fromSource: String) {
    }

    private fun startDownload(position: Int, sticker: StickerMaterial) {
        // A second tap on a sticker that is already downloading is ignored, so onItemSelected
        // fires once per download.
        if (!downloadTasks.containsKey(sticker.id)) {
            // Stores the row position so later progress and completion callbacks can rebind that
            // row; progress starts at 0.
            downloadTasks[sticker.id] = DownResourceInfo(position, sticker, 0)
            classifyListener?.onItemSelected(classifyId, classifyName, sticker)
            notifyItemChanged(position)
        }
    }

    /** 下载失败处理 */
    fun onDownloadFailed(stickerId: String, errorInfo: DownloadInfo) {
        // Ids not in downloadTasks are ignored, including downloads that have already finished.
        if (!downloadTasks.containsKey(stickerId)) return
        val entry = downloadTasks[stickerId]
        entry?.let { info ->
            notifyItemChanged(info.position)
            // notifyItemChanged only schedules a rebind. By the time it runs the entry is gone, so
            // the row falls back to the download flag.
            downloadTasks.remove(stickerId)
        }
    }

    /** 更新下载进度 */
    fun updateProgress(stickerId: String, progress: Int) {
        if (!downloadTasks.containsKey(stickerId)) return
        val entry = downloadTasks[stickerId]
        entry?.let { info ->
            info.progress = progress
            notifyItemChanged(info.position)
        }
    }

    /** 更新贴纸本地路径 */
    fun updateStickerPath(stickerId: String, path: String) {
        if (!downloadTasks.containsKey(stickerId)) return
        val entry = downloadTasks[stickerId]
        entry?.let { info ->
            info.stickerInfo.setFilePath(path)
            // Marking the StickerMaterial downloaded and dropping the entry makes the rebind take
            // the downloaded branch, and later taps go to onItemClick.
            info.stickerInfo.isDownloaded = true
            downloadTasks.remove(stickerId)
            notifyItemChanged(info.position)
        }
    }


    private fun isInvalidPosition(position: Int): Boolean {
        return position < 0 || position >= dataList.size
    }

    /**
     * On page 0 this resets the rows. withSticker true holds back the page step for the
     * setStickerList call that follows, so both halves of the first page land in one list. Later
     * pages append and advance page.
     */
    fun setTopicList(topicData: List<StickerClassify>, withSticker: Boolean, appendTitle:Boolean) {
        if (page == 0) {
            dataList.clear()
            stickerIds.clear()
            if(!withSticker){
                fragmentStateListener?.onDataReset()
                page++
                isLoading = false
            }
            topicList.addAll(topicData)
            stickerPassPending = withSticker
        }else{
            page++
            isLoading = false
        }

        // With appendTitle, a topic whose id was already seen is skipped entirely, title and
        // stickers. Without it, every topic's stickers are appended with no title and no duplicate
        // check.
        topicData.forEach { topic ->
            if(appendTitle){
                if(stickerIds.contains(topic.id.toString())) return@forEach
                stickerIds.add(topic.id.toString())
                if(topic.classifyName.isNotEmpty()) dataList.add(topic.classifyName)
            }
            // stickers must be non-null. These sticker ids are not added to stickerIds, so
            // setStickerList will not treat them as duplicates.
            dataList.addAll(topic.stickers!!)
        }
        // The whole list is refreshed because rows may have been cleared and re-added.
        notifyDataSetChanged()
    }

    fun setRequestCallback(tabResourceRequest: ClassifyListener) {
        classifyListener = tabResourceRequest
    }

    fun setShowDownloadFlag(show: Boolean) {
        showDownloadFlag = show
    }

    /** Topic title rows are shown (the default) or hidden. */
    fun setShowTitle(show: Boolean) {
        hideTopic = !show
    }

    /**
     * Passing true hides title backgrounds, the same as setShowTitle(false); whichever of the two
     * runs last wins.
     */
    fun setTopicSelectEnabled(disabled: Boolean) {
        hideTopic = disabled
    }

    fun setItemSize(width: Int, height: Int) {
        itemWidth = width
        itemHeight = height
    }

    /**
     * Trace of a combined first page: setTopicList(..., withSticker = true, ...) leaves page at 0
     * and sets stickerPassPending. setStickerList(list, false) then keeps the topic rows, clears
     * the flag, calls onDataReset and moves page to 1.
     */
    fun setStickerList(wordData: List<StickerMaterial>, withTitle:Boolean) {
        if (page == 0) {
            if (!stickerPassPending) {
                dataList.clear()
                stickerIds.clear()
            }
            stickerPassPending = false
            if(!withTitle){
                fragmentStateListener?.onDataReset()
                page++
                isLoading = false
            }
        }else{
            page++
            isLoading = false
        }


        // Sticker ids repeated within this list or seen on earlier pages are dropped, so each
        // sticker appears once.
        wordData.forEach { sticker ->
            if(stickerIds.contains(sticker.id)) return@forEach
            stickerIds.add(sticker.id)
            dataList.add(sticker)
        }
        notifyDataSetChanged()
    }

    fun setUseProgressView(use: Boolean) {
        useProgressBar = use
    }

    class StickerItemViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * These views must exist in the icon layout, since the !! throws otherwise; only
         * DownloadProgressUI may be missing.
         */
        val itemIcon: ImageView = itemView.findViewById(R.id.img_item_icon)!!
        val downloadFlag: ImageView = itemView.findViewById(R.id.img_download_flag)!!
        val progressBar: SeekBar = itemView.findViewById(R.id.support_skbar_progress)!!
        val selectIcon: ImageView = itemView.findViewById(R.id.img_select)!!
        val obscurationView: View = itemView.findViewById(R.id.obscuration_view)!!
        val needBuyTip: ImageView = itemView.findViewById(R.id.iv_need_buy_tip)!!
        val downloadProgressView: DownloadProgressUI? = itemView.findViewById(R.id.pb_download_progress)

        /**
         * Used for downloaded stickers that are not selected; bind handles the icon and the price
         * tip.
         */
        fun hideAll() {
            downloadFlag.visibility = View.GONE
            progressBar.visibility = View.GONE
            selectIcon.visibility = View.GONE
            obscurationView.visibility = View.GONE
            downloadProgressView?.visibility = View.GONE
        }

        /**
         * obscurationView covers the icon both for the selected sticker and while a download is
         * running.
         */
        fun showSelected() {
            downloadFlag.visibility = View.GONE
            progressBar.visibility = View.GONE
            selectIcon.visibility = View.VISIBLE
            obscurationView.visibility = View.VISIBLE
            downloadProgressView?.visibility = View.GONE
        }

        fun showProgress(progress: Int, useProgressBar: Boolean) {
            downloadFlag.visibility = View.GONE
            // With useProgressBar true but no DownloadProgressUI in the layout, only the overlay
            // appears.
            if (useProgressBar) {
                downloadProgressView?.let {
                    it.visibility = View.VISIBLE
                    it.setProgress(progress)
                }
            } else {
                progressBar.visibility = View.VISIBLE
                progressBar.progress = progress
            }
            selectIcon.visibility = View.GONE
            obscurationView.visibility = View.VISIBLE
        }

        /**
         * Even when show is false, the other overlays are reset, so a recycled holder loses any
         * earlier progress or selection state.
         */
        fun showDownloadFlag(show: Boolean) {
            downloadFlag.visibility = if (show) View.VISIBLE else View.GONE
            progressBar.visibility = View.GONE
            selectIcon.visibility = View.GONE
            obscurationView.visibility = View.GONE
            downloadProgressView?.visibility = View.GONE
        }

        fun bind(
            stickerInfo: StickerMaterial,
            isDownloading: Boolean,
            progress: Int,
            userResourceId: String,
            showSelect: Boolean,
            selectEnabled: Boolean,
            showDownloadFlag: Boolean,
            useProgressBar: Boolean
        ) {
            // Order matters: downloaded beats downloading, which beats the download flag. So a
            // sticker marked downloaded while still tracked shows as finished.
            when {
                stickerInfo.isDownloaded -> {
                    // The check mark appears only when the adapter shows selection and
                    // userResourceId equals this sticker's id.
                    if (showSelect && userResourceId == stickerInfo.id) {
                        showSelected()
                    } else {
                        hideAll()
                    }
                }
                isDownloading -> showProgress(progress, useProgressBar)
                else -> showDownloadFlag(showDownloadFlag)
            }

            // With selectEnabled, the icon gets the repeat background and the thumbnail fits
            // entirely inside it; otherwise the thumbnail is cropped to fill the icon.
            if (selectEnabled) {
                itemIcon.setBackgroundResource(R.drawable.common_dark_repeat)
                Glide.with(itemIcon.context)
                    .load(ImageLoader.toWebpUrl(stickerInfo.thumbnailUrl))
                    .fitCenter()
                    .into(itemIcon)
            } else {
                Glide.with(itemIcon.context)
                    .load(ImageLoader.toWebpUrl(stickerInfo.thumbnailUrl))
                    .centerCrop()
                    .into(itemIcon)
            }

            // Any positive needBuyLevel shows the tip. Whether the VIP or the trial icon appears
            // depends on the global QualeNorGate.useVip flag at bind time.
            if (stickerInfo.price > 0) {
                needBuyTip.visibility = View.VISIBLE
                needBuyTip.setImageResource(
                    if (QualeNorGate.INSTANCE.shouldShow()) R.drawable.icon_vip else R.drawable.icon_try
                )
            } else {
                // Hiding here matters because a recycled holder may still show the tip from a
                // priced sticker.
                needBuyTip.visibility = View.GONE
            }
        }
    }

    class TopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_topic_title)!!
        val baseLayout: LinearLayout = itemView.findViewById(R.id.baseView)!!
        private var hideBase = false

        fun setTitle(str: String) {
            // INVISIBLE keeps the base layout's space, so title rows keep their height when
            // hidden.
            if (hideBase) {
                baseLayout.visibility = View.INVISIBLE
            } else {
                baseLayout.visibility = View.VISIBLE
            }
            titleView.text = str
        }

        fun setHideBase(hide: Boolean) {
            hideBase = hide
        }
    }

    class MissionViewHolder(itemView: ViewGroup): RecyclerView.ViewHolder(itemView) {
        private val container = itemView

        /**
         * A View can have only one parent, so it is detached from its previous container first,
         * since addView would throw otherwise. The container is then emptied so it holds only this
         * view.
         */
        fun addContent(viewStub: View){
            if(viewStub.parent is ViewGroup){
                (viewStub.parent as ViewGroup).removeView(viewStub)
            }
            container.removeAllViews()
            container.addView(viewStub)
        }
    }
}
