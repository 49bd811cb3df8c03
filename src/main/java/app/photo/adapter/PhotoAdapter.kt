/*
 * Backs a grouped photo picker in which each group is an Album and each child is a MediaItem.
 * Children are fetched lazily: loadChild queries one album's images on a background task. It then
 * stores them in childrenByGroup on the UI thread and refreshes or marks the group. Binding and
 * clicks read the same map by group position. One selection spans all groups: onItemClick moves
 * the isSelected flag, records it in selectedMedia and selectedPosition, refreshes the affected
 * groups and informs the listener.
 */
package app.photo.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bolts.Task
import norvenix.EditDisplayView
import com.bumptech.glide.Glide
import com.normetra.cameraorpcts.R
import app.common.util.ImageLoader
import app.common.util.PartnerAppHelper
import app.grid.tile.layout.pattern.Album
import app.grid.tile.layout.pattern.MediaStoreHelper
import app.gallery.model.MediaItem2 as MediaItem

class PhotoAdapter : EditDisplayView.EditDisplayDataAdapter() {
    private var photos: List<Album>? = null
    /**
     * Keyed by the group position as a string, for example group 3 under "3"; a group with no
     * entry has not loaded or was empty.
     */
    private val childrenByGroup = HashMap<String, List<MediaItem>>()
    /**
     * Optional; without it, selections still update the grid but nobody is called back.
     */
    private var listener: PhotoSelectListener? = null

    /**
     * 当前选择的照片
     */
    private var selectedMedia: MediaItem? = null
    /**
     * 当前选择的组
     */
    private var selectedPosition = -1

    fun setPhotos(photos: List<Album>?) {
        this.photos = photos
    }

    fun setSelectListener(listener: PhotoSelectListener) {
        this.listener = listener
    }

    override fun getGroupCount(): Int {
        // A null or empty album list counts as zero groups.
        return if (photos == null || photos!!.isEmpty()) 0 else photos!!.size
    }

    override fun getChildCount(groupPosition: Int): Int {
        val mediaItems = childrenByGroup[groupPosition.toString()]
        return mediaItems?.size ?: 0
    }

    override fun loadChild(groupPosition: Int) {
        // debug is false, so this log line never runs.
        if (debug) Log.d("PhotoAdapter", "getData child $groupPosition +" + photos!![groupPosition].name)

        // The media query runs off the UI thread, and the continuation runs on the UI thread, so
        // the plain HashMap is only written there.
        Task.callInBackground {
            MediaStoreHelper.getImages(PartnerAppHelper.getContext(), photos!![groupPosition].bucketId)
        }.continueWith({ task->
            if (task.isFaulted) {
                // On failure the map is left as it was and the group is marked ERROR.
                setStatus(groupPosition, EditDisplayView.EditDisplayStatus.ERROR)
            } else {
                val medias = task.result
                // An empty result clears the group's children from the map and sets EMPTY.
                if (medias.isEmpty()) {
                    childrenByGroup.remove(groupPosition.toString())
                    setStatus(groupPosition, EditDisplayView.EditDisplayStatus.EMPTY)
                } else {
                    childrenByGroup[groupPosition.toString()] = medias
                    // Only the loaded group is refreshed.
                    notifyDataChanged(groupPosition)
                }
            }

        }, Task.UI_THREAD_EXECUTOR)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.a1l, parent, false)
        return PhotoViewHolder(view)
    }

    override fun onBindViewHolder(groupPosition: Int, childPosition: Int, viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder !is PhotoViewHolder) return
        val holder: PhotoViewHolder = viewHolder
        val medias = childrenByGroup[groupPosition.toString()]
        // When the group has not loaded, medias is null and the holder is left unbound.
        val media: MediaItem? = medias?.get(childPosition)
        media?.apply {
            Glide.with(viewHolder.itemView.context)
                .load(ImageLoader.resolveUri(media.path))
                .centerCrop()
                .dontAnimate()
                .into(holder.imageView)
            // The overlay follows the item's own isSelected flag, which onItemClick maintains.
            holder.setSelectVisible(this.isSelected)
        }
    }

    override fun createTabView(parent: ViewGroup, groupPosition: Int): View {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.a1p, parent, false)
        val txtGroupName = view.findViewById<TextView>(R.id.b2x)!!
        // With no albums the tab gets an empty name instead of indexing photos.
        val groupName = if (getGroupCount() == 0) "" else photos!![groupPosition].name
        txtGroupName.text = groupName
        return view
    }

    override fun onItemClick(groupPosition: Int, childPosition: Int) {
        val medias = childrenByGroup[groupPosition.toString()]
        val media: MediaItem? = medias?.get(childPosition)
        media?.apply {
            if (this.isSelected) {
                return  // 已选中的子项不处理
            }
            // 点击的是已经选中的item
            if (selectedMedia == this) return

            this.isSelected = true
            // Clears the old item's flag; on the first click selectedMedia is null and nothing is
            // cleared.
            selectedMedia?.isSelected = false
            // A selection inside one group needs one refresh; across groups both are refreshed. On
            // the first click selectedPosition is still -1, so notifyDataChanged(-1) runs before
            // the clicked group.
            if (groupPosition == selectedPosition) {
                notifyDataChanged(groupPosition)
            } else {
                notifyDataChanged(selectedPosition)
                notifyDataChanged(groupPosition)
            }

            // The selection is recorded only after the refresh calls.
            selectedMedia = this
            selectedPosition = groupPosition

            listener?.onPhotoSelected(this, childPosition)
        }
    }

    class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView
        private val viewShadow: View
        private val viewSelectFlag: View
        init {
            imageView = itemView.findViewById<ImageView>(R.id.w1)!!
            viewShadow = itemView.findViewById<View>(R.id.b6s)!!
            viewSelectFlag = itemView.findViewById<View>(R.id.b6r)!!
        }

        /**
         * The selection flag and the shadow are always shown or hidden together.
         */
        fun setSelectVisible(need: Boolean) {
            if (need) {
                viewSelectFlag.visibility = View.VISIBLE
                viewShadow.visibility = View.VISIBLE
            } else {
                viewSelectFlag.visibility = View.GONE
                viewShadow.visibility = View.GONE
            }
        }
    }

    /**
     * 选择事件监听
     */
    interface PhotoSelectListener {
        fun onPhotoSelected(mediaItem: MediaItem?, childPosition: Int)
    }

    companion object {
        private val debug = false
    }
}
