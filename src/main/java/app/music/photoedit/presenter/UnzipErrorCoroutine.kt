/*
 * Handles a 7z extraction error reported through the callback by telling the host the download
 * finished and removing its download task.
 */
package app.music.photoedit.presenter

import kotlinx.coroutines.CoroutineScope

class UnzipErrorCoroutine(
    private val presenter: MusicPhotoEditPresenter,
    private val config: TemplateBean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (presenter.getHost() as? MusicPhotoEditView)?.onDownloadFinish(config)
        presenter.downloadTasks.remove(config.id.hashCode())
    }
}
