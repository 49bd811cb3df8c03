/*
 * Presents a picture grid for one bucket: -1 for recent photos, -2 for every image queried
 * directly, or any other album id. onResumeFragment registers the presenter under the key
 * "AlbumMediaPresenter" before loadDataList runs, and onPauseFragment removes the same key. Loaded
 * pictures land in cachedList, which showDataList copies into dataList and then decorates with a
 * guide item or ads plus a camera cell. Tap handling and insert, replace and remove edits work on
 * dataList positions and push the list back to the host FragmentView.
 */
package app.album.portrait.presenter

import android.app.Activity
import android.util.Log
import bolts.Task
import app.common.core.ui.overlay.base.BasePresenter as AdCloseListener
import app.common.core.toast.ToastUtil as DialogUtils
import app.config.remote.RemoteConfigFlags
import app.photo.ui.album.R
import app.image.gallery.view.contract.ViewerCallback
import app.album.image.GuideRegistry
import app.album.image.MediaQueryHelper
import app.gallery.model.PickerMode as DataType
import app.album.model.AlbumSampleItem as GuideItem
import app.gallery.model.MediaItem2 as Picture
import app.album.image.GuideStateTracker
import app.album.media.picker.presenter.NewestFirstComparator
import album.adapter.AlbumAdapter
import item.FragmentView
import java.io.File

class AlbumMediaPresenter : AdCloseListener(), ViewerCallback {
	@JvmField
	val dataList: MutableList<Any> = ArrayList() // 显示的列表（包含GuideItem）
	@JvmField
	val cachedList = ArrayList<Picture>() // 图片列表（仅Picture）
	@JvmField
	var searchPath: String = ""
	/**
	 * Holds -1, -2 or an album id, as set by loadDataList; onViewReady ignores recent-photo
	 * results unless this is -1.
	 */
	@JvmField
	var bucketId = -1L
	/**
	 * Becomes true just before the first loadAd call; nothing in this class resets it, so the ad
	 * loads at most once per presenter.
	 */
	@JvmField
	var hasLoadedAd = false

	fun setSearchPath(path: String) {
		searchPath = path
	}

	/*
	 *  删除指定的UI位置的图片（包括图册）
	 */
	fun removeItem(position: Int) {
		if (dataList.size > position) {
			dataList.removeAt(position)
			// The ad view is told the removed position after the removal.
			GuideRegistry.instance.firstSelector?.config?.adView?.setPosition(position)
			(host as? FragmentView)?.showList(dataList)
		}
	}

	fun onPauseFragment() {
		if (debug) Log.d("AlbumMediaPresenter", "onPauseFragment() called , id = $bucketId")
		GuideRegistry.instance.firstSelector?.cachedConfig?.removeItem("AlbumMediaPresenter")
		// 释放广告
		GuideRegistry.instance.firstSelector?.config?.adView?.onPause()
	}

	fun showPictures(view: FragmentView) {
		if (searchPath.isNotEmpty()) {
			// A match already in the grid is refreshed at its own index, and searchPath is cleared
			// so the lookup runs only once.
			for ((index, obj) in dataList.withIndex()) {
				if (obj is Picture) {
					if (obj.path == searchPath) {
						view.updateItem(obj, index)
						searchPath = ""
						return
					}
				}
			}
			val activity = host?.context as? Activity ?: return
			// 在后台查找最近一分钟内的图片，找到与 searchPath 相同的图片后在UI线程显示
			Task.callInBackground {
				// queryRecent takes a cutoff in epoch seconds, so this asks for items from the
				// last 60 seconds.
				val list = MediaQueryHelper.queryRecent(activity, System.currentTimeMillis() / 1000 - 60)
				if (list == null || list.isEmpty()) {
					return@callInBackground false
				}
				for (picture in list) {
					if (picture.path == searchPath) {
						return@callInBackground picture
					}
				}
				// Any non-Picture result (false or Unit) is filtered out by the `is Picture` check
				// in the continuation.
				Unit
			}.continueWith({ task ->
				if (task != null && task.result != null && !isDestroyed && task.result is Picture) {
					// A picture found by the query is shown at index 0.
					view.updateItem(task.result as Picture, 0)
					searchPath = ""
				}
			}, Task.UI_THREAD_EXECUTOR)
		}
	}

	/*
	 *  询问界面显示列表
	 */
	fun showDataList(view: FragmentView, triggerAd: Boolean) {
		if (GuideStateTracker.instance.isGuideEnabled) return
		dataList.clear()
		dataList.addAll(cachedList)
		val ready = GuideStateTracker.instance.isReady
		// The guide item goes in at index 0 and the ad steps are skipped.
		if (ready) {
			dataList.add(
				0,
				GuideItem(
					R.drawable.gallery_guide_sample_small_preview
				)
			)
		} else {
			val context = view.activity ?: return
			if (triggerAd && RemoteConfigFlags.isNativeAdEnabled()) {
				if (!hasLoadedAd) {
					// Runs on every call until loadAd at the end of this method sets hasLoadedAd;
					// after that bindAds runs instead.
					GuideRegistry.instance.firstSelector?.config?.adView?.refreshAds(dataList, context)
				}
			}
			if (triggerAd && hasLoadedAd) {
				GuideRegistry.instance.firstSelector?.config?.adView?.bindAds(dataList, context)
			}
			if (debug) {
				for ((position, obj) in dataList.withIndex()) {
					if ((obj as? Picture)?.type == 1) {
						Log.e(
							"AlbumAdProxyImpl",
							"showDataListToView -- $position -- $obj"
						)
					}
				}
			}
		}
		// A picker whose config shows the camera has the camera cell first.
		if (GuideRegistry.instance.firstSelector?.isShowCamera == true) {
			// Inserted after the guide item, so it ends up first; e.g. cachedList [p1, p2] with
			// guide and camera gives [CAMERA_CELL, GuideItem, p1, p2].
			dataList.add(0, AlbumAdapter.CAMERA_CELL)
		}
		view.onAlbumsLoaded(dataList)
		// Runs after onAlbumsLoaded so a pending searchPath can be updated in the list that was
		// just delivered.
		showPictures(view)

		// 触发广告加载
		if (!ready && triggerAd && RemoteConfigFlags.isNativeAdEnabled()) {
			if (!hasLoadedAd) {
				hasLoadedAd = true
				GuideRegistry.instance.firstSelector?.config?.adView?.loadAd()
			}
		}
	}

	/*
	 *  照片加载完成回调
	 */
	override fun onViewReady(type: DataType?) {
		if (debug) Log.d("AlbumMediaPresenter", "dataChange() called  with: type = [$type] , id = $bucketId")
		val view = host as? FragmentView ?: return
		val typeCode = when (type) {
			DataType.RECENTPHOTOS -> 1
			DataType.ALBUMEPICTURE -> 2
			else -> -1
		}
		if (typeCode == 1) {
			// 最新
			val list = GuideRegistry.instance.firstSelector?.cachedConfig?.selected ?: return
			if (bucketId == -1L) {
				cachedList.clear()
				if (list.size > 1) {
					// Sorts the shared selected list in place before copying it.
					list.sortWith(NewestFirstComparator())
				}
				cachedList.addAll(list)
				// The cache is filled before this check, so a later showDataList still has the
				// data even if the host was gone here.
				if (isDestroyed) return
				showDataList(view, true)
			}
		} else if (typeCode == 2) {
			// 图册
			val albums = GuideRegistry.instance.firstSelector?.cachedConfig?.mediaItems ?: return
			cachedList.clear()
			cachedList.addAll(albums)
			if (isDestroyed) return
			// Album results pass false, so no ad is refreshed, bound or loaded for them.
			showDataList(view, false)
		}
	}

	/*
	 *  加载指定bucketId图册
	 */
	fun loadDataList(bucketId: Long) {
		if (debug) Log.d("AlbumMediaPresenter", "loadDataList() with bucketID: $bucketId")
		// The empty-state view is hidden only when the bucket changes.
		if (this.bucketId != bucketId || (this.bucketId != bucketId && dataList.isEmpty())) {
			(host as? FragmentView)?.hideEmpty()
		}
		this.bucketId = bucketId
		if (bucketId == -1L) {
			GuideRegistry.instance.firstSelector?.cachedConfig?.loadItems(DataType.RECENTPHOTOS, 0L)
		} else if (bucketId == -2L) {
			val view = host as? FragmentView ?: return
			val activity = view.activity ?: return
			Task.callInBackground {
				// Bucket -2 bypasses cachedConfig; its result fills dataList and cachedList before
				// going to the view.
				MediaQueryHelper.getAllImageList(activity)
			}.continueWith({
				if (it != null && it.result != null) {
					if (isDestroyed) return@continueWith
					cachedList.clear()
					// cachedList keeps only the Picture entries, while dataList gets the full
					// result; the guide, ad and camera steps of showDataList are not applied here.
					cachedList.addAll(it.result.filterIsInstance<Picture>())
					dataList.clear()
					dataList.addAll(it.result)
					view.onAlbumsLoaded(dataList)
				}
			}, Task.UI_THREAD_EXECUTOR)
		} else {
			GuideRegistry.instance.firstSelector?.cachedConfig?.loadItems(DataType.ALBUMEPICTURE, bucketId)
		}
	}

	/*
	 *  处理指定位置条目的选择
	 */
	fun deleteItem(index: Int) {
		// First branch: a single-mode picker shows the item's path, or "guide" for the guide item.
		// Second: a preview-only picker that is not camera-only delivers a one-picture result or
		// sends "guide" to the action handler. Third: any other picker updates the view.
		if (isDestroyed) return
		val context = host?.context as? Activity ?: return
		// A single-mode picker (one with a crop range) opens the tapped picture in the crop page
		if (GuideRegistry.instance.firstSelector?.isSingleMode == true) {
			val view = host as? FragmentView ?: return
			val photoId: String
			val photoPath: String
			val obj = dataList.getOrNull(index)
			if (obj is Picture) {
				photoId = obj.path
			} else if (obj is GuideItem) {
				photoId = "guide"
			} else {
				return
			}
			photoPath = photoId
			// The guide item never stops here, because its id is "guide"; only an empty picture
			// path does.
			if (photoPath.isEmpty()) return
			if (dataList.getOrNull(index) is Picture) {
				// A picture whose file is gone gets a toast and is removed from the media store
				// instead of being opened; the guide item skips this check.
				if (!File(photoPath).exists()) {
					DialogUtils.show(context, context.getString(R.string.photo_has_already_deleted))
					MediaQueryHelper.removeFromMediaStore(context, photoPath)
					if (debug) Log.e("AlbumMediaPresenter", "delete picture")
					return
				}
			}
			view.showMessage(photoPath)
			return
		}
		if (GuideRegistry.instance.firstSelector?.isPreviewOnly == true && GuideRegistry.instance.firstSelector?.isCameraOnly != true) {
			val obj = dataList.getOrNull(index) ?: return
			if (obj is Picture) {
				if (obj.path.isNullOrBlank()) return
				if (!File(obj.path).exists()) {
					DialogUtils.show(context, context.getString(R.string.photo_has_already_deleted))
					MediaQueryHelper.removeFromMediaStore(context, obj.path)
					if (debug) Log.e("AlbumMediaPresenter", "delete picture")
					return
				}
				val transferPictures = ArrayList<Picture>()
				transferPictures.add(obj)
				val config = GuideRegistry.instance.firstSelector ?: return
				// The picture is delivered as a one-element list.
				config.deliverResult(context, transferPictures, true)
			} else if (obj is GuideItem) {
				val config = GuideRegistry.instance.firstSelector ?: return
				config.config?.actionHandler?.onView(context, "guide")
			}
			return
		}
		// 不在single mode
		// 不在preview only
		val picture: Picture? = dataList.getOrNull(index) as? Picture
		if (picture == null) return
		val view = host as? FragmentView ?: return
		if (picture.path.isNullOrBlank()) return
		if (!File(picture.path).exists()) {
			DialogUtils.show(context, context.getString(R.string.photo_has_already_deleted))
			MediaQueryHelper.removeFromMediaStore(context, picture.path)
			if (debug) Log.e("AlbumMediaPresenter", "delete picture")
			return
		}
		// The position sent to the view is in cachedList, not dataList; e.g. dataList
		// [CAMERA_CELL, p1, p2] at index 2 gives p2, which is cachedList position 1.
		for ((position, obj) in cachedList.withIndex()) {
			if (obj.id == picture.id) {
				view.updateItems(cachedList, position)
				return
			}
		}
	}

	fun addPicture(index: Int, picture: Picture, select: Boolean) {
		// Nothing is inserted before the first load, and an index past the end appends.
		if (dataList.isNotEmpty()) {
			if (index < dataList.size) dataList.add(index, picture)
			else dataList.add(picture)
			(host as? FragmentView)?.showList(dataList)
		}
	}

	/*
	 *  替换UI界面，指定位置
	 */
	fun replacePicture(index: Int, picture: Picture) {
		val view = host as? FragmentView ?: return
		if (dataList.isNotEmpty()) {
			// An out-of-range index is ignored, and the list is not refreshed.
			if (index < dataList.size) {
				dataList.removeAt(index)
				dataList.add(index, picture)
				view.showList(dataList)
			}
		}
	}

	/**
	 * True when the host has no Activity context, or the Activity is finishing or destroyed; it is
	 * checked before results are shown or a tap is handled.
	 */
	val isDestroyed: Boolean
		get() {
			val activity = host?.context as? Activity
			return activity == null || activity.isFinishing || activity.isDestroyed
		}

	fun onResumeFragment(id: Long) {
		if (debug) Log.d("AlbumMediaPresenter", "onResumeFragment() called , id = $bucketId")
		GuideRegistry.instance.firstSelector?.cachedConfig?.openViewer("AlbumMediaPresenter", this)
		loadDataList(id)
		// 加载广告
		GuideRegistry.instance.firstSelector?.config?.adView?.onResume()
	}

	companion object {
		/**
		 * Turns on the debug logs in this class.
		 */
		@JvmField
		var debug = false
	}
}
