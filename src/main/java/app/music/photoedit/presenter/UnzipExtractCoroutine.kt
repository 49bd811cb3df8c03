package app.music.photoedit.presenter

import com.hzy.lib7z.Z7Extractor
import java.io.File
import kotlinx.coroutines.CoroutineScope

class UnzipExtractCoroutine(
    private val config: AppConfig,
    private val presenter: MusicPhotoEditPresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val parent = File(config.path).parent
            // Extract beside the archive, into a folder named after the config
            val dest = parent?.plus(File.separator) + config.name
            // The result arrives through the callback, not as a return value.
            Z7Extractor.extract7z(
                config.path,
                dest,
                UnzipExtractCallback(presenter, config),
                false,
                true
            )
        } catch (e: Exception) {
            // This catches failures thrown by the extract7z call itself; errors the extractor
            // reports go through onError instead.
            presenter.launch(UnzipFailureCoroutine(presenter, config))
        }
    }
}
