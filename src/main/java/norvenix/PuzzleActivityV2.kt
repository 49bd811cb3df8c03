/*
 * Lets the user pick photos for a collage and hands them to PuzzleEditActivity. requestPhotos
 * reads the albums off the main thread and shows them in a PhotoAdapter grid inside
 * editDisplayView, and the grid reports picks and removals back through the EditDisplayListener
 * methods. A pick is recorded in pendingPaths and posted to WeakActivityHandler. Its loadBitmap
 * decodes a thumbnail and only then appends the photo to bitmaps, photos, selectedPaths and
 * bitmapCache, which feed the horizontal selected strip. A removal from either the strip or the
 * grid takes the photo out of all of those structures, and the next-step button starts the editor
 * with a layout chosen for the current count.
 */
package norvenix

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bolts.Continuation
import bolts.Task
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import app.grid.tile.layout.pattern.cell.StraightCollageLayout
import app.grid.tile.layout.pattern.ListenerRegistry as AppUtils
import app.common.core.toast.ToastUtil
import app.permission2.AppPermissionHelper as PermissionUtils
import app.puzzle.ui.piece.ShareItem
import app.puzzle.crop.geometry.LocalImageSource
import app.grid.tile.layout.pattern.line.LinePiece as ThemeItem
import app.grid.tile.layout.pattern.ResourceIds
import app.grid.tile.layout.pattern.ItemFactory
import app.grid.tile.layout.pattern.ViewIds
import app.grid.tile.layout.pattern.MediaStoreHelper
import app.grid.tile.layout.pattern.Album
import com.normetra.cameraorpcts.R
import app.gallery.model.MediaItem2
import app.grid.tile.layout.pattern.PhotoAdapter
import app.puzzle.edit.adapter.PictureAdapter as SelectedPhotoAdapter
import app.settings.BackgroundExecutor
import app.cache.util.ChannelReader as ContextProvider
import app.ui.notch.NotchAwareActivity

internal class PuzzleActivityV2 : NotchAwareActivity(), PhotoAdapter.EditDisplayListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_puzzle_v2
    }

    /**
     * The handler must exist before requestPhotos builds the grid that posts picks to it.
     * isFromLocker is decided from the extra before checkDeepLink can overwrite fromSource with
     * "deeplink", so a deep link changes only what trackPageView reports.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = WeakActivityHandler(this)
        screenWidth = resources.displayMetrics.widthPixels
        fromSource = intent.getStringExtra("form_source")
        if ("lock_page" == fromSource) {
            isFromLocker = true
        }
        if (debug) {
            Log.d(TAG, "onCreate:fromSource = " + fromSource + " , isFromLocker = " + isFromLocker)
        }
        initViews()
        setupListeners()
        requestPhotos()
        checkDeepLink()
    }

    /**
     * Empties the selection structures; the bitmaps are only dropped from these lists, not
     * recycled here.
     */
    override fun onDestroy() {
        super.onDestroy()
        bitmapCache.clear()
        bitmaps.clear()
        photos.clear()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes first so that checkDeepLink, which reads getIntent, sees the new
        // intent's data rather than the one the activity was created with.
        setIntent(intent)
        checkDeepLink()
    }

    override fun onStart() {
        super.onStart()
        trackPageView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 9000, photos are reloaded only when the storage permission is no longer
        // missing; otherwise the screen stays as it was.
        if (requestCode == 9000) {
            if (!checker.lacksStoragePermission(this)) {
                requestPhotos()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        editDisplayView?.pauseCurrentFragment()
        // paused is set here and cleared only in requestPhotos, so onResume resumes the current
        // fragment only after a pause has happened.
        paused = true
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            editDisplayView?.resumeCurrentFragment()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun initViews() {
        editDisplayView = findViewById(ViewIds.photo_display)
        selectedRecycler = findViewById(ViewIds.rcv_selected_pictures)
        selectedSheetsText = findViewById(ViewIds.tv_selected_sheets)
        nextStepText = findViewById(ViewIds.tv_next_step)
        selectPicLayout = findViewById(ViewIds.rl_select_pic)
        setEmptyState(true)
        setupSelectedAdapter()
    }

    // Hands selected photos back to the activity so their thumbnails load on the main thread.
    private class WeakActivityHandler(activity: PuzzleActivityV2) : Handler() {
        private val activityRef: WeakReference<PuzzleActivityV2> = WeakReference(activity)

        /**
         * Only LOAD_IMAGE messages are handled, and only while the activity is still reachable;
         * once it has been collected the message is ignored.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == LOAD_IMAGE) {
                activityRef.get()?.loadBitmap(msg.obj as MediaItem2)
            }
        }

        companion object {
            private const val LOAD_IMAGE = 0x78
        }
    }

    /**
     * type is 0 when the chosen layout is a LocalImageSource and 1 otherwise. When the activity
     * was opened from the locker, it finishes after starting the editor, so going back does not
     * return to the picker.
     */
    private fun startEditActivity(item: ShareItem, themeId: Int) {
        val intent = Intent(this@PuzzleActivityV2, PuzzleEditActivity::class.java)
        intent.putExtra("form_source", "collage_page")
        intent.putStringArrayListExtra("photo_path", selectedPaths)
        if (item is LocalImageSource) {
            intent.putExtra("type", 0)
        } else {
            intent.putExtra("type", 1)
        }
        intent.putExtra("piece_size", selectedPaths.size)
        intent.putExtra("theme_id", themeId)
        intent.putExtra("version", "v2")
        intent.putExtra("is_locker", isFromLocker)
        startActivity(intent)
        if (isFromLocker) {
            finish()
        }
    }

    /**
     * Runs on every onStart, so returning to the screen reports again. It does nothing when no
     * report sink is registered, and a null fromSource is sent as an empty string.
     */
    private fun trackPageView() {
        val reportSink = AppUtils.getReportSink()
        if (reportSink != null) {
            reportSink.reportIndexed(
                "collage_page", fromSource ?: "", null, null, 0,
                ContextProvider.getChannel(getApplicationContext()), null
            )
        }
    }

    /**
     * Only a data URI with scheme xapplink changes anything: it relabels fromSource as "deeplink",
     * and isFromLocker stays as onCreate set it.
     */
    private fun checkDeepLink() {
        val intent = getIntent()
        val data = if (intent == null) null else intent.getData()
        if (data == null) {
            return
        }
        if (TextUtils.equals(data.scheme, "xapplink")) {
            fromSource = "deeplink"
        }
    }

    /**
     * Runs on the main thread via the handler and decodes a 300 by 300 RGB_565 thumbnail
     * asynchronously. Nothing joins the selection until the decode succeeds, so a photo whose
     * decode fails stays in pendingPaths and never shows in the strip.
     */
    fun loadBitmap(photo: MediaItem2) {
        Glide.with(this)
            .asBitmap()
            .load(photo.path)
            .override(300, 300)
            .format(DecodeFormat.PREFER_RGB_565)
            .into<SimpleTarget<Bitmap>>(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // A path that is already selected is dropped, so a photo that finishes
                    // decoding twice is never added twice to the parallel lists; so is one
                    // deselected in the grid before its thumbnail arrived.
                    if (!pendingPaths.remove(photo.path) || selectedPaths.contains(photo.path)) {
                        return
                    }
                    // The four structures are appended together, so bitmaps, photos and
                    // selectedPaths stay index-aligned; onPictureClick depends on that.
                    bitmapCache.put(photo.path, resource)
                    bitmaps.add(resource)
                    photos.add(photo)
                    selectedPaths.add(photo.path)
                    refreshSelectedViews()
                    onSelectionChanged()
                }
            })
    }

    fun setEmptyState(isEmpty: Boolean) {
        // Both the selected strip and its container are hidden while nothing is selected.
        selectedRecycler?.visibility = if (isEmpty) View.GONE else View.VISIBLE
        selectPicLayout?.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    private var fromSource: String? = null
    private var editDisplayView: EditDisplayView? = null
    private var photoAdapter: PhotoAdapter? = null
    private var nextStepText: TextView? = null
    private var selectPicLayout: RelativeLayout? = null
    private var selectedAdapter: SelectedPhotoAdapter? = null
    /**
     * bitmaps, photos and selectedPaths are parallel lists that only loadBitmap appends to;
     * bitmaps is also the list the selected strip displays.
     */
    private val bitmaps: ArrayList<Bitmap> = ArrayList()
    private val photos: ArrayList<MediaItem2> = ArrayList()
    /**
     * Maps a path to its thumbnail, so a removal that knows only the path or photo can find the
     * matching entry in bitmaps.
     */
    private val bitmapCache: ArrayMap<String, Bitmap> = ArrayMap()
    private val selectedPaths: ArrayList<String> = ArrayList()
    // Paths selected in the grid whose thumbnail is still to arrive; a deselect drops the path.
    private val pendingPaths: HashSet<String> = HashSet()
    private var isFromLocker = false
    private var paused = false
    private var debug = false
    private var selectedSheetsText: TextView? = null
    private var selectedRecycler: RecyclerView? = null
    private val checker = PermissionUtils()
    /**
     * Set in onCreate and used as both dimensions of the preload in onPhotoSelected.
     */
    private var screenWidth = 0
    /**
     * Created in onCreate on the main thread, so its messages are handled there.
     */
    private var handler: WeakActivityHandler? = null
    private fun setupListeners() {
        editDisplayView?.setReloadOnclickListener(View.OnClickListener {
            requestPhotos()
        })
        // Uses the first layout ItemFactory offers for the thumbnail count; for example, three
        // thumbnails ask getAll(3) and use item 0. With no thumbnails or no layout, the click does
        // nothing. themeId is lineIndex or imageIndex depending on the layout type, and 0
        // otherwise.
        nextStepText?.setOnClickListener(View.OnClickListener {
            if (bitmaps.size == 0) {
                return@OnClickListener
            }
            val list: List<ShareItem> = ItemFactory.getAll(bitmaps.size)
            if (list.size == 0) {
                return@OnClickListener
            }
            val item = list[0]
            var themeId = 0
            if (item is ThemeItem) {
                themeId = item.lineIndex
            } else if (item is StraightCollageLayout) {
                themeId = item.imageIndex
            }
            startEditActivity(item, themeId)
        })
    }

    /**
     * When requestStoragePermission returns true the load is skipped, and onActivityResult or the
     * reload button calls this again later. Each call builds a new PhotoAdapter, so a reload
     * replaces the previous grid adapter.
     */
    private fun requestPhotos() {
        paused = false
        if (checker.requestStoragePermission(this, "collage_page", true)) {
            return
        }
        editDisplayView?.setEditDisplayStatus(EditDisplayView.EditDisplayStatus.LOADING)
        Task.call(
            object : Callable<List<Album>> {
                override fun call(): List<Album> {
                    return MediaStoreHelper.getAlbums(this@PuzzleActivityV2)
                }
            }, BackgroundExecutor.getExecutor()
        ).continueWith(
            object : Continuation<List<Album>, Unit> {
                override fun then(task: Task<List<Album>>) {
                    // The activity may have finished while the albums were read; in that case the
                    // views are left untouched.
                    if (isFinishing) {
                        return
                    }
                    // A failed read shows the error status, from which the reload listener set in
                    // setupListeners can retry.
                    if (task.isFaulted) {
                        editDisplayView?.setEditDisplayStatus(EditDisplayView.EditDisplayStatus.ERROR)
                        return
                    }
                    val list = task.result
                    editDisplayView?.setFragmentManager(supportFragmentManager)
                    val adapter = PhotoAdapter()
                    // Removal requests from the grid go to the adapter's own removeItemAt with the
                    // same three arguments.
                    adapter.selectCallback = { i, i1, i2 ->
                        adapter.removeItemAt(i, i1, i2)
                    }
                    photoAdapter = adapter
                    photoAdapter?.editListener = this@PuzzleActivityV2
                    photoAdapter?.items = list
                    photoAdapter?.maxCount = resources.getInteger(ResourceIds.max_pictures_count)
                    editDisplayView?.setEditDisplayAdapter(photoAdapter!!)
                    // An empty album list gets the no-retry empty status rather than the error
                    // status.
                    if (list.isEmpty()) {
                        editDisplayView?.setEditDisplayStatus(EditDisplayView.EditDisplayStatus.EMPTY_NO_TRY)
                    } else {
                        editDisplayView?.setEditDisplayStatus(EditDisplayView.EditDisplayStatus.DATA)
                    }
                }
            }, Task.UI_THREAD_EXECUTOR
        )
    }

    /**
     * The strip adapter is given the bitmaps list, and refreshSelectedViews notifies it after each
     * change to that list.
     */
    private fun setupSelectedAdapter() {
        selectedAdapter = SelectedPhotoAdapter(this, bitmaps)
        if (selectedRecycler != null) {
            selectedRecycler!!.setAdapter(selectedAdapter)
            val mLayoutManager =
                LinearLayoutManager(this@PuzzleActivityV2, LinearLayoutManager.HORIZONTAL, false)
            selectedRecycler!!.setLayoutManager(mLayoutManager)
            selectedRecycler!!.setHasFixedSize(true)
        }
        selectedAdapter?.setListener(object : SelectedPhotoAdapter.OnPictureClickListener {
            override fun onPictureClick(index: Int) {
                var index = index
                // An out-of-range index falls back to the first selected photo.
                if (index < 0 || index > selectedPaths.lastIndex) {
                    index = 0
                }
                val selectedPath = selectedPaths[index]
                // The thumbnail is found by path through bitmapCache and removed from bitmaps by
                // value, while photos is removed by index, which relies on the alignment
                // loadBitmap keeps.
                val removed = bitmapCache.remove(selectedPath)
                if (removed != null) {
                    bitmaps.remove(removed)
                }
                val photo = photos.removeAt(index)
                selectedPaths.remove(selectedPath)
                // The grid is told to clear its own selection of this photo so that both views
                // agree.
                photoAdapter?.deselectPhoto(photo)
                setEmptyState(bitmaps.size == 0)
                refreshSelectedViews()
                onSelectionChanged()
            }
        })
    }

    /**
     * Dropping the path from pendingPaths first makes loadBitmap discard a thumbnail still
     * decoding for this photo. The other structures are cleared by path or value, so a photo whose
     * thumbnail never arrived is simply not found in them.
     */
    override fun onPhotoDeselected(photo: MediaItem2, position: Int) {
        pendingPaths.remove(photo.path)
        val removed = bitmapCache.remove(photo.path)
        if (removed != null) {
            bitmaps.remove(removed)
        }
        photos.remove(photo)
        selectedPaths.remove(photo.path)
        setEmptyState(bitmaps.size == 0)
        refreshSelectedViews()
        onSelectionChanged()
    }

    private fun onSelectionChanged() {
    }

    private fun refreshSelectedViews() {
        // Both views are dereferenced with !!, so this requires initViews to have found them.
        selectedSheetsText!!.text = bitmaps.size.toString()
        selectedAdapter!!.notifyDataSetChanged()
    }

    override fun onLimitReached() {
        ToastUtil.show(this@PuzzleActivityV2, R.string.already_reached_limit)
    }

    /**
     * what = 120 equals the handler's LOAD_IMAGE (0x78), so handleMessage passes the photo to
     * loadBitmap on a later turn of the main loop. pendingPaths is filled before posting so that
     * loadBitmap accepts the result. The strip is shown before any thumbnail exists, and a
     * screen-width square copy is preloaded into Glide's cache.
     */
    override fun onPhotoSelected(photo: MediaItem2, i: Int) {
        val message = Message.obtain()
        message.what = 120
        message.obj = photo
        pendingPaths.add(photo.path)
        handler?.sendMessage(message)
        setEmptyState(false)
        Glide.with(this).load(photo.path).preload(screenWidth, screenWidth)
    }

    companion object {
        private const val TAG = "PuzzleActivityV2"
    }
}
