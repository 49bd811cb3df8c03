/*
 * Suspend function object that prepares the bitmap on the given helper, then applies it to the
 * lock screen.
 */
package app.wallpaper.helper.menu

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

class WallpaperFallbackApplyTask(private val receiver: WallpaperHelper, private val context: Context, private val path: String, private val bitmap: Bitmap?) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        receiver.prepareBitmap(this.context, this.path, this.bitmap)
        // Returns applyLockScreen's Boolean unchanged to the caller.
        return receiver.applyLockScreen(this.context, this.path, this.bitmap)
    }
}
