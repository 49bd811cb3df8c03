package com.filter.camera.lite.template.core.download

import android.content.Context
import app.material.download.DownloadListener
import app.material.download.MaterialDownloader
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloader
import material.model.StickerMaterial

/**
 * Downloads the template of one card (through [MaterialDownloader], into the sticker-type folder)
 * and tells a [Callback] of its progress. [getDisplayMode] is [Mode.DOWNLOAD_TEMPLATE] while a
 * download runs; [cancel] stops it without telling the callback.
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
    private var taskId = 0
    private var callback: Callback? = null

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
        taskId = MaterialDownloader(ctx).download(
            item.getDownloadUrl(), item.getId(), item.getType(),
            object : DownloadListener {
                override fun onStarted(downloadInfo: BaseDownloadTask) {
                    this@TemplateDownloader.callback?.onStart(1, downloadInfo.totalBytes)
                }

                override fun onProgress(progress: Int) {
                    this@TemplateDownloader.callback?.onProgress(progress)
                }

                override fun onCompleted(downloadInfo: BaseDownloadTask) {
                    mode = Mode.NONE
                    this@TemplateDownloader.callback?.onSuccess()
                }

                override fun onStopped(downloadInfo: BaseDownloadTask) {
                    mode = Mode.NONE
                    this@TemplateDownloader.callback?.onError()
                }
            })
    }

    fun cancel() {
        callback = null
        mode = Mode.NONE
        if (taskId != 0) {
            FileDownloader.getImpl().pause(taskId)
            taskId = 0
        }
    }
}
