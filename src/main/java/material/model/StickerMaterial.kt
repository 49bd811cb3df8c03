package material.model

import app.net.request.cache.BaseCacheTask
import app.net.request.cache.ResponseCacheTask
import material.ad.StyleListCallback
import material.response.HttpResponse

class StickerMaterial {

    class ResourceListCallback(private val callback: StyleListCallback<List<StickerInfo>>) : BaseCacheTask.ICacheCallback<ResponseCacheTask.CacheResult> {

        override fun onSuccess(response: ResponseCacheTask.CacheResult) {
            // A null or empty list is reported as CODE_DATA_NULL, so callers never receive an
            // empty list.
            if (response.list.isNullOrEmpty()) {
                callback.onFailure(HttpResponse.CODE_DATA_NULL)
            } else {
                // A fresh network result always reports false here, unlike the cache path.
                callback.onDataLoaded(response.list!!, false)
            }
        }

        override fun onCacheSuccess(response: ResponseCacheTask.CacheResult) {
            if (response.list.isNullOrEmpty()) {
                callback.onFailure(HttpResponse.CODE_DATA_NULL)
            } else {
                // The second flag is the inverse of isCache, so a result served from cache is
                // reported as false and a fresh one as true.
                callback.onDataLoaded(response.list!!, !response.isCache)
            }
        }

        override fun onFailure(errorCode: HttpResponse) {
            callback.onFailure(errorCode)
        }
    }
}
