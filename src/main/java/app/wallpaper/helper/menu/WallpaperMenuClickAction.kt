/*
 * Click handler that first logs an analytics event. If the helper has a coroutine scope, it then
 * shows a loading dialog, runs prepareBitmap and applyAll on the IO dispatcher, dismisses the
 * dialog, and shows the result only when applying succeeded. The helper's loadingDialog field is
 * shared state: this code reuses or creates it, then clears it after dismissal.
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

class WallpaperMenuClickAction(private val isStatic: Boolean?, private val path: String?, private val receiver: WallpaperHelper, private val context: Context, private val staticPath: String?, private val setPath: String, private val bitmap: Bitmap?) : () -> Unit {
    override fun invoke() {
        // A null isStatic takes the else branch, the same as false.
        if (isStatic == true) {
            AnalyticsEvents.logEvent("wallpaper_static_detail_page", null, "set_both", null, null, null, null, null, null, null, null, null, null, null, null, null, path)
        } else {
            AnalyticsEvents.logEvent("cl_setbg", null, null, "both", null, null, null, null, null, null, null, null, null, null, null, null, null)
        }
        val scope = receiver.scope
        // With no scope, only the analytics event happens.
        if (scope != null) {
            scope.launch {
                val loading = receiver.loadingDialog ?: LoadingDialog(context).also { receiver.loadingDialog = it }
                loading.setMessage(R.string.auc)
                DialogUtils.show(loading)

                // Prepare and apply the wallpaper off the main thread while the loading dialog is shown
                val applied = withContext(Dispatchers.IO) {
                    receiver.prepareBitmap(context, setPath, bitmap)
                    receiver.applyAll(context, setPath, bitmap)
                }

                DialogUtils.dismiss(receiver.loadingDialog)
                // Cleared so the next click builds a new dialog rather than reusing the dismissed
                // one.
                receiver.loadingDialog = null
                if (applied) {
                    receiver.showResult(context, staticPath)
                }
            }
        }
    }
}
