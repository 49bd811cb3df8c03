package app.home.launch.template.editor.resource.downloader

import android.content.Context
import android.text.TextUtils
import app.filter2.FilterCache
import app.filter2.FilterCallbackAdapter
import com.liulishuo.filedownloader.BaseDownloadTask as FilterInfo
import app.guide.cutout.TemplateWrapper as AdLoader
import app.guide.cutout.TemplateUtils
import app.sticker.model.FilterItem
import app.permission2.AppPermissionHelper as PermissionUtils
import app.material.download.DownloadListener
import app.material.download.MaterialDownloader
import material.model.MaterialKind as Kind
import material.model.StickerMaterial
import app.feature.material.resource.ui.helper.MaterialDownloadPaths as DownloadFileUtils
import app.quanodor.store.download.StickerDownloader
import app.filter.panel.StickerCacheManager
import app.common.util.core.tools.Md5Utils as FileMd5
import app.data.model.layout.database.page.SolidMaterialRepository as StickerRepository
import app.context.core.AppContextHolder as XalContext
import java.io.File
import java.util.HashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * One instance holds the state of a single template download: the current material, the parsed
 * template, the resource queue and a retry counter shared by the zip download and every resource
 * download.
 */
class TemplateDownloader {

    /**
     * Stages in the order they are normally reached; FAILED is set only when the template zip or
     * its loading fails, since failed resources are skipped instead.
     */
    enum class Status {
        DOWNLOAD_TEMPLATE,
        UNZIPPING,
        DOWNLOAD_RESOURCE,
        DONE,
        FAILED
    }

    /**
     * With a value of 1, each download gets one extra attempt after its first failure.
     */
    private val maxRetry = 1
    /**
     * Shared by the template zip and by the resource queue, and set back to 0 after each success
     * or skip, so every download starts with a fresh count.
     */
    private var retryCount = 0
    private var currentMaterial: StickerMaterial? = null
    private var downloadIndex = 0
    /**
     * DONE doubles as the idle state before any download has started.
     */
    private var status = Status.DONE
    /**
     * Id of the most recently started download task, set from each onStarted callback.
     */
    private var taskId = 0
    private var listener: Listener? = null
    private var template: AdLoader? = null
    /**
     * Resources still missing on disk, filled by unzipNext and consumed in order by nextMaterial.
     */
    private val toDownloadSticker = ArrayList<StickerMaterial>()
    private var permissionUtils: PermissionUtils? = null
    /**
     * Created on first use; unzipAndLoad launches on it with Dispatchers.IO, so the load callback
     * and everything it calls run off the main thread.
     */
    private val scope by lazy { MainScope() }
    private val downloader by lazy { MaterialDownloader(XalContext.getContext()) }

    /** The url's file name without its extension: each template keeps its own zip. */
    private fun getBaseName(path: String): String {
        var baseName = path
        if (!path.isBlank()) {
            // For "a/b/tpl_12.zip" this yields "tpl_12"; a name without a dot is kept whole, and a
            // blank path is returned unchanged.
            baseName = path.substringAfterLast("/").substringBeforeLast(".")
        }
        return baseName
    }

    /**
     * Entry point, and also re-entered after the zip finishes downloading and on each retry, which
     * is why every branch starts from the material's current state.
     */
    fun download(context: Context, template: StickerMaterial) {
        if (permissionUtils == null) {
            permissionUtils = PermissionUtils()
        }

        // Without storage permission this returns without calling the listener and without
        // changing status.
        if (permissionUtils!!.lacksStoragePermission(context)) {
            return
        }

        currentMaterial = template
        // A material that already has a file path skips the URL, the zip download and the MD5
        // check entirely.
        if (!template.getFilePath().isBlank()) {
            unzip(context, template.getFilePath())
        } else {
            val path = template.getDownloadUrl()
            // A blank URL also returns silently, with no listener call.
            if (path.isBlank()) {
                return
            }
            val zipFile = File(getZipPath(path))
            // The zip is stored as <download dir>/<url base name>.zip, so its presence on disk
            // means an earlier download finished.
            if (!zipFile.exists()) {
                // download zip

                status = Status.DOWNLOAD_TEMPLATE
                // 700000: template item type
                downloader.download(path, getBaseName(path), 700000, object : DownloadListener {
                    override fun onProgress(progress: Int) {
                        listener?.onProgress(progress)
                    }

                    override fun onCompleted(task: FilterInfo) {
                        // Re-entering download now finds the zip on disk and takes the
                        // MD5-and-load branch.
                        download(context, template)
                    }

                    override fun onStopped(task: FilterInfo) {
                        // A stopped download counts against the shared retry budget; see retry.
                        retry(context, template)
                    }

                    override fun onStarted(task: FilterInfo) {
                        listener?.onProgress(1, 1)
                    }
                })
            } else {
                // load template
                val md5 = FileMd5.computeMd5(zipFile) ?: ""
                // The check runs only when the material carries an expected MD5; on a mismatch the
                // zip is deleted so that the retry downloads it again instead of loading the same
                // file.
                if (!TextUtils.isEmpty(template.getFileMd5())) {
                    if (md5 != template.getFileMd5()) {
                        zipFile.delete()
                        retry(context, template)
                        return
                    }
                }

                // Resetting here gives the resource queue its own retry budget, separate from the
                // zip download.
                retryCount = 0
                status = Status.UNZIPPING
                listener?.onProgress(1, 1)
                // The callback gets the zip path as it and runs on an IO thread, so listener calls
                // made from it arrive on that thread.
                unzipAndLoad(zipFile.absolutePath, false, {
                    // unzip templete
                    status = Status.DOWNLOAD_RESOURCE

                    setTemplate(TemplateUtils.parse(it))
                    // The material is attached through a safe call before the null check, so a
                    // failed parse simply reaches onError without touching a null template.
                    getTemplate()?.stickerInfo = currentMaterial
                    if (getTemplate() == null) {
                        listener?.onError()
                        return@unzipAndLoad
                    }
                    // A template whose selected flag is set finishes here without collecting or
                    // downloading resources.
                    if (getTemplate()!!.selected) {
                        status = Status.DONE
                        listener?.onSuccess()
                        return@unzipAndLoad
                    }
                    // collect resources to download
                    unzipNext(context, getTemplate())
                    if (toDownloadSticker.size > 0) {
                        downloadIndex = 0
                        nextMaterial(context)
                    } else {
                        status = Status.DONE
                        listener?.onSuccess()
                    }

                }, {
                    status = Status.FAILED
                    listener?.onError()
                })
            }
        }
    }

    /**
     * Same load steps as the downloaded-zip branch of download, but for a path the material
     * already holds: there is no MD5 check, and a missing file returns without any listener call.
     */
    private fun unzip(context: Context, path: String) {
        val zipFile = File(path)
        if (!zipFile.exists()) {
            return
        }
        status = Status.UNZIPPING
        listener?.onProgress(1, 1)
        unzipAndLoad(zipFile.absolutePath, false, {
            status = Status.DOWNLOAD_RESOURCE

            setTemplate(TemplateUtils.parse(it))
            getTemplate()?.stickerInfo = currentMaterial
            if (getTemplate() == null) {
                listener?.onError()
                return@unzipAndLoad
            }
            if (getTemplate()!!.selected) {
                status = Status.DONE
                listener?.onSuccess()
                return@unzipAndLoad
            }
            // collect resources to download
            unzipNext(context, getTemplate())
            if (toDownloadSticker.size > 0) {
                downloadIndex = 0
                nextMaterial(context)
            } else {
                status = Status.DONE
                listener?.onSuccess()
            }

        }, {
            status = Status.FAILED
            listener?.onError()
        })
    }

    /**
     * With maxRetry = 1 the first failure sets retryCount to 1 and calls download again; a second
     * failure finds 1 < 1 false and ends in FAILED and onError.
     */
    private fun retry(context: Context, m: StickerMaterial) {
        if (retryCount < maxRetry) {
            retryCount++
            download(context, m)
        } else {
            status = Status.FAILED
            listener?.onError()
        }
    }

    /**
     * For the URL "a/b/tpl_12.zip" this gives "<template download dir>/tpl_12.zip".
     */
    private fun getZipPath(path: String): String {
        return getDownloadPath(path) + ".zip"
    }

    private fun getDownloadPath(path: String): String {
        return getDownloadFilePath() + File.separator + getBaseName(path)
    }

    fun unzipNext(context: Context, template: AdLoader?) {
        if (template == null) {
            return
        }
        downloadIndex = 0
        toDownloadSticker.clear()
        val sticker = template.layer
        if (sticker != null) {
            val material = sticker.material
            if (material != null) {
                // The layer's own material is queued only when the repository has no local copy
                // and the material has no file path yet.
                val local = StickerRepository.INSTANCE.getMaterialByResId(context, material.getId())
                if (local?.getLocal() == null) {
                    if (TextUtils.isEmpty(material.getFilePath())) {
                        toDownloadSticker.add(material)
                    }
                } else {
                    material.setFilePath(local.getLocal() ?: "")
                }
            }
        }
        // Shared by every filter check in this pass, so a filter id used by several layers is
        // queued only once.
        val filterIds: MutableSet<Int> = HashSet()
        val stickerFilters = template.layer.filters
        if (!stickerFilters.isNullOrEmpty()) {
            // Only the first filter of a layer, and of its first mask, is considered; any later
            // filters or masks are not inspected.
            addFilter(stickerFilters[0], filterIds)
        }
        val stickerLayers = template.layer.masks
        if (!stickerLayers.isNullOrEmpty()) {
            val firstLayer = template.layer.masks[0]
            if (!firstLayer.filters.isNullOrEmpty()) {
                addFilter(firstLayer.filters[0], filterIds)
            }
        }
        // A template without items keeps whatever the layer checks have already queued.
        val layers = template.items ?: return
        for (layer in layers) {
            val layerFilters = layer.filters
            if (!layerFilters.isNullOrEmpty()) {
                val filterId = layerFilters[0].id
                val filter = FilterCache.INSTANCE.getFilterById(filterId)
                // only filters without an online path are downloaded
                if (filter != null && filter.onLineFilterPath.isNullOrEmpty()) {
                    // add returns false for an id already seen, which keeps duplicates out of the
                    // queue.
                    if (filterIds.add(filterId)) {
                        toDownloadSticker.add(StickerMaterial(filterId.toString(), true))
                    }
                }
            }
            val children = layer.masks
            if (!children.isNullOrEmpty()) {
                val child = layer.masks[0]
                if (!child.filters.isNullOrEmpty()) {
                    addFilter(child.filters[0], filterIds)
                }
            }
            val material = layer.info
            // Items lacking an id or a download URL have nothing to fetch and are skipped.
            if (material == null
                || TextUtils.isEmpty(material.getId())
                || TextUtils.isEmpty(material.getDownloadUrl())
            ) {
                continue
            }
            // Ordinary stickers are resolved through the repository; a record with a null local
            // path leaves the material untouched and unqueued.
            if (material.getStickerType() != Kind.EFFECTS && material.getStickerType() != Kind.MASK) {
                val local = StickerRepository.INSTANCE.getMaterialByResId(context, material.getId())
                if (local == null) {
                    if (TextUtils.isEmpty(material.getFilePath())) {
                        toDownloadSticker.add(material)
                    }
                    continue
                }
                if (local.getLocal() != null) {
                    material.setFilePath(local.getLocal()!!)
                }
                continue
            }
            // Effects and masks are resolved through the sticker image cache instead: an existing
            // cache file supplies the path, otherwise the material is queued.
            val file = File(StickerCacheManager.getImagePath(material.getDownloadUrl()))
            if (file.exists()) {
                material.setFilePath(file.absolutePath)
                continue
            }
            toDownloadSticker.add(material)
        }
    }

    private fun addFilter(item: FilterItem?, set: MutableSet<Int>) {
        if (item != null) {
            val filterId = item.id
            val filterTmp = FilterCache.INSTANCE.getFilterById(filterId)
            // Filters unknown to FilterCache, or having an online path, are skipped; only cached
            // filters with an empty online path are queued, as filter-id entries.
            if (filterTmp == null || !filterTmp.onLineFilterPath.isNullOrEmpty()) {
                return
            }
            if (set.add(filterId)) {
                toDownloadSticker.add(StickerMaterial(filterId.toString(), true))
            }
        }
    }

    /**
     * Directory that holds template zips; getDownloadPath and getZipPath build on it.
     */
    fun getDownloadFilePath(): String {
        // 700000: template item type
        return DownloadFileUtils.getDownloadFilePath(XalContext.getContext(), 700000)
    }

    /**
     * Resets progress state and deletes the current template's zip so that the next download
     * fetches it again.
     */
    fun clear() {
        listener = null
        status = Status.DONE
        template = null
        retryCount = 0
        downloadIndex = 0
        val path = currentMaterial?.getDownloadUrl()
        // When no material is current there is no zip to remove, and the method stops here.
        if (path == null) {
            return
        }
        val zipPath = getZipPath(path)
        val file = File(zipPath)
        if (file.exists()) {
            file.delete()
        }
        currentMaterial = null
    }

    fun getTemplate(): AdLoader? {
        return template
    }

    /**
     * Downloads the queue one entry at a time: every success or final failure advances
     * downloadIndex and calls this method again, so the calls chain through callbacks until the
     * index passes the end.
     */
    fun nextMaterial(context: Context) {
        // Also the exit for an empty queue; skipped resources do not turn the result into an
        // error.
        if (downloadIndex >= toDownloadSticker.size) {
            status = Status.DONE
            listener?.onSuccess()
            return
        }
        val m = toDownloadSticker[downloadIndex]
        // Entries whose isRecommended() holds are treated as filters, with the id string parsed as
        // an integer FilterCache id.
        if (m.isRecommended()) {
            val camId = Integer.parseInt(m.getId())
            val fm = FilterCache.INSTANCE.getFilterById(camId)
            if (fm == null) return
            FilterCache.INSTANCE.downloadFilter(context, fm, object : FilterCallbackAdapter() {

                override fun onStarted(task: FilterInfo) {
                    setStartTime(System.currentTimeMillis())
                    setSource("template")
                    // Reports the index of the entry being started, e.g. (0, 3) when the first of
                    // three begins.
                    listener?.onProgress(downloadIndex, toDownloadSticker.size)
                    taskId = task.id
                }

                override fun onFilesReady(configFile: File, filterFile: File) {
                    downloadIndex++
                    retryCount = 0
                    nextMaterial(context)
                }

                override fun onFailure() {
                    // A failed entry is retried once at the same index; on its second failure the
                    // counter is reset and the entry is skipped, so each entry gets at most two
                    // attempts.
                    if (retryCount < maxRetry) {
                        retryCount++
                    } else {
                        downloadIndex++
                        retryCount = 0
                    }
                    nextMaterial(context)
                }

                override fun onProgress(progress: Int) {

                }

            })
        } else {
            // Effects and masks go through MaterialDownloader, each kind with its own item type.
            if (m.getStickerType() == Kind.EFFECTS || m.getStickerType() == Kind.MASK) {
                // item types of effects and masks
                val id = if (m.getStickerType() == Kind.EFFECTS) 1610000 else 1620000
                downloader.download(
                    m.getDownloadUrl(),
                    getBaseName(m.getDownloadUrl()),
                    id,
                    object : DownloadListener {
                        override fun onCompleted(task: FilterInfo) {
                            val filePath = task.getTargetFilePath()
                            // Recording the downloaded flag and the target path on the queued
                            // material updates the template object it came from, since unzipNext
                            // queued those same instances.
                            m.setDownloaded(true)
                            m.setFilePath(filePath)
                            downloadIndex++
                            retryCount = 0
                            nextMaterial(context)
                        }

                        override fun onProgress(progress: Int) {
                        }

                        override fun onStopped(task: FilterInfo) {
                            if (retryCount < maxRetry) {
                                retryCount++
                            } else {
                                downloadIndex++
                                retryCount = 0
                            }
                            nextMaterial(context)
                        }

                        override fun onStarted(task: FilterInfo) {
                            taskId = task.getId()
                            listener?.onProgress(downloadIndex, toDownloadSticker.size)
                        }
                    })

            } else {
                // All other sticker kinds go through StickerDownloader with "template" as the
                // source, using the same advance-or-retry rules.
                StickerDownloader().downloadSticker(
                    context, m,
                    "template", object : DownloadListener {

                        override fun onProgress(progress: Int) {

                        }

                        override fun onStarted(task: FilterInfo) {
                            taskId = task.getId()
                            listener?.onProgress(downloadIndex, toDownloadSticker.size)
                        }

                        override fun onCompleted(task: FilterInfo) {
                            val filePath = task.getTargetFilePath()
                            m.setDownloaded(true)
                            m.setFilePath(filePath)
                            downloadIndex++
                            retryCount = 0
                            nextMaterial(context)
                        }

                        override fun onStopped(task: FilterInfo) {
                            if (retryCount < maxRetry) {
                                retryCount++
                            } else {
                                downloadIndex++
                                retryCount = 0
                            }
                            nextMaterial(context)
                        }

                    })
            }

        }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun getListener(): Listener? {
        return listener
    }

    fun getStatus(): Status {
        return status
    }

    fun setStatus(status: Status) {
        this.status = status
    }

    /**
     * True only for a URL starting with "http" whose zip already sits at getZipPath and, when an
     * MD5 is expected, whose contents match it; a missing file or a null material gives false.
     */
    fun isReady(m: StickerMaterial?): Boolean {
        if (m == null) {
            return false
        }
        val url = m.getDownloadUrl()
        var ready = false
        // A blank URL or one not starting with "http" is never ready.
        if (!url.isBlank() && url.startsWith("http")) {
            val file = File(getZipPath(url))
            if (file.exists()) {
                if (!TextUtils.isEmpty(m.getFileMd5())) {
                    val md5 = FileMd5.computeMd5(file) ?: ""
                    ready = md5 == m.getFileMd5()
                } else {
                    ready = true
                }
            }
        }
        return ready
    }

    fun setTemplate(template: AdLoader?) {
        this.template = template
    }

    /**
     * Returns at once; the work happens later in a coroutine on the IO dispatcher, which calls
     * newTemplate with zipPath.
     */
    fun unzipAndLoad(
        zipPath: String, force: Boolean,
        newTemplate: ((String) -> Unit)?,
        error: (() -> Unit)?
    ) {
        scope.launch(Dispatchers.IO) {
            newTemplate?.invoke(zipPath)
        }
    }

    /**
     * Callbacks may arrive on the IO thread or on whatever thread the download libraries report
     * on.
     */
    interface Listener {

        /**
         * Percent progress of the template zip download itself.
         */
        fun onProgress(progress: Int)

        /**
         * Stage progress: (1, 1) when the zip download or unzipping starts, and (index, total) as
         * each queued resource starts.
         */
        fun onProgress(progress: Int, total: Int)

        fun onSuccess()

        fun onError()
    }
}
