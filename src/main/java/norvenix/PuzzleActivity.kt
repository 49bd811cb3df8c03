/*
 * Lets the user pick gallery photos, shows collage layouts for the picked thumbnails, and opens
 * PuzzleEditActivity when a layout is tapped. loadPhotos fetches albums off the UI thread and
 * fills a PhotoAdapter. Each selection posts a message to WeakHandler, which calls loadBitmap.
 * Decoded thumbnails go into bitmaps, bitmapCache and photoPaths, and scheduleRefresh rebuilds the
 * layout list from them. These lists and pendingPaths are shared by selection, deselection and
 * decode callbacks, all of which run on the main thread.
 */
package norvenix

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.settings.BackgroundExecutor
import app.cache.util.ChannelReader as ContextProvider
import app.grid.tile.layout.pattern.ItemFactory
import com.normetra.cameraorpcts.R
import app.grid.tile.layout.pattern.ListenerRegistry
import app.gallery.model.MediaItem2
import app.grid.tile.layout.pattern.MediaStoreHelper
import app.grid.tile.layout.pattern.PhotoAdapter
import app.grid.tile.layout.pattern.PuzzleAdapter
import app.grid.tile.layout.pattern.ResourceIds
import app.grid.tile.layout.pattern.SpacingDecoration
import app.grid.tile.layout.pattern.ViewIds
import app.puzzle.crop.geometry.LocalImageSource
import app.permission2.AppPermissionHelper as PermissionUtils
import app.ui.notch.NotchAwareActivity
import app.common.core.toast.ToastUtil
import bolts.Task
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.WeakReference

internal class PuzzleActivity : NotchAwareActivity(), PhotoAdapter.EditDisplayListener {

    private var editDisplayView: EditDisplayView? = null
    private var formSource: String? = null
    /**
     * The activity is reached only through a weak reference, so a message handled after the
     * activity is collected does nothing.
     */
    private var handler: WeakHandler? = null
    /**
     * Used as both width and height when preloading a selected photo.
     */
    private var screenWidth: Int = 0
    private var puzzleList: RecyclerView? = null
    private var emptyContainer: View? = null
    private var puzzleAdapter: PuzzleAdapter? = null
    private var photoAdapter: PhotoAdapter? = null
    /**
     * Thumbnails in arrival order; its size decides what ItemFactory.getAll receives and which
     * bitmaps PuzzleAdapter gets.
     */
    private var bitmaps: ArrayList<Bitmap> = arrayListOf()
    /**
     * Maps a path to its thumbnail so a deselect can find the exact Bitmap to drop from bitmaps.
     */
    private var bitmapCache: ArrayMap<String, Bitmap> = ArrayMap()
    private val photoPaths: ArrayList<String> = ArrayList()
    // Paths selected whose thumbnail is still to arrive; a deselect drops the path again.
    private val pendingPaths: HashSet<String> = HashSet()
    private var permissionUtils: PermissionUtils = PermissionUtils()

    override fun getLayoutId(): Int {
        return R.layout.activity_puzzle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = WeakHandler(this)
        screenWidth = resources.displayMetrics.widthPixels
        formSource = intent.getStringExtra("form_source")
        // initViews must come before setupListeners: the listeners go on puzzleAdapter and
        // editDisplayView, and the ?. calls would silently skip while those are still null.
        initViews()
        setupListeners()
        loadPhotos()
        // Runs after the extra is read, so a deep link overrides form_source before onStart
        // reports it.
        handleIntentData()
    }

    override fun onDestroy() {
        super.onDestroy()
        bitmapCache.clear()
        bitmaps.clear()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // handleIntentData reads the activity's intent property, so the new intent must be stored
        // first.
        setIntent(intent)
        handleIntentData()
    }

    override fun onStart() {
        super.onStart()
        reportPageView()
    }

    private fun setupListeners() {
        puzzleAdapter?.setOnPieceClickListener { item, click ->
            val photo = Intent(this, PuzzleEditActivity::class.java)
            photo.putExtra("form_source", "collage_page")
            photo.putStringArrayListExtra("photo_path", photoPaths)
            // A LocalImageSource piece sends type 0 and any other sends 1. The click value becomes
            // theme_id, and piece_size is the current photoPaths count, for example 3 after three
            // thumbnails have arrived.
            if (item is LocalImageSource) {
                photo.putExtra("type", 0)
            } else {
                photo.putExtra("type", 1)
            }
            photo.putExtra("piece_size", photoPaths.size)
            photo.putExtra("theme_id", click)
            photo.putExtra("version", "v1")
            startActivity(photo)
        }
        editDisplayView?.setReloadOnclickListener { loadPhotos() }
    }

    private fun loadPhotos() {
        // When this returns true nothing loads and no LOADING state is shown. onActivityResult
        // retries for request code 9000 once lacksStoragePermission is false.
        if (permissionUtils.requestStoragePermission(this, "collage_page", true)) {
            return
        }
        editDisplayView?.setEditDisplayStatus(EditDisplayView.EditDisplayStatus.LOADING)
        Task.call({
            MediaStoreHelper.getAlbums(this@PuzzleActivity)
        }, BackgroundExecutor.getExecutor()).continueWith({ task ->
            if (isFinishing) {
                return@continueWith
            }
            if (task.isFaulted) {
                // The reload listener from setupListeners calls loadPhotos again from this state.
                editDisplayView?.setEditDisplayStatus(EditDisplayView.EditDisplayStatus.ERROR)
            } else {
                val photos = task.result
                editDisplayView?.setFragmentManager(supportFragmentManager)
                // A new adapter is built on every successful load, with this activity as its
                // selection listener.
                photoAdapter = PhotoAdapter()
                photoAdapter?.editListener = this
                photoAdapter?.items = photos
                // Selections past this count go to onLimitReached instead of onPhotoSelected.
                photoAdapter?.maxCount = resources.getInteger(ResourceIds.max_pictures_count)
                editDisplayView?.setEditDisplayAdapter(photoAdapter!!)
                if (photos.isEmpty()) {
                    editDisplayView?.setEditDisplayStatus(EditDisplayView.EditDisplayStatus.EMPTY)
                } else {
                    editDisplayView?.setEditDisplayStatus(EditDisplayView.EditDisplayStatus.DATA)
                }
            }
        }, Task.UI_THREAD_EXECUTOR)
    }

    private fun initViews() {
        editDisplayView = findViewById(ViewIds.photo_display)
        puzzleList = findViewById(ViewIds.puzzle_list)
        emptyContainer = findViewById(ViewIds.fl_empty_container)
        val emptyDesc = findViewById<TextView>(ViewIds.tv_empty_desc)
        emptyDesc!!.text = getString(R.string.select_tip)
        puzzleAdapter = PuzzleAdapter()
        puzzleList?.adapter = puzzleAdapter
        puzzleList?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        puzzleList?.addItemDecoration(SpacingDecoration(this))
        puzzleList?.setHasFixedSize(true)
        // Nothing is selected yet, so the hint shows and the layout list is hidden.
        setEmptyState(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9000 && !permissionUtils.lacksStoragePermission(this)) {
            loadPhotos()
        }
    }

    private fun reportPageView() {
        val sink = ListenerRegistry.getReportSink()
        // A missing form_source is reported as an empty string.
        sink?.reportIndexed("collage_page", formSource ?: "", null, null, 0, ContextProvider.getChannel(applicationContext), null)
    }

    override fun onPhotoDeselected(photo: MediaItem2, remaining: Int) {
        pendingPaths.remove(photo.path)
        // Null when the thumbnail has not arrived yet, and then bitmaps.remove removes nothing.
        // For example, with A decoded and B still pending, deselecting B clears B from
        // pendingPaths, leaves bitmaps as [A] and keeps the list visible.
        val bitmap = bitmapCache.remove(photo.path)
        bitmaps.remove(bitmap)
        photoPaths.remove(photo.path)
        setEmptyState(bitmaps.size == 0)
        scheduleRefresh()
    }

    override fun onLimitReached() {
        ToastUtil.show(this@PuzzleActivity, R.string.already_reached_limit)
    }

    override fun onPhotoSelected(photo: MediaItem2, count: Int) {
        // Decoding starts from the handler on a later pass of the main loop, not inside this
        // callback.
        val msg = Message.obtain()
        msg.what = 120
        msg.obj = photo.path
        pendingPaths.add(photo.path)
        handler?.sendMessage(msg)
        // The list is shown at once, before any thumbnail has arrived.
        setEmptyState(false)
        val path = photo.path
        val screenW = screenWidth
        val options = Glide.with(this@PuzzleActivity).load(path)
        // Warms Glide's cache for the path at a screen-wide square size.
        options.preload(screenW, screenW)
    }

    fun loadBitmap(path: String) {
        // Decodes a 300x300 thumbnail, preferring RGB_565, which uses two bytes per pixel instead
        // of four.
        Glide.with(this)
            .asBitmap()
            .load(path)
            .override(300, 300)
            .format(DecodeFormat.PREFER_RGB_565)
            .into(object : SimpleTarget<Bitmap>() {
                // photoPaths fills in the order decodes finish, not the order photos were picked,
                // and that order is passed to the edit screen. A photo deselected before its
                // thumbnail arrived is no longer pending and is left out.
                override fun onResourceReady(bitmap: Bitmap, watermark: Transition<in Bitmap>?) {
                    if (!pendingPaths.remove(path)) {
                        return
                    }
                    bitmapCache[path] = bitmap
                    bitmaps.add(bitmap)
                    photoPaths.add(path)
                    // Only after all three collections are updated is the refresh requested.
                    handler?.sendEmptyMessage(119)
                }
            })
    }

    private fun scheduleRefresh() {
        // Posting defers the rebuild to the list's message queue. With zero bitmaps, getAll
        // receives 0.
        puzzleList?.post { puzzleAdapter?.setData(ItemFactory.getAll(bitmaps.size), bitmaps) }
    }

    private fun setEmptyState(isEmpty: Boolean) {
        // 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the two views shows.
        emptyContainer?.visibility = if (isEmpty) 0 else 8
        puzzleList?.visibility = if (isEmpty) 8 else 0
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates it, here the main
     * thread in onCreate.
     */
    class WeakHandler(activity: PuzzleActivity) : Handler() {
        private val activityRef: WeakReference<PuzzleActivity> = WeakReference(activity)

        override fun handleMessage(message: Message) {
            super.handleMessage(message)
            // 119: a bitmap finished loading; 120: start loading the bitmap for the path in obj
            when (message.what) {
                119 -> activityRef.get()?.scheduleRefresh()
                120 -> activityRef.get()?.loadBitmap(message.obj as String)
            }
        }
    }

    private fun handleIntentData() {
        val intent = intent
        val uri = intent?.data ?: return
        // TextUtils.equals accepts a null scheme. Any other scheme, or no data, keeps the
        // form_source value.
        if (TextUtils.equals(uri.scheme, "xapplink")) {
            formSource = "deeplink"
        }
    }
}
