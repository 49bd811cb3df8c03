/*
 * Mirrors a gallery view's items into a local list, passes them to a host ListPresenter and
 * handles item taps according to the first selector's mode. The event bus registration made in
 * init is undone in onCancel, and type 2 bus events hand a path to the view. The view calls
 * onToggle, which refreshes the local list. loadPage reads only that list, so taps before the
 * first onToggle find no item.
 */
package app.album.media.picker.presenter

import android.app.Activity
import android.util.Log
import app.photo.ui.album.R
import app.image.gallery.view.contract.GalleryView
import app.image.gallery.view.contract.ToggleListener
import app.album.image.GuideRegistry
import app.album.image.MediaQueryHelper
import item.ListPresenter
import item.PageLoader
import app.gallery.model.MediaItem2 as MediaItem
import app.common.core.ui.overlay.base.BasePresenter
import app.core.common.lib.util.EventBusUtils as AliasDao
import app.common.core.toast.ToastUtil
import org.greenrobot.eventbus.Subscribe as Subscriber
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class AlbumPortraitPresenter : BasePresenter(), PageLoader, ToggleListener {

    /**
     * Last flag passed to onToggle; hasNextPage reports it unchanged.
     */
    @JvmField
    var emptyVisible = false

    /**
     * Internal copy of the data list shown by the page.
     */
    @JvmField
    var items = ArrayList<MediaItem>()

    /**
     * Read once at construction; with no first selector it stays null and every view call below is
     * skipped.
     */
    @JvmField
    var view: GalleryView? = GuideRegistry.instance.firstSelector?.cropHelper

    init {
        AliasDao.register(this)

        // Bind this presenter to the data view.
        view?.setToggleListener(this)
    }

    @Subscriber(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AliasDao.Event<*>?) {
        if (debug) Log.d(TAG, "onEventMainThread")
        if (event == null) return
        // Type 2 events must carry a String path, which is passed to the view's containsPath.
        if (event.type == 2) {
            val path = event.data as String
            view?.containsPath(path)
        }
    }

    override fun onShow() {
        if (debug) Log.d(TAG, "onResumeFragment")
        run {
            view?.clearView()
        }
    }

    override fun onCancel() {
        AliasDao.unregister(this)
    }

    override fun hasNextPage(): Boolean {
        return emptyVisible
    }

    override fun onHide() {
        if (debug) Log.d(TAG, "onPauseFragment")
        run {
            view?.hideLoading()
        }
    }

    override fun onToggle(empty: Boolean) {
        this.emptyVisible = empty
        if (debug) Log.d(TAG, "onDataChanged $empty")
        // The flag is stored even when the host is not a ListPresenter; only the copy and hand-off
        // are skipped.
        val presenter = host as? ListPresenter ?: return

        if (isActivityGone()) return

        // Copy the datasource list.
        val viewItems = this.view?.items ?: emptyList()
        // Clear before addAll so the list mirrors the view exactly, e.g. 3 view items give 3 local
        // items, not 3 added to the old ones.
        items.clear()
        items.addAll(viewItems)

        // Only an empty list with the flag set asks the host to load; an empty list with the flag
        // clear is still pushed as loaded.
        if (items.isEmpty() && emptyVisible) {
            presenter.load()
        } else {
            presenter.onAlbumsLoaded(items)
        }
    }

    override fun onSelect() {
        if (debug) Log.d(TAG, "loadDataList")
        run {
            view?.refresh()
        }
    }

    override fun loadPage(index: Int) {
        if (isActivityGone()) return
        val context = host?.context as? Activity ?: return
        // Single mode shows the item's path, finish-on-select outside camera-only mode delivers
        // that item alone, and any other mode hands the whole list and index to the host.
        if (GuideRegistry.instance.firstSelector?.isSingleMode == true) {
            val presenter = host as? ListPresenter ?: return

            // An index outside the list gives null and the tap is ignored.
            val item = items.getOrNull(index) ?: return
            // A missing file gets a toast and media store removal instead of being selected.
            if (!File(item.path).exists()) {
                ToastUtil.show(context, context.getString(R.string.photo_has_already_deleted))
                MediaQueryHelper.removeFromMediaStore(context, item.path)
            } else {
                presenter.showMessage(item.path)
            }
        } else if (GuideRegistry.instance.firstSelector?.isFinishOnSelect == true && GuideRegistry.instance.firstSelector?.isCameraOnly != true) {
            run {
                // Hand the clicked item alone to the selector.
                val mediaItem = items.getOrNull(index) ?: return
                if (!File(mediaItem.path).exists()) {
                    ToastUtil.show(
                        context,
                        context.getString(R.string.photo_has_already_deleted)
                    )
                    MediaQueryHelper.removeFromMediaStore(context, mediaItem.path)
                    // run is inline, so this return leaves loadPage and the delivery is skipped.
                    return
                }
                val ls = mutableListOf(mediaItem)
                GuideRegistry.instance.firstSelector?.deliverResult(context, ArrayList(ls), true)
            }
        } else {
            run {
                val presenter = host as? ListPresenter ?: return
                val item = items.getOrNull(index) ?: return
                if (!File(item.path).exists()) {
                    ToastUtil.show(context, context.getString(R.string.photo_has_already_deleted))
                    MediaQueryHelper.removeFromMediaStore(context, item.path)
                } else {
                    presenter.updateItems(items, index)
                }
            }
        }
    }

    /**
     * @return true when the host has no activity, or the activity is finishing or destroyed already.
     */
    fun isActivityGone(): Boolean {
        // A missing host or a context that is not an Activity counts as gone.
        val activity = host?.context as? Activity ?: return true
        return activity.isFinishing || activity.isDestroyed
    }

    companion object {
        /**
         * Shared by all instances; enables the debug logging.
         */
        @JvmField
        var debug = false
        private const val TAG = "AlbumPortraitPresenter"
    }
}
