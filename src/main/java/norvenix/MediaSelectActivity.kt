package norvenix

import android.app.Activity
import android.content.Intent
import album.adapter.AlbumAdapter
import album.adapter.ItemActionListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.image.GuideRegistry
import app.album.image.PictureSelector
import app.album.portrait.presenter.AlbumListPresenterImpl
import app.camera.util.ClickThrottle
import app.common.core.toast.ToastUtil
import app.gallery.model.MediaItem2
import app.gallery.model.PickerConfig
import item.ListContract

/**
 * The media picker screen: a grid of the media store's pictures, loaded and handled by the first
 * commit's album list presenter ([AlbumListPresenterImpl]). A tap goes to the presenter: a picture
 * deleted since the load is dropped with a toast, an auto-finish picker returns it at once, any
 * other pick hands its path on through the selection made from the config (its result callback
 * first).
 * The first-commit picker page (`app.album.media.MediaSelectFragment`) is not in the build yet.
 */
class MediaSelectActivity : Activity(), ItemActionListener, ListContract {

    /** The config this screen was opened with. */
    var config: PickerConfig? = null

    /** The selection of this screen, registered in [GuideRegistry] while the screen lives. */
    var selector: PictureSelector? = null

    lateinit var adapter: AlbumAdapter

    /** Loads the pictures and decides what a tap does (as for the first commit's album grid). */
    val presenter = AlbumListPresenterImpl()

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
        if (selector.isMultiSelect()) addNextView()
        presenter.attach(this)
    }

    /** The next view of a multi-select picker, shown while a selection is held. */
    var nextView: android.view.View? = null

    /**
     * As the picker page's bottom bar (`rl_next`): a multi-select pick is handed on as a whole
     * through the selection once the user is done ticking.
     */
    private fun addNextView() {
        val next = android.widget.RelativeLayout(this)
        next.id = album.ViewIds.rl_next
        next.visibility = android.view.View.GONE
        next.setOnClickListener {
            if (ClickThrottle.isAllowed()) {
                selector?.let { it.deliverResult(this, ArrayList(it.getSelectedPictures()), false) }
            }
        }
        val text = android.widget.TextView(this)
        text.text = "\u2713"
        next.addView(text)
        addContentView(next, android.widget.FrameLayout.LayoutParams(
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
            android.view.Gravity.BOTTOM or android.view.Gravity.END))
        nextView = next
    }

    /** As the picker page's select count: the next view shows only while something is ticked. */
    private fun updateNextView() {
        val empty = selector?.getSelectedPictures().isNullOrEmpty()
        nextView?.visibility = if (empty) android.view.View.GONE else android.view.View.VISIBLE
    }

    /** As the album grid does on every resume, the list is loaded again (in the background). */
    override fun onResume() {
        super.onResume()
        presenter.loadNextPage()
    }

    override fun onDestroy() {
        presenter.release()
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

    /** The cells before the presenter's pictures: the camera cell when the config shows the camera. */
    val leadingCells: Int
        get() = if (config?.isShowCamera == true) 1 else 0

    /** The presenter's pictures fill the grid, after the camera cell if the config asks for it. */
    override fun showItems(items: List<MediaItem2>) {
        adapter.replaceData(if (leadingCells == 1) listOf(AlbumAdapter.CAMERA_CELL) + items else items)
    }

    /** A single-mode pick: its path goes on through the selection. */
    override fun showMessage(string: String) {
        selector?.onPathChosen(this, string)
    }

    /** Any other pick: the tapped picture's path goes on through the selection. */
    override fun updateItems(cleanItems: ArrayList<MediaItem2>, size: Int) {
        val item = cleanItems.getOrNull(size) ?: return
        selector?.onPathChosen(this, item.path)
    }

    /** A tap on a cell goes to the presenter. */
    override fun onPreview(items: ArrayList<MediaItem2>, adapterPosition: Int) {
        presenter.goToPage(adapterPosition - leadingCells)
    }

    override fun onSelected(media: MediaItem2, adapterPosition: Int) {
        selector?.addPicture(media, this)
        adapter.setSelectedIds(selector?.getPictureIds() ?: emptyList())
        updateNextView()
    }

    override fun onDeselected(media: MediaItem2, adapterPosition: Int) {
        selector?.removePicture(media)
        adapter.setSelectedIds(selector?.getPictureIds() ?: emptyList())
        updateNextView()
    }

    override fun isSingleMode(): Boolean = selector?.isSingleMode() ?: false

    override fun canSelect(): Boolean = selector?.isFull() != true

    override fun onItemsSelected(items: ArrayList<MediaItem2>, size: Int) {}

    override fun onItemClick(media: MediaItem2, adapterPosition: Int) {}

    override fun onItemLongClick(media: MediaItem2, adapterPosition: Int) {}

    /** The camera cell opens the camera page, which takes the photo for this picker. */
    override fun onImageClick() {
        startActivity(Intent(this, MediaPickerActivity::class.java)
            .putExtra("extra_arg1", true)
            .putExtra("form_source", config?.source))
    }

    override fun onSelectionChanged() {}

    override fun onLimitReached() {}

    override fun showAd() {}

    override fun closeAd() {}

    override fun showProgress() {}

    override fun hideProgress() {}

    override fun setMessage(text: String) {
        ToastUtil.show(this, text)
    }

    override fun getContext(): android.content.Context = this

    companion object {
        /** A PickerConfig is not parcelable, so it is handed over here until the screen starts. */
        @JvmStatic
        var pendingConfig: PickerConfig? = null

        /** Opens the picker with the given config. */
        @JvmStatic
        fun launch(activity: Activity, config: PickerConfig) {
            pendingConfig = config
            // the pick comes back as this activity's result under the config's request code
            activity.startActivityForResult(Intent(activity, MediaSelectActivity::class.java), config.requestCode)
        }

        /** The intent that opens the picker with the given config (started later by the caller). */
        @JvmStatic
        fun getIntent(context: android.content.Context, config: PickerConfig): Intent {
            pendingConfig = config
            return Intent(context, MediaSelectActivity::class.java)
        }
    }
}
