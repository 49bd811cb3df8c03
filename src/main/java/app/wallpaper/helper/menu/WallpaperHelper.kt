/*
 * Shows a dialog of wallpaper targets for an image file or an in-memory bitmap; the desktop choice
 * runs a task on the IO dispatcher behind a loading dialog and shows a toast when it reports
 * success. The scaling methods share the fields bitmap, cropRect, currentPath and screenSize:
 * prepareBitmap fills bitmap (and may set cropRect), and applyLockScreen, applyHomeScreen and
 * applyAll pass those fields to WallpaperManager. prepareBitmap therefore has to run before the
 * apply methods. release cancels the coroutine scope, and after that setWallpaper launches
 * nothing.
 */
package app.wallpaper.helper.menu

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import app.imaging.bitmap.DialogUtils
import com.normetra.cameraorpcts.R
import app.imaging.bitmap.DensityUtils
import com.filter.camera.data.config.LockWallpaperSupport
import app.analytics.event.AnalyticsEvents
import app.ui.dialog.overlay.video.ads.WallpaperApplyDialog
import com.filter.camera.util.WallpaperSupport
import app.common.core.toast.ToastUtil
import app.dialog.loading.LoadingDialog
import com.bramerel.edit.free.CameraApp
import java.io.File
import java.util.concurrent.ExecutionException
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One instance holds the dialogs, the scope and the prepared image. All of that state is mutable
 * and is shared by every call on the instance.
 */
class WallpaperHelper {

    /**
     * Created on first use and then reused, so each later show replaces the callbacks of the same
     * dialog instance.
     */
    private var overlayDialog: WallpaperApplyDialog? = null
    internal var loadingDialog: LoadingDialog? = null

    /**
     * Nullable because release sets it to null; the safe call in setWallpaper then skips the
     * launch silently.
     */
    internal var scope: CoroutineScope? = MainScope()

    /**
     * With no bitmap given, the file at path must exist, or showWallpaperDialog returns without
     * showing anything.
     */
    fun showWallpaperMenu(context: Context, path: String) {
        showWallpaperDialog(context, path, null)
    }

    fun showWallpaperDialog(
        context: Context,
        path: String,
        bitmap: Bitmap?,
        category: String? = null,
        fromDetail: Boolean? = false,
        source: String? = null
    ) {
        // A missing file is accepted when a bitmap is supplied. A context that is not a
        // FragmentActivity also shows nothing, because the dialog needs its
        // supportFragmentManager.
        if (!File(path).exists() && bitmap == null) {
            return
        }
        if (context !is FragmentActivity) {
            return
        }

        val dialog = overlayDialog ?: WallpaperApplyDialog().also { overlayDialog = it }
        dialog.lockScreenCallback = LockScreenMenuAction(fromDetail, category, this, context, source, path, bitmap)
        // The event is logged only when fromDetail is exactly true; both null and false skip it.
        dialog.setWallpaperCallback {
            setWallpaper(context, path, bitmap, source)
            if (fromDetail == true) {
                AnalyticsEvents.logItemEvent(
                    "wallpaper_static_detail_page", null, "set_desk_top", null, null, null, null, null, null, null,
                    null, null, null, null, null, null, category
                )
            }
        }
        dialog.bothCallback = WallpaperMenuClickAction(fromDetail, category, this, context, source, path, bitmap)
        dialog.show(context.supportFragmentManager, "wallpaperSetting")
    }

    fun setWallpaper(context: Context, path: String, bitmap: Bitmap?, source: String?) {
        AnalyticsEvents.logItemEvent("cl_setbg", null, null, "desktop", null, null, null, null, null, null, null, null, null, null, null, null, null)
        // Runs on the main dispatcher, so the loading dialog is shown and dismissed on the main
        // thread while the task runs on IO.
        scope?.launch {
            val loading = loadingDialog ?: LoadingDialog(context).also { loadingDialog = it }
            loading.setMessage(R.string.auc)
            DialogUtils.show(loading)
            // The task receives this helper, so it can reach the shared bitmap fields. Its Boolean
            // result alone decides whether the toast appears.
            val success = withContext(
                Dispatchers.IO,
                SetWallpaperApplyTask(this@WallpaperHelper, context, path, bitmap)
            )
            // If the scope is cancelled during withContext, these lines do not run; in that case
            // release is the one that dismisses the dialog.
            DialogUtils.dismiss(loadingDialog)
            loadingDialog = null
            if (success) {
                showResult(context, source)
            }
        }
    }

    internal fun showResult(context: Context, source: String?) {
        ToastUtil.show(context, R.string.bj)
        AnalyticsEvents.logEvent("wallpaper_static_detail_page", source, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
    }

    /**
     * Dismisses the dialog before cancelling the scope. The bitmap fields are left as they are.
     */
    fun release() {
        DialogUtils.dismiss(loadingDialog)
        loadingDialog = null
        scope?.cancel()
        scope = null
    }


    /** set the same wallpaper for the lock screen and desktop */
    @Suppress("DEPRECATION")
    internal fun applyAll(context: Context, path: String, bitmap: Bitmap?): Boolean {
        // The lock-screen result is ignored, so the returned value reflects only the home screen.
        // When the lock step replaces this.bitmap and clears cropRect, the home screen also
        // receives that screen-sized image with no crop.
        applyLockScreen(context, path, bitmap)
        return applyHomeScreen(context, path, bitmap)
    }

    /** Bitmap prepared for the wallpaper */
    internal var bitmap: Bitmap? = null

    /**
     * Set by loadBitmap to a centred screen-sized region and cleared by both cropping methods, so
     * the last step that runs decides it.
     */
    private var cropRect: Rect? = null

    /**
     * Path of the last successful load; loadBitmap uses it as a cache key.
     */
    private var currentPath: String? = null
    /**
     * An exception anywhere skips the assignment, so the field keeps whatever it held at that
     * point.
     */
    internal fun prepareBitmap(context: Context, path: String, bitmap: Bitmap?) {
        try {
            this.bitmap = if (bitmap == null) {
                loadBitmap(context, path)
                // loadBitmap writes into this.bitmap, which is then cropped; if it returns early,
                // the bitmap kept for the same path is cropped, or null when the file is unreadable.
                cropToDesiredSize(context, this.bitmap)
            } else {
                // A caller's bitmap is recycled inside cropToDesiredSize only when it is the same
                // object as this.bitmap.
                cropToDesiredSize(context, bitmap)
            }
        } catch (e: Exception) {
        }
    }

    /** lock screen */
    internal fun applyLockScreen(context: Context, path: String, bitmap: Bitmap?): Boolean {
        try {
            val wallpaperManager = WallpaperManager.getInstance(context)
            // Without LockWallpaperSupport or a caller bitmap, the lock screen gets the bitmap
            // already prepared.
            if (LockWallpaperSupport.isEnabled() && bitmap != null) {
                this.bitmap = cropToScreen(context, bitmap)
            }
            // FLAG_LOCK needs API 24, so older devices fall through and the method returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wallpaperManager.setBitmap(this.bitmap, cropRect, true, WallpaperManager.FLAG_LOCK)
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    /** desktop */
    internal fun applyHomeScreen(context: Context, path: String, bitmap: Bitmap?): Boolean {
        // home screen
        try {
            val manager = WallpaperManager.getInstance(context)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // FLAG_SYSTEM targets only the home screen, and a non-null cropRect limits which
                // region of the bitmap is used.
                manager.setBitmap(this.bitmap, cropRect, true, WallpaperManager.FLAG_SYSTEM)
            } else {
                @Suppress("DEPRECATION")
                manager.setBitmap(this.bitmap)
            }
        } catch (e: Exception) {
            return false
        }

        return true
    }

    /**
     * Found on first use and reused by all three scaling methods; getRealSize includes the system
     * bars.
     */
    private var screenSize: Point? = null
    private fun getScreenSize(context: Context): Point {
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return Point().also {
            manager.defaultDisplay.getRealSize(it)
        }
    }

    /**
     * Scales by the larger ratio so the image covers the screen, then centres it on a canvas of
     * WallpaperManager's desired size. Example: screen 1080x2340, image 2000x3000 gives rate
     * max(0.54, 0.78)=0.78, so 1560x2340. On a 2160x2340 canvas it is drawn at x=300, and the side
     * strips stay transparent.
     */
    private fun cropToDesiredSize(context: Context, bitmap: Bitmap?): Bitmap? {
        // Returns the input unchanged and leaves cropRect untouched when wallpapers cannot be set.
        if (!WallpaperSupport.canSetWallpaper()) return bitmap

        cropRect = null
        return bitmap?.let { origin ->
            val manager = WallpaperManager.getInstance(context)
            val size = (screenSize ?: getScreenSize(context)).also { screenSize = it }
            val rate = max(
                1f * size.x / origin.width,
                1f * size.y / origin.height
            )
            var temp: Bitmap = origin
            // An exact ratio of 1 skips the scaled copy; the input is only recycled when a new one
            // replaces it and it is the helper's own bitmap, never the caller's.
            if (rate != 1f) {
                val matrix = Matrix()
                matrix.setScale(rate, rate)
                temp = Bitmap.createBitmap(
                    origin, 0, 0, origin.width, origin.height, matrix, true
                )
                if (origin === this.bitmap) origin.recycle()
            }

            val change = Bitmap.createBitmap(
                manager.desiredMinimumWidth,
                manager.desiredMinimumHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(change)
            // Offsets become negative when the scaled image is larger than the canvas, and the
            // canvas clips the overflow evenly on both sides.
            canvas.drawBitmap(
                temp,
                manager.desiredMinimumWidth / 2f - temp.width / 2f,
                manager.desiredMinimumHeight / 2f - temp.height /2f,
                null
            )
            change
        }
    }

    /** Loads and scales the image at [path] into [bitmap], reusing it while the path is unchanged. */
    @Throws(InterruptedException::class, ExecutionException::class)
    private fun loadBitmap(context: Context, path: String) {
        val size = (screenSize ?: getScreenSize(context)).also { screenSize = it }

        // An early return keeps cropRect as the last step left it.
        if (path == currentPath && bitmap != null && bitmap?.isRecycled != true) return

        // When the size of the file cannot be read, the method drops [bitmap] and returns before
        // loading, so no earlier image is applied for this path; currentPath keeps its earlier value.
        val option = DensityUtils.getSize(context, path) ?: run {
            this.bitmap = null
            return
        }
        // The ratio comes from the file's reported size, not from the decoded bitmap.
        val rate = max(
            1f * size.x / option.width,
            1f * size.y / option.height
        )

        // get() blocks until decoding ends, so this must run off the main thread. SIZE_ORIGINAL
        // decodes at full size, and the scaling below is done by hand.
        var bitmap = Glide.with(context).asBitmap().load(path).submit(
            Target.SIZE_ORIGINAL,
            Target.SIZE_ORIGINAL
        ).get()

        if (rate != 1f) {
            val matrix = Matrix()
            matrix.setScale(rate, rate)
            val temp = Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
            )
            bitmap.recycle()
            bitmap = temp
        }

        // Example: a scaled image of 1560x2340 on a 1080x2340 screen gives x=240, y=0 and
        // Rect(240, 0, 1320, 2340). Integer division can make the rect one pixel wider than the
        // screen.
        val x = (bitmap.width - size.x) / 2
        val y = (bitmap.height - size.y) / 2
        cropRect = Rect(x, y, bitmap.width - x, bitmap.height - y)

        this.bitmap = bitmap
        currentPath = path
    }

    /**
     * Works like cropToDesiredSize, but the canvas is the screen size and there is no
     * canSetWallpaper check. Example: 1000x1000 on 1080x2340 gives rate 2.34, so 2340x2340 drawn
     * at x=-630, keeping the middle 1080 columns.
     */
    private fun cropToScreen(context: Context, bitmap: Bitmap?): Bitmap? {
        cropRect = null
        return bitmap?.let { origin ->
            val size = (screenSize ?: getScreenSize(context)).also { screenSize = it }
            val rate = max(1f * size.x / origin.width, 1f * size.y / origin.height)
            var temp: Bitmap = origin
            if (rate != 1f) {
                val matrix = Matrix()
                matrix.setScale(rate, rate)
                temp = Bitmap.createBitmap(
                    origin, 0, 0,
                    origin.width, origin.height, matrix, true
                )
                if (origin === this.bitmap) origin.recycle()
            }

            val change = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(change)
            canvas.drawBitmap(temp, size.x / 2f - temp.width / 2f, size.y / 2f - temp.height / 2f, null)
            change
        }
    }

    fun isLargerThanScreen(path: String): Boolean {
        val opts = DensityUtils.getSize(CameraApp.applicationContext(), path) ?: return false
        // Both sides are checked without swapping, so a 1280x720 landscape image returns false, as
        // does an unreadable size.
        return opts.width >= 720 && opts.height >= 1280
    }
}
