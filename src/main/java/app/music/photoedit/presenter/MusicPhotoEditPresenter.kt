/*
 * Lists music photo templates, downloads each template's .7z archive, starts extraction and
 * reports every stage to the host view. loadTemplateData fills the list on the IO dispatcher, and
 * bind then chooses between reporting the template ready, re-extracting it and downloading it.
 * downloadTasks holds beans whose download is running, keyed by the id's hashCode, and duplicate
 * requests are dropped. templateBean holds the last bound template, so parserConfig reports ready
 * only for that one.
 */
package app.music.photoedit.presenter

import android.content.Context
import android.util.SparseArray
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.normetra.cameraorpcts.R
import app.feature.material.resource.ui.helper.MaterialDownloadPaths
import app.material.download.MaterialDownloader
import app.filter.panel.StickerCacheManager
import app.filter.panel.TemplateItem
import app.page.base.OverlayHostPresenter
import ui.loading.overlay.OverlayController
import com.liulishuo.filedownloader.BaseDownloadTask as DownloadInfo
import app.context.core.AppContextHolder

class MusicPhotoEditPresenter : OverlayHostPresenter(), OverlayController {

    /**
     * Set by bind; parserConfig compares its id so onTemplateReady fires only for the template
     * bound last.
     */
    internal var templateBean: TemplateBean? = null
    /**
     * Keyed by bean.id.hashCode(), so two ids with equal hashes share one slot and the second is
     * treated as already downloading.
     */
    internal val downloadTasks = SparseArray<TemplateBean>()

    override fun release() {
        super.release()
        StickerCacheManager.INSTANCE.clearAll()
    }
    /**
     * Archive path is the download folder for type 1640000 (the same type passed to the
     * downloader), then the id plus ".7z", e.g. id "abc" gives "<folder>/abc.7z".
     */
    fun templatePath(item: String) = MaterialDownloadPaths.getDownloadFilePath(AppContextHolder.getContext(), 1640000) + File.separator + item + ".7z"

    /**
     * Any exception from saveBean propagates to the caller; loadTemplateData catches it and skips
     * that item.
     */
    internal fun toTemplateBean(item: TemplateItem):TemplateBean{
        val templatePath= File(templatePath(item.id)).path
        val bean=TemplateBean().apply {
            title=item.title
            thumb=item.thumbnailUrl
            id=item.id
            url=item.downloadUrl
            path=templatePath

        }
        saveBean(bean)
        return bean
    }

    fun bind(data: TemplateBean){
        templateBean=data
        // templateBean is updated even when there is no host context and the method returns early.
        val context=getHost()?.context?:return
        val path=data.path
        if(!path.isNullOrEmpty() && File(path).exists()){//素材存在
            val parent=File(path).parent
            // The folder holding the archive must contain a directory named after the id with a
            // config.json; if the folder exists but that file does not, an error is shown and
            // nothing else happens.
            val configDir=parent?.plus(File.separator)+data.id
            if(parent?.isNotEmpty()==true && File(parent).exists() && !File(configDir,"config.json").exists()){
                ((getHost() as? MusicPhotoEditView))?.showError(context.getString(R.string.a5r))
                return
            }
            // When both extracted paths are recorded and exist, a count below 1 means empty and
            // anything else means ready; if either is missing the archive is extracted again.
            if (!data.resourcePath.isNullOrEmpty() && !data.assetPath.isNullOrEmpty()) {
                if (File(data.resourcePath).exists() && File(data.assetPath).exists()) {
                    if (data.count<1) {
                        (getHost() as? MusicPhotoEditView)?.onTemplateEmpty()
                        return
                    }
                    (getHost() as? MusicPhotoEditView)?.onTemplateReady(data)
                    return
                }
                ((getHost() as? MusicPhotoEditView))?.onDownloadProgress(data,0)
                unzipTemplate(data)
                return
            }
            ((getHost() as? MusicPhotoEditView))?.onDownloadProgress(data,0)
            unzipTemplate(data)
            return
        }
        (downloadTemplate(context,data))
    }



    fun loadTemplateData() {
        launchTask {
            ((getHost() as? MusicPhotoEditView))?.showProgress()
            try {
                val dataMap = withContext(Dispatchers.IO, LoadTemplateDataCoroutine())
                if(dataMap.isNullOrEmpty()){
                    ((getHost() as? MusicPhotoEditView))?.hideProgress()
                    ((getHost() as? MusicPhotoEditView))?.onLoadFinish()
                }else{
                    val list= mutableListOf<TemplateBean>()
                    // Only the first key with a non-empty list is converted, because the break
                    // ends the loop after it; later groups are ignored.
                    for(key in dataMap.keys){
                        val items = dataMap[key]
                        if(items.isNullOrEmpty()){
                            continue
                        }
                        for(it in items){
                            try {
                                list.add(toTemplateBean(it))
                            }catch (e:Exception){
                                // items that cannot be converted are skipped
                            }

                        }
                        break
                    }
                    if(list.isEmpty()){
                        ((getHost() as? MusicPhotoEditView))?.hideProgress()
                        ((getHost() as? MusicPhotoEditView))?.onLoadFinish()
                    }else{
                        ((getHost() as? MusicPhotoEditView))?.hideProgress()
                        ((getHost() as? MusicPhotoEditView))?.onLoadList(list)
                    }
                }
            }catch (e:Exception){
                ((getHost() as? MusicPhotoEditView))?.hideProgress()
                ((getHost() as? MusicPhotoEditView))?.onLoadFinish()
            }
        }
    }

    fun downloadTemplate(context: Context, bean: TemplateBean){
        try {
            // A download already registered for this id is not started twice.
            if(downloadTasks.get(bean.id.hashCode())!=null){
                return
            }
            if(bean.url.isBlank()){
                return
            }
            // Registered before starting so the callbacks can look the bean up; the entry stays
            // until onFinish, parserConfig or a thrown exception removes it.
            downloadTasks.put(bean.id.hashCode(),bean)
            val file=File(bean.id)
            if(file.exists()){
                file.delete()
            }
            val download = MaterialDownloader(context)
            download.download(bean.url,bean.id,1640000,object :DownloadDelegate(bean){
                override fun onProgress(percentage: Int) {
                    super.onProgress(percentage)
                    // clamp to 0..99
                    var pro=percentage
                    if(pro<0){
                        pro=0
                    }else if(pro>=100){
                        pro=99
                    }
                    ((getHost() as? MusicPhotoEditView))?.onDownloadProgress(downloadTasks.get(bean().id.hashCode()),pro)
                }

                override fun onFinish(info: DownloadInfo?) {
                    super.onFinish(info)
                    ((getHost() as? MusicPhotoEditView))?.onDownloadFinish(downloadTasks.get(bean().id.hashCode()))
                    // onFinish reports the registered bean first and then frees the slot.
                    downloadTasks.remove(bean.id.hashCode())
                }

                override fun onSuccess(info: DownloadInfo?) {
                    super.onSuccess(info)
                    val targetPath=info?.targetFilePath
                    // Without a target path the download is handled as finished, which frees the
                    // slot.
                    if(targetPath.isNullOrEmpty()){
                        onFinish(info)
                        return
                    }
                    // The real downloaded path replaces the planned one before extraction starts.
                    bean().path=targetPath
                    unzipTemplate(bean())
                }

                override fun onFailed(info: DownloadInfo?) {
                    super.onFailed(info)
                    ((getHost() as? MusicPhotoEditView))?.onDownloadProgress(bean(),0)
                }

            })
        }catch (e:Exception){
            // A failure while starting frees the slot so a later call can retry.
            downloadTasks.remove(bean.id.hashCode())
        }
    }

    internal fun unzipTemplate(data: TemplateBean){
        launchScope(UnzipExtractCoroutine(data,this))
    }

    fun saveBean(bean: TemplateBean):TemplateBean{
        // Loads the template config into the same instance, looked up by its id.
        EditTemplateHelper.INSTANCE.loadConfig(bean, bean.id, null)
        return bean
    }

    internal fun parserConfig(bean: TemplateBean){
        try {
            saveBean(bean)
            // On success the slot is freed and onParsed is sent; if saveBean throws, the slot is
            // freed and onDownloadFinish is sent instead.
            launchTask {
                downloadTasks.remove(bean.id.hashCode())
                ((getHost() as? MusicPhotoEditView))?.onParsed(bean)
                if(templateBean?.id==bean.id){
                    ((getHost() as? MusicPhotoEditView))?.onTemplateReady(bean)
                }
            }
        }catch (e:Exception){
            launchTask {
                downloadTasks.remove(bean.id.hashCode())
                ((getHost() as? MusicPhotoEditView))?.onDownloadFinish(bean)
            }
        }
    }
}
