/*
 * Extracts a downloaded template archive into a sibling folder named after config.id, passing
 * results to UnzipExtractCallback. Errors reported through that callback go to
 * UnzipErrorCoroutine. An exception thrown from this block launches UnzipFailureCoroutine instead,
 * which does the same cleanup.
 */
package app.music.photoedit.presenter

import com.hzy.lib7z.Z7Extractor
import java.io.File
import kotlinx.coroutines.CoroutineScope

class UnzipExtractCoroutine(
    private val config: TemplateBean,
    private val presenter: MusicPhotoEditPresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val parent = File(config.path).parent
            // Extract beside the archive, into a folder named after the config
            val dest = parent?.plus(File.separator) + config.id
            Z7Extractor.extract7z(
                config.path,
                dest,
                UnzipExtractCallback(presenter, config),
                false,
                true
            )
        } catch (e: Exception) {
            presenter.launchTask(UnzipFailureCoroutine(presenter, config))
        }
    }
}
