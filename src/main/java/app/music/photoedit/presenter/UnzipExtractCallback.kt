/*
 * Bridges the 7z extractor's callbacks to the presenter: success goes on to parsing the unpacked
 * config, while an error launches UnzipErrorCoroutine.
 */
package app.music.photoedit.presenter

import com.hzy.lib7z.IExtractCallback

class UnzipExtractCallback(
    private val presenter: MusicPhotoEditPresenter,
    private val config: TemplateBean
) : IExtractCallback {
    override fun onError(code: Int, message: String?) {
        presenter.launchTask(UnzipErrorCoroutine(presenter, config))
    }

    override fun onSucceed() {
        presenter.parserConfig(config)
    }
}
