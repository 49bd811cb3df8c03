/*
 * Drives a gallery picker screen whose host view is an item.ItemListView: init shows the album
 * view, and onStart starts a background video query only in preview-only mode. The presenter
 * registers itself with the first selector's cached config under TAG on resume and removes that
 * entry on pause and release. Album-set changes reach onViewReady, and updateAlbumSet then
 * rebuilds albumItemList on a coroutine, adds a recent-photos entry when none exists, and pushes
 * the list and a selected cover to the view. Background callbacks check isActivityGone before
 * touching the view.
 */
package app.album.portrait.presenter

import app.config.remote.RemoteConfigFlags
import app.page.base.OverlayHostPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaSelectPresenter : OverlayHostPresenter(), MediaSelectContract,
    app.image.gallery.view.contract.ViewerCallback {

    /**
     * Index into albumItemList of the selected album; onBucketChanged sets it, and updateAlbumSet
     * resets it to 0 when the new list is too short for it.
     */
    private var currentIndex = 0
    /**
     * Read once when the presenter is constructed, so later results of getPageLimit don't change
     * it.
     */
    val maxPhotoCount = app.config.remote.RemoteConfigFlags.getPageLimit()
    /**
     * Albums handed to the view; an entry whose dateTaken is -1 counts as the recent-photos album.
     */
    private val albumItemList = ArrayList<app.gallery.model.GalleryAlbum>()

    override fun onPause() {
        app.album.image.GuideRegistry.instance.firstSelector?.getCachedConfig()?.removeItem(TAG)
    }

    override fun onResume() {
        // Registration and removal both use TAG as the key, so onPause and release undo this call.
        app.album.image.GuideRegistry.instance.firstSelector?.getCachedConfig()?.openViewer(
            TAG,
            this
        )
    }

    override fun release() {
        super.release()
        app.album.image.GuideRegistry.instance.firstSelector?.getCachedConfig()?.removeItem(TAG)
    }

    override fun onStart() {
        // Albums are queried on start only in preview-only mode; otherwise they arrive through
        // onViewReady.
        if (app.album.image.GuideRegistry.instance.firstSelector?.isPreviewOnly() == true) {
            loadAlbums()
        }
    }

    /**
     * 调用这个代表需要显示相册模式的gallery
     */
    fun showAlbum() {
        if (DEBUG)
            android.util.Log.d(TAG, "showAlbum")
        // Every later step needs the host as an ItemListView; any other host leaves the screen
        // untouched.
        val view = getHost() as? item.ItemListView ?: return
        view.showLoading()
        view.refresh()
        view.reset()
        val gm = app.album.image.GuideRegistry.instance.firstSelector?.getConfig()
        // Preselected paths are restored only when single mode is explicitly false; a missing
        // config skips them too.
        if (gm?.getSingleMode() == false) {
            loadSelectedPaths()
        }
        // A camera-only picker shows no album content (a preview-only one does: its grid hands a
        // tapped picture on).
        if (app.album.image.GuideRegistry.instance.firstSelector?.isCameraOnly() != true) {
            view.showContent()
        }
    }

    fun loadAlbums() {
        val v = getHost() as? item.ItemListView ?: return
        val ctx = v.getContext() ?: return
        // Only whether the video list is empty is used: a non-empty result hides the empty state
        // in onAlbumsLoaded, which runs on the UI thread.
        bolts.Task.callInBackground {
            queryAlbums(ctx)
        }.continueWith({ task ->
            onAlbumsLoaded(this, v, task)
            Unit
        }, bolts.Task.UI_THREAD_EXECUTOR)
    }

    fun updateAlbumSet() {
        if (DEBUG)
            android.util.Log.d(TAG, "dataChange -> type = DataType.ALBUMSET")
        val ctx = getHost()?.getContext() ?: return
        val selector = try {
            app.album.image.GuideRegistry.instance.firstSelector
        } catch (e: Exception) {
            null
        }
        val albumSet = selector?.getCachedConfig()?.getMediaList() ?: return
        // Cleared synchronously, before the coroutine starts; the new albums are added to it only
        // after the IO copy finishes.
        albumItemList.clear()
        val previewOnly = selector?.isPreviewOnly() == true
        launchTask {
            val albums = withContext(Dispatchers.IO) {
                queryAlbumsFor(albumSet, previewOnly)
            }
            if (albums.isNotEmpty()) {
                albumItemList.addAll(albums)
            }
            val mediaList = withContext(Dispatchers.IO) {
                app.album.image.MediaQueryHelper.getAllImageList(ctx)
            }

            // If no album has dateTaken -1, a synthetic one is inserted at position 0 that counts
            // every image from getAllImageList and uses the first image's path. E.g. 3 albums and
            // 120 images give 4 entries, the first with count 120.
            var hasRecent = false
            albumItemList.forEach { im ->
                if (im.getDateTaken() == -1L) {
                    hasRecent = true
                }
            }
            if (!hasRecent) {
                albumItemList.add(
                    0,
                    app.gallery.model.GalleryAlbum().apply {
                        setDateTaken(-1)
                        setName(this@MediaSelectPresenter.getHost()?.getContext()?.getString(com.normetra.cameraorpcts.R.string.album_recent))
                        setPath(mediaList.firstOrNull()?.getPath())
                        setCount(mediaList.size)
                        setType(274)
                    })
            }
            (getHost() as? item.ItemListView)?.let { view ->
                if (DEBUG)
                    android.util.Log.d(TAG, "dataChange -> ${albumItemList.size}")
                view.setItems(albumItemList)
                if (albumItemList.isNotEmpty()) {
                    // Keeps the previous selection if it is still in range; e.g. index 5 with 4
                    // albums falls back to 0, the first album.
                    currentIndex = if (albumItemList.size > currentIndex) {
                        currentIndex
                    } else {
                        0
                    }
                    val cover = albumItemList[currentIndex]
                    view.select(cover)
                }
                view.notifyChanged()
                val config = app.album.image.GuideRegistry.instance.firstSelector?.getConfig()
                // Single mode switches the view straight to the grid once the list is set.
                if (config?.getSingleMode() == true) {
                    view.showGrid()
                }
            }
        }
    }

    /**
     * True when there is no host view or context, when the context isn't an Activity, or when the
     * activity is finishing or destroyed.
     */
    fun isActivityGone(): Boolean {
        (getHost() as? item.ItemListView)?.getContext()?.let { ctx ->
            if (ctx is android.app.Activity) {
                if (ctx.isFinishing || ctx.isDestroyed) return true
            } else {
                return true
            }
        } ?: return true
        return false
    }

    private fun queryAlbumsFor(
        albums: List<app.gallery.model.GalleryAlbum>,
        previewOnly: Boolean
    ): ArrayList<app.gallery.model.GalleryAlbum> {
        return ArrayList(albums)
    }

    companion object {

        var DEBUG = false

        private const val TAG = "MediaSelectPresenter"

        private fun onMediaLoaded(presenter: MediaSelectPresenter, task: bolts.Task<*>?) {
            // Runs on the UI thread after preselected paths are restored, and ends the loading
            // state that showAlbum began unless the activity is gone.
            if (presenter.isActivityGone()) return
            val view = presenter.getHost() as? item.ItemListView ?: return
            view.hideLoading()
        }

        private fun onAlbumsLoaded(presenter: MediaSelectPresenter, view: item.ItemListView,
                                   task: bolts.Task<*>?) {
            if (presenter.isActivityGone()) return
            // Hides the empty state only for a non-null, non-empty result; otherwise the view is
            // left as it is.
            if (task?.getResult() != null && (task.getResult() as ArrayList<*>).size != 0)
                view.hideEmpty()
        }

        private fun queryAlbums(ctx: android.content.Context): ArrayList<*> {
            return ArrayList(app.album.image.MediaQueryHelper.getVideos(ctx))
        }

        private fun handleSelectedPaths(activity: android.app.Activity, selectPaths: List<*>): Boolean {
            val allImageList = app.album.image.MediaQueryHelper.getAllImageList(activity)
            // For each saved path, the first image with an equal path is added to the selector.
            // Paths with no match are skipped, and a missing selector only ends the search for
            // that path. The cost grows with paths times images, and the result is always true.
            for (path in selectPaths) {
                for (item in allImageList) {
                    if (item.getPath() == path) {
                        val selector = app.album.image.GuideRegistry.instance.firstSelector ?: break
                        selector.addPicture(item, activity)
                        break
                    }
                }
            }
            return true
        }
    }

    /**
     * Asks the cached config to dispatch an ALBUMSET change, which comes back through
     * onViewReady to rebuild the album list.
     */
    override fun refresh() {
        app.album.image.GuideRegistry.instance.firstSelector?.getCachedConfig()?.loadItems(
            app.gallery.model.PickerMode.ALBUMSET, 0
        )
    }

    /**
     * 根据DataType的不同，调用不同的方法 刷新UI
     */
    override fun onViewReady(mode: app.gallery.model.PickerMode?) {
        when (mode) {
            // Only album-set changes are handled; any other mode, including null, is ignored.
            app.gallery.model.PickerMode.ALBUMSET -> updateAlbumSet()
            else -> {
            }
        }
    }

    override fun onBucketChanged(bucketId: Int) {
        if (DEBUG)
            android.util.Log.d(TAG, "changeBucket -> ($bucketId, ${albumItemList.size})")
        // Valid ids run from 0 to size - 1. An out-of-range id, or any id when the list is empty,
        // changes neither currentIndex nor the view.
        if (bucketId < 0 || bucketId > albumItemList.size - 1) return
        (getHost() as? item.ItemListView)?.let { view ->
            currentIndex = bucketId
            view.onItemRemoved(albumItemList[bucketId])
        }
    }


    fun loadSelectedPaths() {
        val view = getHost() as? item.ItemListView ?: return
        val activity = view.getContext() as? android.app.Activity ?: return
        val selectPaths = app.album.image.GuideRegistry.instance.firstSelector?.getConfig()?.getItems()
        if (selectPaths == null) {
            return
        } else {
            // A null or empty item list means there is nothing to restore, so no background task
            // starts.
            if (selectPaths.isEmpty()) return
        }

        // handleSelectedPaths queries every image, so it runs off the main thread; onMediaLoaded
        // then runs on the UI thread executor.
        bolts.Task.callInBackground {
            handleSelectedPaths(activity, selectPaths)
        }.continueWith({ task ->
            onMediaLoaded(this, task)
            Unit
        }, bolts.Task.UI_THREAD_EXECUTOR)
    }

    /**
     * 从config里面初始化数据
     */
    override fun init() {
        val gmConfig = app.album.image.GuideRegistry.instance.firstSelector?.getConfig() ?: return
        if (DEBUG)
            android.util.Log.e(TAG, "initWithConfigure -- ${gmConfig}")
        // A "newphoto" source logs a click event that carries the config's position before the
        // albums are shown.
        if (gmConfig.getSource() == "newphoto") {
            app.analytics.event.AnalyticsEvents.logItemEvent(
                "notification_notice",
                "newphoto",
                "click",
                null, null, null, null, null, null, null, null, null,
                gmConfig.getPosition(),
                null, null, null, null
            )
        }
        showAlbum()
    }
}
