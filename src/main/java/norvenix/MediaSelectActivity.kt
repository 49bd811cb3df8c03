package norvenix

import android.app.Activity
import android.content.Intent
import album.adapter.AlbumAdapter
import album.adapter.ItemActionListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.image.GuideRegistry
import app.album.image.MediaQueryHelper
import app.album.image.PictureSelector
import app.gallery.model.MediaItem2
import app.gallery.model.PickerConfig

/**
 * The media picker screen: a grid of the media store's pictures. A tap on a picture hands its path
 * on through the selection made from the config (its result callback first).
 * The first-commit picker page (`app.album.media.MediaSelectFragment`) is not in the build yet.
 */
class MediaSelectActivity : Activity(), ItemActionListener {

    /** The config this screen was opened with. */
    var config: PickerConfig? = null

    /** The selection of this screen, registered in [GuideRegistry] while the screen lives. */
    var selector: PictureSelector? = null

    lateinit var adapter: AlbumAdapter

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        config = pendingConfig
        pendingConfig = null
        val selector = PictureSelector(config)
        this.selector = selector
        // the rows read the first registered selector, so this screen's goes first
        GuideRegistry.instance.getSelectors().add(0, selector)
        adapter = AlbumAdapter(this)
        val grid = RecyclerView(this)
        grid.layoutManager = GridLayoutManager(this, 4)
        grid.adapter = adapter
        setContentView(grid)
        adapter.replaceData(MediaQueryHelper.getAllImageList(this))
    }

    override fun onDestroy() {
        GuideRegistry.instance.getSelectors().remove(selector)
        selector?.release()
        super.onDestroy()
    }

    /** The crop screen (opened by [PictureSelector.onPathChosen] when a range is set) returns here. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // as MediaSelectFragment's case 5000: the cropped picture is handed back as the pick
        if (requestCode != 5000) return
        val uri = data?.data ?: return
        val item = MediaItem2(this)
        item.path = uri.toString()
        selector?.deliverResult(this, arrayListOf(item), false)
    }

    /** A tap on a cell picks that picture. */
    override fun onPreview(items: ArrayList<MediaItem2>, adapterPosition: Int) {
        val item = adapter.getData(adapterPosition) as? MediaItem2 ?: return
        selector?.onPathChosen(this, item.path)
    }

    override fun onSelected(media: MediaItem2, adapterPosition: Int) {
        selector?.addPicture(media, this)
        adapter.setSelectedIds(selector?.getPictureIds() ?: emptyList())
    }

    override fun onDeselected(media: MediaItem2, adapterPosition: Int) {
        selector?.removePicture(media)
        adapter.setSelectedIds(selector?.getPictureIds() ?: emptyList())
    }

    override fun isSingleMode(): Boolean = selector?.isSingleMode() ?: false

    override fun canSelect(): Boolean = selector?.isFull() != true

    override fun onItemsSelected(items: ArrayList<MediaItem2>, size: Int) {}

    override fun onItemClick(media: MediaItem2, adapterPosition: Int) {}

    override fun onItemLongClick(media: MediaItem2, adapterPosition: Int) {}

    override fun onImageClick() {}

    override fun onSelectionChanged() {}

    override fun onLimitReached() {}

    companion object {
        /** A PickerConfig is not parcelable, so it is handed over here until the screen starts. */
        @JvmStatic
        var pendingConfig: PickerConfig? = null

        /** Opens the picker with the given config. */
        @JvmStatic
        fun launch(activity: Activity, config: PickerConfig) {
            pendingConfig = config
            activity.startActivity(Intent(activity, MediaSelectActivity::class.java))
        }

        /** The intent that opens the picker with the given config (started later by the caller). */
        @JvmStatic
        fun getIntent(context: android.content.Context, config: PickerConfig): Intent {
            pendingConfig = config
            return Intent(context, MediaSelectActivity::class.java)
        }
    }
}
