package app.music.photoedit.presenter

import kotlinx.coroutines.CoroutineScope

class UnzipFailureCoroutine(
    private val presenter: MusicPhotoEditPresenter,
    private val config: AppConfig
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (presenter.unzipFailureCoroutine as? AdLoader2)?.cancel(config)
        // The entry is removed by the name's hash code so a later unzip of that config is not
        // blocked.
        presenter.unzipTasks.remove(config.name.hashCode())
    }
}
