/*
 * Loads sticker, template and topic lists through the shared CacheTaskRunner and hands the results
 * to a ResultCallback. Each loader builds request parameters and picks a cache task and a parser.
 * It then passes an ICacheCallback whose onSuccess, onCache and onError branches turn a null or
 * empty list into CODE_DATA_NULL and otherwise forward the cast list. Fresh results pass false as
 * the second argument, while cached results pass the negation of the result's end flag.
 */
package material.model

import android.content.Context
import app.material.parser.MaterialParser
import app.material.parser.StickerCategoryListParser
import app.theme.store.module.feed.core.parser.FeedCategoryParser as StickerInfoListParser
import app.material.parser.StickerPackParser
import app.theme.store.module.feed.core.parser.StickerTextCategoryParser as StickerTextListParser
import app.theme.store.module.feed.core.parser.TemplateListParser as TemplatePageParser
import app.model2.CategoryInfo
import app.net.request.cache.ListCacheTask
import app.net.request.cache.ResponseCacheTask as TopicCacheTask
import app.net.request.cache.StoreCategoryRepository.CategoryParams
import app.net.request.cache.StoreCategoryRepository.CategoryResult
import app.net.request.cache.StoreCategoryRepository
import app.net.request.cache.BaseCacheTask.ICacheCallback
import app.net.request.cache.RequestParams
import app.net.request.cache.ListCacheTask.CacheResult as TopicMoreResult
import app.net.request.cache.ResponseCacheTask.CacheResult
import app.net.request.topic.TopicParams
import app.theme.store.module.feed.core.handler.CacheTaskRunner
import app.store.api.ListParser
import material.response.HttpResponse
import material.ad.ResultCallback

object MaterialFeedLoader {
    /**
     * Chooses request codes by type: type 2 uses 800000/8020 with sparse parsing, and type 5 uses
     * 900000/9007 without it; both keep the cache on. Any other type makes no request, so the
     * callback is never called.
     */
    fun loadTopicMore(
        context: Context, categoryId: Int, page: Int, limit: Int, type: Int,
        topicMoreCallback: ResultCallback<List<StickerMaterial>>
    ) {
        when (type) {
            2 -> loadTopicPage(
                context, 800000, 8020, categoryId, page, limit, true, true, topicMoreCallback
            )

            5 -> loadTopicPage(
                context, 900000, 9007, categoryId, page, limit, false, true, topicMoreCallback
            )

            else -> {}
        }
    }

    fun loadCategories(
        context: Context,
        params: CategoryParams,
        parser: ListParser<*>,
        callback: ResultCallback<List<CategoryInfo>>
    ) {
        // The parser's output is not checked here; items are cast to List<CategoryInfo>, so
        // callers must pass a parser that yields CategoryInfo entries.
        val cacheTask = StoreCategoryRepository(context)
        CacheTaskRunner.companion.getInstance()
            .request(cacheTask, params, parser, object : ICacheCallback<CategoryResult> {
                override fun onSuccess(response: CategoryResult) {
                    val list = response.items
                    // A null list and an empty list both become CODE_DATA_NULL, so callers never
                    // receive an empty list as a result.
                    if (list == null || list.isEmpty()) {
                        callback.onError(HttpResponse.CODE_DATA_NULL)
                    } else {
                        callback.onResult(response.items as List<CategoryInfo>, false)
                    }
                }

                override fun onCache(response: CategoryResult) {
                    val list = response.items
                    if (list == null || list.isEmpty()) {
                        callback.onError(HttpResponse.CODE_DATA_NULL)
                    } else {
                        // Unlike onSuccess, a cached response passes !isEnd(). A cached page that
                        // is not the last one therefore passes true.
                        callback.onResult(response.items as List<CategoryInfo>, !response.isEnd())
                    }
                }

                override fun onError(errorCode: HttpResponse) {
                    callback.onError(errorCode)
                }
            })
    }

    fun loadTopicPage(
        context: Context, code: Int, subCode: Int, categoryId: Int,
        page: Int, limit: Int, isSparse: Boolean,
        isUseCache: Boolean, callback: ResultCallback<List<StickerMaterial>>
    ) {
        // Callers count pages from zero but the request counts from one. For example, page 0 sends
        // 1 and page 3 sends 4.
        val params = RequestParams(code, subCode, categoryId, page + 1, limit)
        params.setCacheEnabled(isUseCache)
        // Only the first page is flagged; later pages leave the flag at whatever RequestParams
        // defaults to.
        if (page == 0) {
            params.setFirstPage(true)
        }
        val cacheTask = ListCacheTask(context)
        // isSparse goes only to MaterialParser, so it affects how entries are parsed, not the
        // request itself.
        val parser = MaterialParser(context, isSparse)
        CacheTaskRunner.companion.getInstance().request(cacheTask, params, parser, object : ICacheCallback<TopicMoreResult> {
            override fun onSuccess(response: TopicMoreResult) {
                val list = response.data
                if (list == null || list.isEmpty()) {
                    callback.onError(HttpResponse.CODE_DATA_NULL)
                } else {
                    // The cast assumes MaterialParser fills data with StickerMaterial items.
                    callback.onResult(response.data as List<StickerMaterial>, false)
                }
            }

            override fun onCache(response: TopicMoreResult) {
                val list = response.data
                if (list == null || list.isEmpty()) {
                    callback.onError(HttpResponse.CODE_DATA_NULL)
                } else {
                    callback.onResult(response.data as List<StickerMaterial>, !response.isEnd)
                }
            }

            override fun onError(errorCode: HttpResponse) {
                callback.onError(errorCode)
            }
        })
    }

    fun loadSticker(
        context: Context, type: Int,
        stickerCallback: ResultCallback<List<CategoryInfo>>
    ) {
        // Types 0, 4 and 6 keep these default params and differ only by parser; types 2 and 5
        // replace them with the same code pairs used by loadTopicMore.
        var params = CategoryParams(0, null, null)
        var parser: ListParser<*>? = null
        when (type) {
            0 -> parser = StickerInfoListParser(context)
            2 -> {
                params = CategoryParams(null, 800000, 8020)
                parser = StickerCategoryListParser(context)
            }

            // The type passed to TemplatePageParser is always 4 on this branch.
            4 -> parser = TemplatePageParser(context, type)
            5 -> {
                params = CategoryParams(null, 900000, 9007)
                parser = StickerCategoryListParser(context)
            }

            6 -> parser = StickerTextListParser(context)
        }
        // Any other type leaves the parser unset and fails here
        loadCategories(context, params, parser!!, stickerCallback)
    }

    fun loadTopics(
        context: Context, type: Int,
        categoryId: Int,
        limit: Int, page: Int,
        topicCallback: ResultCallback<List<StickerClassify>>
    ) {
        // Only types 0, 4 and 6 get params, with codes 800000, 900000 and 1100000 respectively.
        // Every branch passes -1 as the last argument.
        var params: TopicParams? = null
        when (type) {
            0 -> params = TopicParams(800000, categoryId, page + 1, limit, -1)
            4 -> params = TopicParams(900000, categoryId, page + 1, limit, -1)
            6 -> params = TopicParams(1100000, categoryId, page + 1, limit, -1)
        }
        val cacheTask = TopicCacheTask(context)

        // Only the first page is marked to be stored, and only when the type produced params.
        if (page == 0 && params != null) {
            params.shouldStore(true)
        }
        // The parser receives categoryId, so the same category id shapes both the request and the
        // parsing.
        val parser = StickerPackParser(context, categoryId)
        // For any type other than 0, 4 or 6, params is null here and the !! throws before the
        // request starts. In that case no callback method is ever invoked.
        CacheTaskRunner.companion.getInstance()
            .request(cacheTask, params!!, parser, object : ICacheCallback<CacheResult> {
                override fun onSuccess(response: CacheResult) {
                    val list = response.data
                    if (list == null || list.isEmpty()) {
                        topicCallback.onError(HttpResponse.CODE_DATA_NULL)
                    } else {
                        topicCallback.onResult(response.data as List<StickerClassify>, false)
                    }
                }

                override fun onCache(response: CacheResult) {
                    val list = response.data
                    if (list == null || list.isEmpty()) {
                        topicCallback.onError(HttpResponse.CODE_DATA_NULL)
                    } else {
                        // As in the other loaders, a cached result passes !isEnd, while a network
                        // result always passes false.
                        topicCallback.onResult(
                            response.data as List<StickerClassify>, !response.isEnd
                        )
                    }
                }

                override fun onError(errorCode: HttpResponse) {
                    topicCallback.onError(errorCode)
                }
            })
    }
}
