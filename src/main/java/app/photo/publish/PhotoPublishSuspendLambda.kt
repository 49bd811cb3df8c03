package app.photo.publish

import kotlinx.coroutines.CoroutineScope

/** Suspend block that returns the paths collected by [album]. */
class PhotoPublishSuspendLambda(
    private val album: CapturePreviewFragment
) : suspend (CoroutineScope) -> ArrayList<String> {
    /**
     * The scope parameter is never used, and the result is whatever list collectPaths returns.
     */
    override suspend fun invoke(scope: CoroutineScope): ArrayList<String> {
        return album.getAllImagePaths()
    }
}
