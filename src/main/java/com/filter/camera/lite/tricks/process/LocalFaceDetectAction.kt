/*
 * Asks the FusionConfig bridge whether the bitmap contains a face, as a suspend function taking a
 * coroutine scope.
 */
package com.filter.camera.lite.tricks.process

import android.graphics.Bitmap
import app.ads.callbacks.FusionConfig
import kotlinx.coroutines.CoroutineScope

class LocalFaceDetectAction(
    val bitmap: Bitmap
) : suspend (CoroutineScope) -> Boolean {

    /**
     * The scope is unused, so detect runs in the caller's coroutine context.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // Without a bridge no face is reported
        return FusionConfig.getBridge()?.detect(bitmap) ?: false
    }
}
