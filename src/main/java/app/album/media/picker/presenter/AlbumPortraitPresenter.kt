package app.album.media.picker.presenter

import android.app.Activity
import android.util.Log
import app.album.media.picker.R
import app.image.gallery.view.contract.GalleryView
import app.image.gallery.view.contract.ToggleListener
import app.album.media.picker.image.ActionHandler
import app.album.image.MediaQueryHelper
import item.ListPresenter
import item.PageLoader
import app.gallery.model.MediaItem2 as MediaItem
import ui.loading.overlay.OverlayHost
import app.common.core.util.event.AliasDao
import app.common.core.toast.ToastUtil
import event.bus.annotation.Subscriber
import java.io.File

/**
 * Registers with AliasDao on construction and unregisters only in onDestroy, so every instance
 * must reach onDestroy or it stays subscribed.
 */
class AlbumPortraitPresenter : OverlayHost(), PageLoader, ToggleListener, AliasDao.AppContextHolder {

    @JvmField
    var emptyVisible = false

    /**
     * Internal copy of the data list shown by the page.
     */
    @JvmField
    var items = ArrayList<MediaItem>()

    /**
     * Taken once from the current selector when the presenter is built; a later selector change is
     * not picked up.
     */
    @JvmField
    var view: GalleryView? = ActionHandler.pictureSelector?.cropHelper

    init {
        AliasDao.register(this)

        // Bind this presenter to the data view.
        view?.setPresenter(this)
    }

    @Subscriber
    fun onEventMainThread(event: AliasDao.Event<*>?) {
        if (debug) Log.d(TAG, "onEventMainThread")
        if (event == null) return
        // Only events with code 2 are handled, and their data must be a String path or the cast
        // throws.
        if (event.code == 2) {
            val path = event.data as String
            view?.handlePath(path)
        }
    }

    override fun onResumeFragment() {
        if (debug) Log.d(TAG, "onResumeFragment")
        run {
            view?.clearView()
        }
    }

    override fun onDestroy() {
        AliasDao.unregister(this)
    }

    override fun isEmptyVisible(): Boolean {
        return emptyVisible
    }

    override fun onPauseFragment() {
        if (debug) Log.d(TAG, "onPauseFragment")
        run {
            view?.hideLoading()
        }
    }

    override fun onDataChanged(empty: Boolean) {
        this.emptyVisible = empty
        if (debug) Log.d(TAG, "onDataChanged $empty")
        // Without a ListPresenter host the call stops here, after emptyVisible is already updated
        // but before items is refreshed.
        val presenter = host as? ListPresenter ?: return

        if (isActivityGone()) return

        // Copy the datasource list.
        val viewItems = this.view?.items ?: emptyList()
        // Items is replaced rather than shared, so later changes to the view's list do not reach
        // the copy until the next data change.
        items.clear()
        items.addAll(viewItems)

        // The empty page needs both an empty list and the empty flag; an empty list with the flag
        // false still goes to showItems.
        if (items.isEmpty() && emptyVisible) {
            presenter.showEmpty()
        } else {
            presenter.showItems(items)
        }
    }

    override fun loadDataList() {
        if (debug) Log.d(TAG, "loadDataList")
        run {
            view?.loadDataList()
        }
    }

    override fun onItemClick(index: Int) {
        if (isActivityGone()) return
        val context = host?.context as? Activity ?: return
        // Camera mode wins over video mode; a missing file is reported and dropped from the media
        // store instead of being shown.
        if (ActionHandler.pictureSelector?.isCameraEnabled == true) {
            val presenter = host as? ListPresenter ?: return

            // An index outside the copied list is ignored instead of throwing.
            val item = items.getOrNull(index) ?: return
            if (!File(item.path).exists()) {
                ToastUtil.show(context, context.getString(R.string.photo_has_already_deleted))
                MediaQueryHelper.removeFromMediaStore(context, item.path)
            } else {
                presenter.showMessage(item.path)
            }
        } else if (ActionHandler.pictureSelector?.isVideoAllowed == true && ActionHandler.pictureSelector?.isSingleMode != true) {
            run {
                // Hand the clicked item alone to the selector.
                val mediaItem = items.getOrNull(index) ?: return
                if (!File(mediaItem.path).exists()) {
                    ToastUtil.show(
                        context,
                        context.getString(R.string.photo_has_already_deleted)
                    )
                    MediaQueryHelper.removeFromMediaStore(context, mediaItem.path)
                    // Return exits onItemClick, so a deleted file never reaches openSelector.
                    return
                }
                val ls = mutableListOf(mediaItem)
                ActionHandler.pictureSelector?.openSelector(context, ls)
            }
        } else {
            run {
                val presenter = host as? ListPresenter ?: return
                val item = items.getOrNull(index) ?: return
                if (!File(item.path).exists()) {
                    ToastUtil.show(context, context.getString(R.string.photo_has_already_deleted))
                    MediaQueryHelper.removeFromMediaStore(context, item.path)
                } else {
                    // The preview gets the whole list and the clicked index, not just the item.
                    presenter.openPreview(items, index)
                }
            }
        }
    }

    /**
     * @return true when the host has no activity, or the activity is finishing or destroyed already.
     */
    fun isActivityGone(): Boolean {
        val activity = host?.context as? Activity ?: return true
        return activity.isFinishing || activity.isDestroyed
    }

    companion object {
        @JvmField
        var debug = false
        private const val TAG = "AlbumPortraitPresenter"
    }
}
