package com.filter.camera.lite.template.core.download

import android.content.Context
import android.os.Handler
import android.os.Looper
import material.model.StickerMaterial
import app.home.launch.template.editor.resource.downloader.TemplateDownloader as ResourceDownloader

/**
 * Downloads the template of one card through the template [ResourceDownloader] (zip, checksum,
 * unzip, config, then the filters and materials its layers need) and tells a [Callback] of its
 * progress on the main thread. [getDisplayMode] is [Mode.DOWNLOAD_TEMPLATE] while a download runs;
 * [cancel] stops telling the callback.
 */
class TemplateDownloader {

    enum class Mode {
        NONE,
        DOWNLOAD_TEMPLATE
    }

    interface Callback {
        fun onStart(total: Int, size: Int)
        fun onProgress(progress: Int)
        fun onSuccess()
        fun onError()
    }

    private var context: Context? = null
    private var sticker: StickerMaterial? = null
    private var mode = Mode.NONE
    private var callback: Callback? = null
    private var loader: ResourceDownloader? = null
    private val main = Handler(Looper.getMainLooper())

    fun getDisplayMode(): Mode = mode

    /** The card the bottom bar shows now. */
    fun setSticker(sticker: StickerMaterial?) {
        this.sticker = sticker
    }

    /** Readies a download of this card's template. */
    fun start(context: Context, sticker: StickerMaterial) {
        this.context = context.applicationContext
        this.sticker = sticker
    }

    fun startDownload(callback: Callback) {
        val ctx = context ?: return
        val item = sticker ?: return
        this.callback = callback
        mode = Mode.DOWNLOAD_TEMPLATE
        val inner = ResourceDownloader()
        loader = inner
        inner.setListener(object : ResourceDownloader.Listener {
            override fun onProgress(progress: Int) {
                main.post { this@TemplateDownloader.callback?.onProgress(progress) }
            }

            override fun onProgress(progress: Int, total: Int) {
                main.post { this@TemplateDownloader.callback?.onStart(total, progress) }
            }

            override fun onSuccess() {
                main.post { finish()?.onSuccess() }
            }

            override fun onError() {
                main.post { finish()?.onError() }
            }
        })
        inner.download(ctx, item)
    }

    private fun finish(): Callback? {
        mode = Mode.NONE
        return callback
    }

    fun cancel() {
        callback = null
        mode = Mode.NONE
        loader?.setListener(null)
        loader = null
    }
}
