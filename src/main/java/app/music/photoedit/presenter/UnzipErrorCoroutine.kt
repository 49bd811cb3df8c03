package app.music.photoedit.presenter

import kotlinx.coroutines.CoroutineScope

class UnzipErrorCoroutine(
    private val presenter: MusicPhotoEditPresenter,
    private val config: AppConfig
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (presenter.unzipFailureCoroutine as? AdLoader2)?.cancel(config)
        // The key is the name's hash code, so removing it lets the same config be unzipped again.
        presenter.unzipTasks.remove(config.name.hashCode())
    }
}
