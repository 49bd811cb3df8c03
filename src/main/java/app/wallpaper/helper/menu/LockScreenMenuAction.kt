/*
 * Handles a lock screen menu choice when invoked as a no-argument function by logging an analytics
 * event and then, in the helper's coroutine scope, showing a loading dialog, running
 * WallpaperFallbackApplyTask on the IO dispatcher and dismissing the dialog. The helper's result
 * is shown only when that task returns true.
 */
package app.wallpaper.helper.menu

import android.content.Context
import android.graphics.Bitmap
import app.analytics.event.AnalyticsEvents
import app.dialog.loading.LoadingDialog
import app.imaging.bitmap.DialogUtils
import com.normetra.cameraorpcts.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LockScreenMenuAction(
    private val isStaticWallpaper: Boolean?,
    private val imageId: String?,
    private val helper: WallpaperHelper,
    private val context: Context,
    private val wallpaperPath: String?,
    private val fileName: String,
    private val bitmap: Bitmap?
) : Function0<Unit> {
    override fun invoke() {
        // A null flag counts as not static, so the cl_setbg event is logged.
        if (isStaticWallpaper == true) {
            AnalyticsEvents.logEvent(
                "wallpaper_static_detail_page", null, "set_lockscreen", null, null, null, null, null, null, null,
                null, null, null, null, null, null, imageId
            )
        } else {
            AnalyticsEvents.logEvent("cl_setbg", null, null, "locksreen", null, null, null, null, null, null, null, null, null, null, null, null, null)
        }
        // With a null scope nothing below runs, though the event is already logged.
        helper.scope?.launch {
            var loadingDialog = helper.loadingDialog
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(context)
                // Stored on the helper so the dismiss below reaches the same dialog.
                helper.loadingDialog = loadingDialog
            }
            loadingDialog.setMessage(R.string.auc)
            DialogUtils.show(loadingDialog)
            val canApply = withContext(
                Dispatchers.IO,
                WallpaperFallbackApplyTask(helper, context, fileName, bitmap)
            )
            DialogUtils.dismiss(helper.loadingDialog)
            // Cleared so the next invocation creates a new dialog.
            helper.loadingDialog = null
            if (canApply) {
                helper.showResult(context, wallpaperPath)
            }
        }
    }
}
