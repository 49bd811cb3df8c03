/*
 * Shows an album's photos and videos as a grid of square cells, each a third of the screen wide.
 * Each cell gets a thumbnail, and a duration label only for videos. A debounced click on a cell
 * hands its media to a MediaMenuAction. Holders are handed back through recycle when RecyclerView
 * drops them.
 */
package norvenix

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import media.model.Album
import media.model.Media
import media.model.Photo
import media.model.Video
import app.ui.click.ViewClickKt
import app2.camera.view.util.NCCameraXActivity
import norvenix.GalleryActivity.MediaAlbumFragment.MediaViewHolder as MediaHolder

class AlbumMediaAdapter(
    private val recyclerView: RecyclerView,
    private val album: Album<out Media>,
    private val fragment: GalleryActivity.MediaAlbumFragment
) : RecyclerView.Adapter<MediaHolder>() {

    /**
     * Positions index album.medias directly, so valid positions run from 0 to size minus one.
     */
    override fun getItemCount(): Int {
        return album.medias.size
    }

    override fun onViewRecycled(holder: MediaHolder) {
        holder.recycle()
        super.onViewRecycled(holder)
    }

    /**
     * The viewType is ignored, so every cell uses the same holder kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaHolder {
        return MediaHolder.create(
            recyclerView.context,
        )
    }

    override fun onBindViewHolder(holder: MediaHolder, position: Int) {

        // Square cells, three per screen width
        val h: Int = (NCCameraXActivity.getScreenWidth().toFloat() / 3).toInt()
        (holder.binding.content.layoutParams as FrameLayout.LayoutParams).apply {
            width = h
            height = h
            holder.binding.content.layoutParams = this
        }

        val media = album.medias[position]
        when (media) {
            is Photo -> {
                // Visibility is set on every bind because a recycled holder may still carry the
                // other media type's state.
                holder.binding.duration.visibility = View.GONE
                holder.bindThumbnail(recyclerView.context, media.uri, h, position)
            }
            is Video -> {
                holder.binding.duration.visibility = View.VISIBLE
                holder.bindThumbnail(recyclerView.context, media.uri, h, position)
                holder.binding.duration.text = fragment.formatDuration(media.duration)
            }
        }

        // Each bind sets a fresh click action for this position's media, replacing the one left
        // from the holder's previous item.
        ViewClickKt.onDebouncedClick(holder.itemView, MediaMenuAction(media, fragment, recyclerView))
    }

}
