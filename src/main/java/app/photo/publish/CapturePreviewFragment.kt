/*
 * Shows a list of captured photos in a ViewPager2 pager and lets the user page through, delete,
 * edit, share or save copies of them. The photo list comes in through the arguments set by
 * newInstance and is handed to the StringDecoder adapter; deletes and edit results change that
 * list and then refresh the adapter. Saving runs on the job scope: it shows a loading overlay,
 * does the copy on the IO dispatcher, then uses comeFrom to choose how to return the result. When
 * the fragment is destroyed, each item's files are passed to MediaQueryHelper for removal, gated
 * by saveToGallery. While the overlay is visible, onBackPressed reports false.
 */
package app.photo.publish

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import norvenix.CameraEditActivity
import norvenix.RetryLottieView
import norvenix.PickShareActivity

import com.filter.camera.lite.R
import com.bramerel.edit.free.CameraApp

import java.io.File
import java.util.ArrayList

import app.analytics.event.AnalyticsEvents
import app.camera.util.ClickThrottle
import app.beauty.core.media.util.FileUtils
import app.billing.flow.purchase.model.EditSession
import app.common.core.toast.ToastUtil
import app.filter.effect.ImageSaver
import app.common.ui.dialog.DeleteCommentDialog
import app.photo.complete.CompletePageLauncher
import app.model.Item
import app.page.base.BaseFragment
import app.page.base.StringDecoder
import app.album.image.MediaQueryHelper
import app.ui.common.feature.analytics.logItemEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CapturePreviewFragment : BaseFragment() {
    /*清理时是否同时从图库删除原图*/
    private var saveToGallery = true

    private var photoList: ArrayList<Item>? = null
    /**
     * Set only in onCreate, so it stays true even after deletes bring the list down to one photo;
     * it also sends edit through startForResult.
     */
    private var multiPhoto: Boolean = false

    /**
     * Values 1, 2 and 3 hide edit and share and each choose their own result delivery after
     * saving; -1 when the argument is absent, and any other value takes the default branch.
     */
    private var comeFrom: Int = -1

    private var adapter: StringDecoder? = null

    /**
     * Cancelled and set to null in onDestroy, so later job?.launch calls start nothing.
     */
    private var job: CoroutineScope? = MainScope()

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        @SuppressLint("SetTextI18n")
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // position is zero-based, so the first page reads "1/n".
            view?.findViewById<TextView>(R.id.tv_indicator)?.text = "${position + 1}/${photoList?.size}"

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        comeFrom = arguments?.getInt("key_is_come_from") ?: -1
        arguments?.getInt("key_photo_ratio")
        photoList = arguments?.getParcelableArrayList("key_photo_list")
        if ((photoList?.size ?: 0) > 1) {
            multiPhoto = true
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsEvents.logSessionExposure("camera_preview_page", null, null, null, null, null, null, null, null, null, null, null)
        view.apply {
            if (multiPhoto) {
                findViewById<ImageView>(R.id.iv_delete)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_indicator)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_indicator)?.text = "1/" + photoList?.size
            }
            findViewById<ImageView>(R.id.ivBack)?.setOnClickListener {
                // The handler goes on only when isFastClick() returns true.
                if (!ClickThrottle.isFastClick()) return@setOnClickListener
                logItemEvent("camera_preview_page", action = "back")
                activity?.onBackPressed()
            }
            findViewById<ImageView>(R.id.iv_delete)?.setOnClickListener {
                showDeleteDialog()
            }
        }
        view.findViewById<ImageView>(R.id.ivDownload)?.let {
                it.setImageResource(com.normetra.cameraorpcts.R.drawable.ic_download)
            }
        view.findViewById<ImageView>(R.id.ivDownload)?.setOnClickListener {
            clickDownloadOrPublish()
        }
        view.findViewById<TextView>(R.id.tvEdit)?.setOnClickListener {
            edit()
        }
        view.findViewById<TextView>(R.id.tvShare)?.setOnClickListener {
            share()
        }
        when (comeFrom) {
            1, 2, 3 -> {
                view.findViewById<TextView>(R.id.tvEdit)?.visibility = View.GONE
                view.findViewById<TextView>(R.id.tvShare)?.visibility = View.GONE
            }
        }
        // With no photo list the adapter gets an empty list, so the pager has no pages.
        adapter = StringDecoder().apply {
            setData(photoList ?: emptyList())
        }
        view.findViewById<ViewPager2>(R.id.vp_image)?.apply {
            adapter = this@CapturePreviewFragment.adapter
            // Unregistered again in onDestroyView.
            registerOnPageChangeCallback(pageChangeListener)
        }
        view.findViewById<RetryLottieView>(R.id.lottie_view_saving)?.apply {
            imageAssetsFolder = "anim"
            setAnimation(com.normetra.cameraorpcts.R.raw.saving_loading)
        }
    }

    private fun edit() {
        if (!ClickThrottle.isFastClick()) {
            return
        }
        // The pager's current page (0 if the pager is missing) selects the item; getOrNull turns
        // an out-of-range index into a silent return. Edit uses thumbPath, while share uses path.
        val data = photoList?.getOrNull(view?.findViewById<ViewPager2>(R.id.vp_image)?.currentItem
            ?: 0)?.thumbPath ?: return
        if (multiPhoto) {
            //多选时编辑结果通过 onActivityResult 回传
            CameraEditActivity.startForResult(requireActivity(), 1001, 1, data, "camera_preview_page")
        } else {
            CameraEditActivity.start(context, data, "camera_preview_page")
        }
        logItemEvent("camera_preview_page", action = "edit")
    }

    private fun clickDownloadOrPublish() {
        if (photoList == null) {
            return
        }
        if (!ClickThrottle.isFastClick()) {
            return
        }
        // Runs on the job scope, so nothing starts once onDestroy has cancelled and cleared it.
        job?.launch(Dispatchers.Main) {
            view?.findViewById<ConstraintLayout>(R.id.layout_saving_loading)?.visibility =
                View.VISIBLE
            view?.findViewById<RetryLottieView>(R.id.lottie_view_saving)?.startLoading()
            logItemEvent("camera_preview_page", action = "save")
            // The copy runs off the main thread; its result list supplies the paths used below.
            val copiedPaths = withContext(Dispatchers.IO, PhotoPublishSuspendLambda(this@CapturePreviewFragment))
            // Stops before touching views or the activity once isActive() reports false.
            if (!isActive()) {
                return@launch
            }
            view?.findViewById<ConstraintLayout>(R.id.layout_saving_loading)?.visibility = View.GONE
            view?.findViewById<RetryLottieView>(R.id.lottie_view_saving)?.stopLoading()

            // context is null once detached, so the app instance is used for the toast.
            ToastUtil.show(context ?: CameraApp.getInstance(), getString(com.normetra.cameraorpcts.R.string.save_success))

            when (comeFrom) {
                1 -> {
                    // comeFrom 1 returns the first copy as a MediaStore uri with RESULT_OK.
                    finishWithPath(copiedPaths.firstOrNull() ?: "")
                }

                2, 3 -> {
                    setResultUri(copiedPaths.firstOrNull() ?: "")
                }

                else -> {
                    if (multiPhoto) {
                        activity?.onBackPressed()
                    } else {
                        // Any missing context, old item or copied path ends the coroutine without
                        // opening the complete page or finishing.
                        val context = this@CapturePreviewFragment.context ?: return@launch
                        EditSession().apply {
                            path = "camera_preview_page"
                            type = 2
                        }.let { params ->
                            val oldItem = photoList?.firstOrNull() ?: return@launch
                            val newPath = copiedPaths.firstOrNull() ?: return@launch
                            // The old thumbPath is handed to the complete page, so onDestroy's
                            // cleanup must leave it alone this time.
                            saveToGallery = false
                            CompletePageLauncher.launchWithPath(context, newPath, oldItem.thumbPath, params, null)
                            activity?.finish()
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 is the request code used by edit() for multi-photo edits.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            val oldPath = data.getStringExtra("origin_image_path")
            val newPath = data.getStringExtra("image_path")
            val noMakerImagePath = data.getStringExtra("no_maker_image_path")
            updatePhotoPaths(oldPath, newPath, noMakerImagePath)
        }
    }

    /**
     * For each item, gets a fresh ".jpg" save path, copies item.path there and collects the new
     * path, so the result order matches photoList; an absent list gives an empty result.
     */
    internal fun getAllImagePaths(): ArrayList<String> {
        val selectPhotoList = arrayListOf<String>()
        photoList?.let {
            for (item in it) {
                val storagePath = FileUtils.getSaveImagePath(context, ".jpg")
                ImageSaver.copyImageFile(context, item.path, storagePath, true)
                selectPhotoList.add(storagePath)
            }
        }
        return selectPhotoList
    }

    private fun finishWithPath(path: String) {
        val imageFile = File(path)
        val activity = activity ?: return
        // The Intent carries no action, only the MediaStore uri of the file as its data.
        activity.setResult(Activity.RESULT_OK, Intent(null, FileUtils.getMediaStoreUri(activity, imageFile)))
        activity.finish()
    }

    private fun share() {
        if (!ClickThrottle.isFastClick()) {
            return
        }
        val data = photoList?.getOrNull(view?.findViewById<ViewPager2>(R.id.vp_image)?.currentItem
            ?: 0)?.path ?: return
        PickShareActivity.ShareBuilder
            .create("camera_preview_page")
            .setShareMode(1)
            .setShareAppNum(4)
            .setCropEnabled(false)
            .setOrigin(1)
            .setLogMessage("")
            .setMaxCount(4)
            .setSession(null)
            .setImagePath(data)
            .startActivity(activity)
    }

    private fun setResultUri(path: String) {
        activity?.let {
            val intent = Intent()
            intent.data = Uri.parse(path)
            // Uses result code 3003 instead of RESULT_OK, so the caller has to check for that
            // code.
            it.setResult(3003, intent)
            it.finish()
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        super.onInitView(savedInstanceState)
        setContentView(com.normetra.cameraorpcts.R.layout.fragment_photo_complete)
    }

    @SuppressLint("SetTextI18n")
    private fun showDeleteDialog() {
        val dialog = DeleteCommentDialog().apply {
            setDeleteCallback {
                // With one photo left, delete only goes back; the item stays in the list and is
                // handled by onDestroy's cleanup.
                if (photoList?.size == 1) {
                    activity?.onBackPressed()
                    return@setDeleteCallback
                }
                val currentPosition = this@CapturePreviewFragment.view?.findViewById<ViewPager2>(R.id.vp_image)?.currentItem
                    ?: 0
                val list = photoList ?: return@setDeleteCallback
                // Example: with 3 photos on page 2, index 1 is removed and the indicator reads the
                // pager's position after setData, over a total of 2.
                val deleted = list.removeAt(currentPosition)
                adapter?.setData(list)
                this@CapturePreviewFragment.view?.findViewById<TextView>(R.id.tv_indicator)?.text =
                    "${(this@CapturePreviewFragment.view?.findViewById<ViewPager2>(R.id.vp_image)?.currentItem ?: 0) + 1}/${photoList?.size}"
                // Both files of the deleted item are passed for removal, whatever saveToGallery
                // says.
                deleted.path?.let { oldPath ->
                    MediaQueryHelper.removeFromMediaStore(context, oldPath)
                }
                deleted.thumbPath?.let { oldPath ->
                    MediaQueryHelper.removeFromMediaStore(context, oldPath)
                }
            }
        }
        dialog.setDescription(getString(com.normetra.cameraorpcts.R.string.delete_photo_tip))
        dialog.showIn(requireActivity())
    }

    private fun updatePhotoPaths(oldPath: String?, newPath: String?, noMakerImagePath:String?) {
        // edit() launches with thumbPath, so the item is found by comparing thumbPath with
        // origin_image_path; no match leaves everything unchanged.
        val currentPosition = photoList?.indexOfFirst { it.thumbPath == oldPath } ?: -1
        if (currentPosition == -1) {
            return
        }
        val item = photoList?.getOrNull(currentPosition)
        if (item != null) {
            // Old files are passed for removal before the paths are overwritten; this call also
            // sets saveToGallery back to true.
            removeFromMedia(listOf(item))
            item.path = newPath
            // path takes image_path and thumbPath takes the no-maker path, so a later edit of this
            // item is matched by the new thumbPath.
            item.thumbPath = noMakerImagePath
        }
        // Only the edited page is redrawn, through notifyItemChanged at the found position.
        adapter?.updateData(photoList ?: emptyList())
        adapter?.notifyItemChanged(currentPosition)
    }

    private fun removeFromMedia(list: List<Item>) {
        list.forEach {
            it.path?.let { path ->
                MediaQueryHelper.removeFromMediaStore(context, path)
            }
            if (saveToGallery) {
                it.thumbPath?.let { path ->
                    MediaQueryHelper.removeFromMediaStore(context, path)
                }
            }
        }
        saveToGallery = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Every remaining item's path is passed for removal, and so is its thumbPath unless the
        // single-photo save cleared saveToGallery; the scope is cancelled after that.
        removeFromMedia(photoList ?: emptyList())
        job?.cancel()
        job = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        view?.findViewById<ViewPager2>(R.id.vp_image)?.apply {
            unregisterOnPageChangeCallback(pageChangeListener)
        }
    }

    companion object {
        /**
         * Stores the list and both ints under the keys that onCreate reads back.
         */
        fun newInstance(list: ArrayList<Item>, photoRatio: Int, comeFrom: Int): CapturePreviewFragment {
            return CapturePreviewFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("key_photo_list", list)
                    putInt("key_photo_ratio", photoRatio)
                    putInt("key_is_come_from", comeFrom)
                }
            }
        }
    }

    /**
     * Returns false only while the saving overlay is visible; with no view or a hidden overlay it
     * returns true.
     */
    fun onBackPressed(): Boolean {
        return view?.findViewById<ConstraintLayout>(R.id.layout_saving_loading)?.visibility != View.VISIBLE
    }
}
