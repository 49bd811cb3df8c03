/*
 * Suspend function object that prepares the bitmap on the given helper, then applies it to the
 * home screen.
 */
package app.wallpaper.helper.menu

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

class SetWallpaperApplyTask(private val receiver: WallpaperHelper, private val context: Context, private val path: String, private val bitmap: Bitmap?) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        receiver.prepareBitmap(this.context, this.path, this.bitmap)
        // Returns applyHomeScreen's Boolean unchanged to the caller.
        return receiver.applyHomeScreen(this.context, this.path, this.bitmap)
    }
}
