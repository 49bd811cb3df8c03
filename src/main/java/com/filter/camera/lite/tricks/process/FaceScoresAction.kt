package com.filter.camera.lite.tricks.process

import android.content.Context
import android.graphics.Bitmap
import app.ads.callbacks.ChangeFaceApi
import app.ads.callbacks.FaceRecord
import app.ads.callbacks.FusionConfig
import app.avatar.function.AbsGeneralImageProcess
import kotlinx.coroutines.CoroutineScope
import org.json.JSONException
import org.json.JSONObject

/**
 * Each call reads the bridge and process.currentFace afresh, so results follow their state at
 * invocation time.
 */
class FaceScoresAction(
    val context: Context,
    val bitmap: Bitmap,
    val process: AbsGeneralImageProcess
) : suspend (CoroutineScope) -> List<FaceRecord> {

    override suspend fun invoke(scope: CoroutineScope): List<FaceRecord> {
        // No bridge, or an answer that is not JSON, gives no faces. The faces are read as the
        // appearance-score answer, sized by the bitmap (parseFaces/getMode exist nowhere).
        val result = FusionConfig.getBridge()?.process(context, bitmap, false)
        // token keeps its default value
        return ChangeFaceApi.INSTANCE.parseScores(
            result?.let { try { JSONObject(it) } catch (e: JSONException) { null } },
            bitmap.width, bitmap.height
        ).items
    }
}
