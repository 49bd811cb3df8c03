/*
 * Cleanup launched when extraction throws: it notifies a MusicPhotoEditView host that the download
 * ended and removes the entry keyed by config.id.hashCode().
 */
package app.music.photoedit.presenter

import kotlinx.coroutines.CoroutineScope

class UnzipFailureCoroutine(
    private val presenter: MusicPhotoEditPresenter,
    private val config: TemplateBean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (presenter.getHost() as? MusicPhotoEditView)?.onDownloadFinish(config)
        presenter.downloadTasks.remove(config.id.hashCode())
    }
}
