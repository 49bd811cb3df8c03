/*
 * Drives a tabbed photo picker in which each group is an album and its children are photos plus
 * interleaved native ad entries. loadChild loads a group's photos with loadPhotos on a background
 * executor, then onLoadFinished on the UI thread either sets an error or empty status or stores
 * the list in groupItems and refreshes the group. insertAd, replaceAd and removeItemAt edit those
 * stored lists in place, so the lists must accept changes. Clicks toggle a photo's isSelected flag
 * and keep selectedCount within maxCount, reporting each change to editListener.
 */
package app.grid.tile.layout.pattern

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import bolts.Task

import norvenix.AdCardView
import norvenix.EditDisplayView.EditDisplayDataAdapter
import norvenix.EditDisplayView.EditDisplayStatus

import com.bumptech.glide.Glide

import app.common.util.PartnerAppHelper
import app.common.core.sdk.ads.model.NativeAd
import app.common.base.core.ad.listener.DeleteListener as OnDeleteListener
import app.gallery.model.MediaItem2
import app.resource.drawable.ResourceIds
import app.settings.BackgroundExecutor
import adsdk.mediation.request.view.NativeAdPresenter

internal class PhotoAdapter : EditDisplayDataAdapter() {

    companion object {
        private const val DEBUG = false
        /**
         * Runs off the UI thread. It queries images for the bucketId of the album at index, so
         * items must already be set when loadChild is called.
         */
        fun loadPhotos(adapter: PhotoAdapter, index: Int): List<Any> {
            return MediaStoreHelper.getImages(PartnerAppHelper.getContext(), adapter.items!![index].bucketId)
        }

        /**
         * Checks run in order: a faulted task gives ERROR, an empty result gives EMPTY_NO_TRY, and
         * otherwise the list is stored and the group redrawn.
         */
        fun onLoadFinished(adapter: PhotoAdapter, index: Int, task: Task<List<Any>>) {
            if (task.isFaulted) {
                adapter.setStatus(index, EditDisplayStatus.ERROR)
                return
            }
            val items = task.result!!
            if (items.isEmpty()) {
                adapter.setStatus(index, EditDisplayStatus.EMPTY_NO_TRY)
                return
            }
            // Stored under the string form of the index, for example group 3 under "3", which is
            // the key every other method reads.
            adapter.groupItems[index.toString()] = items
            adapter.refreshItem(index, true)
        }
    }

    // Children of each group (photos and native ads), keyed by the group index as a string
    private val groupItems = HashMap<String, List<Any>>()
    /**
     * One album per group and tab; null or empty gives zero groups.
     */
    var items: List<Album>? = null
    var editListener: EditDisplayListener? = null
    /**
     * Upper bound on selectedCount, checked only when selecting; with 0, every selection attempt
     * reports onLimitReached.
     */
    var maxCount = 0
    /**
     * Receives the group index, the item index and the ad position when an ad card's delete is
     * clicked.
     */
    var selectCallback: ((Int, Int, Int) -> Unit)? = null
    private var selectedCount = 0

    interface EditDisplayListener {
        fun onLimitReached()
        fun onPhotoSelected(photo: MediaItem2, itemIndex: Int)
        fun onPhotoDeselected(photo: MediaItem2, itemIndex: Int)
    }

    /**
     * adPosition is set in onBindViewHolder before bindAd, and the delete listener reads it at
     * click time instead of using the position the card passes in.
     */
    internal class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var adPosition = 0
        var onDeleteCallback: ((Int) -> Unit)? = null
        private val adCardView: AdCardView = itemView.findViewById(ResourceIds.fad_view)!!

        init {
            adCardView.setOnClickDeleteListener(object : OnDeleteListener {
                override fun onDelete(position: Int) {
                    if (onDeleteCallback != null) {
                        onDeleteCallback!!.invoke(this@AdViewHolder.adPosition)
                    }
                }
            })
        }

        fun bindAd(nativeAdLayout: NativeAdPresenter) {
            adCardView.bindAd(nativeAdLayout, adPosition)
        }
    }

    internal class ResourceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(ViewIds.img_item_icon)!!
        val shadowView: View = itemView.findViewById(ViewIds.view_shadow)!!
        val selectFlag: View = itemView.findViewById(ViewIds.view_select_flag)!!

        /**
         * The flag and the shadow are always shown or hidden together.
         */
        fun setSelectedState(isSelected: Boolean) {
            if (isSelected) {
                selectFlag.visibility = View.VISIBLE
                shadowView.visibility = View.VISIBLE
            } else {
                selectFlag.visibility = View.GONE
                shadowView.visibility = View.GONE
            }
        }
    }

    /**
     * Returns 0 until onLoadFinished has stored the group's list.
     */
    override fun getChildCount(groupIndex: Int): Int {
        return groupItems[groupIndex.toString()]?.size ?: 0
    }

    override fun getGroupCount(): Int {
        if (items.isNullOrEmpty()) {
            return 0
        }
        return items!!.size
    }

    // -1: no such item, 1: native ad, 0: photo
    fun getItemType(groupIndex: Int, itemIndex: Int): Int {
        // Out of range gives -1; for example, a group with 5 children and itemIndex 5 returns -1.
        if (groupItems[groupIndex.toString()].isNullOrEmpty() ||
            groupItems[groupIndex.toString()]!!.size <= itemIndex
        ) {
            return -1
        }
        return if (groupItems[groupIndex.toString()]!![itemIndex] is NativeAd) 1 else 0
    }

    /**
     * position must be below the current size, so a list of 4 ignores position 4 and ads are never
     * appended at the end. With isRefresh false the group is not redrawn, and the caller must
     * refresh it later.
     */
    fun insertAd(groupIndex: Int, position: Int, nativeAd: NativeAd, isRefresh: Boolean) {
        if (groupItems[groupIndex.toString()].isNullOrEmpty() ||
            groupItems[groupIndex.toString()]!!.size <= position
        ) {
            return
        }
        (groupItems[groupIndex.toString()] as MutableList<Any>).add(position, nativeAd)
        if (isRefresh) {
            refreshItem(groupIndex, false)
        }
    }

    /**
     * adPosition is not used to find the entry; it is only passed on to notifyRemoved.
     */
    fun removeItemAt(groupIndex: Int, itemIndex: Int, adPosition: Int) {
        if (groupItems[groupIndex.toString()].isNullOrEmpty() ||
            groupItems[groupIndex.toString()]!!.size <= itemIndex
        ) {
            return
        }
        (groupItems[groupIndex.toString()] as MutableList<Any>).removeAt(itemIndex)
        notifyRemoved(groupIndex, itemIndex, adPosition)
    }

    /**
     * Removing and adding at the same index keeps the list size, so the indices of the other
     * children stay unchanged.
     */
    fun replaceAd(groupIndex: Int, itemIndex: Int, nativeAd: NativeAd) {
        if (groupItems[groupIndex.toString()].isNullOrEmpty() ||
            groupItems[groupIndex.toString()]!!.size <= itemIndex
        ) {
            return
        }
        (groupItems[groupIndex.toString()] as MutableList<Any>).removeAt(itemIndex)
        (groupItems[groupIndex.toString()] as MutableList<Any>).add(itemIndex, nativeAd)
        refreshItem(groupIndex, false)
    }

    /**
     * viewType 1 matches the ad value from getItemType; any other value inflates the photo layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.layout_pazzle_native_ad, parent, false)
            AdViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_resource_item_layout, parent, false)
            ResourceViewHolder(view)
        }
    }

    override fun onBindViewHolder(groupIndex: Int, itemIndex: Int, holder: RecyclerView.ViewHolder) {
        if (holder is ResourceViewHolder) {
            // The cast holds only when a photo holder is bound to a MediaItem2 entry.
            val item = groupItems[groupIndex.toString()]!![itemIndex] as MediaItem2
            Glide.with(holder.itemView.context)
                .load(item.path)
                .placeholder(DrawableIds.a_logo_app_placeholder_icon)
                .centerCrop()
                .dontAnimate()
                .into(holder.imageView)
            holder.setSelectedState(item.isSelected)
        }

        if (holder is AdViewHolder) {
            val item = groupItems[groupIndex.toString()]?.get(itemIndex)
            if (item is NativeAd) {
                // adPosition is updated before bindAd so the card and the delete callback both use
                // the ad's own index.
                holder.adPosition = item.index
                holder.bindAd(item.data)
            }
            // The lambda captures groupIndex and itemIndex as they were at bind time.
            holder.onDeleteCallback = { selectCallback?.invoke(groupIndex, itemIndex, it) }
        }
    }

    /**
     * Ads and out-of-range indices are ignored, so only photos toggle.
     */
    override fun onItemClick(groupIndex: Int, itemIndex: Int) {
        if (groupItems[groupIndex.toString()].isNullOrEmpty()
            || groupItems[groupIndex.toString()]!!.size <= itemIndex
            || getItemType(groupIndex, itemIndex) != 0
        ) {
            return
        }
        val item = groupItems[groupIndex.toString()]!![itemIndex] as MediaItem2
        // Recorded so that deselectPhoto can later refresh the right group.
        item.groupIndex = groupIndex
        // Deselecting is always allowed and the limit applies only to new selections; with
        // maxCount 3 and selectedCount 3, the click only calls onLimitReached and nothing changes.
        if (item.isSelected) {
            selectedCount--
            editListener?.onPhotoDeselected(item, itemIndex)
            item.isSelected = false
            refreshItem(groupIndex, false)
        } else if (selectedCount >= maxCount) {
            editListener?.onLimitReached()
        } else {
            selectedCount++
            editListener?.onPhotoSelected(item, itemIndex)
            item.isSelected = true
            refreshItem(groupIndex, false)
        }
    }

    /**
     * Refreshes the group recorded by onItemClick and keeps selectedCount in step with selections
     * removed from outside the grid.
     */
    fun deselectPhoto(item: MediaItem2) {
        selectedCount--
        item.isSelected = false
        refreshItem(item.groupIndex, false)
    }

    /**
     * Shows the title view and hides the second title, then returns the title TextView itself
     * rather than the inflated root.
     */
    override fun createTabView(parent: ViewGroup, groupIndex: Int): View {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.view_tab_item_layout, parent, false)
        val titleDay = view.findViewById<TextView>(ViewIds.tv_tab_item_title)!!
        titleDay.visibility = View.VISIBLE
        view.findViewById<TextView>(ViewIds.tv_tab_mission_item_title)!!.visibility = View.GONE
        // With no groups the title is empty, so items is not read.
        val title = if (getGroupCount() == 0) "" else items!![groupIndex].name
        titleDay.text = title
        return titleDay
    }

    /**
     * Two-stage Task chain: loadPhotos runs on the background executor, then onLoadFinished runs
     * on the UI thread, even when the first stage has failed.
     */
    override fun loadChild(index: Int) {
        if (DEBUG) Log.d("PhotoAdapter", "getData child $index +${items!![index].name}")
        Task.call(
            { loadPhotos(this, index) }, BackgroundExecutor.getExecutor()
        ).continueWith({ task -> onLoadFinished(this, index, task) }, Task.UI_THREAD_EXECUTOR)
    }
}
