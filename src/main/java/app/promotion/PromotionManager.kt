/*
 * Keeps promotion banners per banner type in a process-wide SparseArray that parseJson fills from
 * a JSON array of groups, each carrying a bannerType and a list of banner objects. loadPromotions
 * starts loadPromotionData on the IO dispatcher with a fixed type list. loadPromotionData first
 * lets fetchPromotions try the cache file, then uses shouldRefresh to decide on a network request.
 * A successful network response is parsed, written to the cache file and timestamped under a key
 * built from the types. isLoading is shared state that holds back overlapping non-forced requests,
 * and getPromotions only reads the map.
 */
package app.promotion

import android.content.Context
import android.util.SparseArray
import app.beauty.core.media.util.FileUtils
import app.net3.HttpRequester
import app.promotion.PromotionConfigKt.getInfoUrl
import app.promotion.PromotionConfigKt.getRequestIntervalTime
import common.config.version.AppVersionHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import kotlin.math.abs

/**
 * 推广位数据管理器
 * 负责管理推广位数据的获取、解析和缓存
 */
object PromotionManager {
    /**
     * Used only by requestPromotionData, which launches ForceLoadPromotionsCoroutine on the main
     * dispatcher.
     */
    private val scope: CoroutineScope = MainScope()
    // 存储所有类型的推广Banner列表，key为类型 (bannerType), value为banner列表
    internal val promotionMap = SparseArray<List<PromotionBanner>>()
    /**
     * Replaced on every loadPromotionData call with that call's type list.
     */
    internal val lastTypeList = ArrayList<Int>()

    // 防止重复加载的标志
    internal var isLoading = false

    /**
     * 根据类型获取推广Banner列表
     * @param bannerType 要获取的banner类型
     * @return 对应类型的banner列表，可能为空
     */
    fun getPromotions(bannerType: Int): List<PromotionBanner> {
        return try {
            // The default makes an absent type return an empty list rather than null.
            promotionMap.get(bannerType, emptyList<PromotionBanner>())
        } catch (_: Exception) {
            emptyList()
        }
    }

    /**
     * Posts a one-element type list, and the response lambda parses into the shared map before
     * returning this type's list. The call neither writes the cache nor touches isLoading, and any
     * exception yields an empty list.
     */
    fun fetchPromotionsByType(context: Context, bannerType: Int): List<PromotionBanner> {
        val types =  ArrayList<Int>()
        types.add(bannerType)
        var banners: List<PromotionBanner>? = null
        try {
            banners = HttpRequester.postJson(getInfoUrl(), BannerTypeListArrayListWriter(types)) {
                parseJson(it)
                if (promotionMap.size() == 0) {
                    emptyList()
                } else {
                    getPromotions(bannerType)
                }
            }
        } catch (_:Exception){
        }
        // Both a null and an empty result become a fresh empty list.
        return if (banners.isNullOrEmpty()) emptyList() else banners
    }

    /**
     * A cache hit returns at once, so the network is reached only when fromCache is false or the
     * cache file is missing, blank or not a valid JSON array.
     */
    internal fun fetchPromotions(context: Context, bannerTypes: List<Int>, fromCache: Boolean = false, force: Boolean = false, callback: PromotionCallback? = null) {
        // 优先读取缓存
        if (fromCache) {
            val cachedJson = FileUtils.readText(context, "promotion_cache_file.json", 10485760L)
            val jsonArray = if (cachedJson != null && cachedJson.isNotBlank()) {
                try { JSONArray(cachedJson) } catch (_: Exception) { null }
            } else null
            if (jsonArray != null) {
                parseJson(jsonArray)
                // A cache hit also clears isLoading and reports completion without any request.
                isLoading = false
                callback?.onComplete()
                return
            }
        }

        // 非强制加载时，如果正在加载则直接返回，避免重复请求
        if (!force) {
            // When force is true, the flag is neither checked nor set.
            if (isLoading) return
            isLoading = true
        }

        // 网络请求
        try {
            HttpRequester.postJson(getInfoUrl(), BannerTypeListListWriter(bannerTypes)) {
                parseJson(it)
                // This checks the whole map, which parseJson never clears, so data from any
                // earlier parse lets it pass. If the map is empty, nothing is cached and the
                // callback is not called.
                if (promotionMap.size() == 0) {
                    isLoading = false
                    return@postJson
                }
                val earlyData = it.toString()
                FileUtils.writeText(context, earlyData, "promotion_cache_file.json")
                // This uses the same format as loadPromotionData, so types [0, 3] give
                // "0_3cache_key_all".
                val cacheKey = bannerTypes.joinToString(separator = "_") + "cache_key_all"
                PromotionPrefs.INSTANCE.saveTime(cacheKey, System.currentTimeMillis())
                callback?.onComplete()
                isLoading = false
            }
        } catch (_: Exception) {
            // a failed request holds no later one back
            isLoading = false
        }
    }

    /**
     * 判断是否应该刷新数据
     */
    private fun shouldRefresh(timeMinutes: Long, requestIntervalTime: Int): Boolean {
        // On a version above minVersionCode, this returns true only on the first call after a
        // version change and false after that, whatever the elapsed time. Otherwise elapsed
        // minutes are compared with the interval.
        return if (AppVersionHolder.versionCode > AppVersionHolder.minVersionCode) {
            if (PromotionPrefs.INSTANCE.getLastVersion() == AppVersionHolder.versionCode) {
                false
            } else {
                PromotionPrefs.INSTANCE.saveLastVersion(AppVersionHolder.versionCode)
                true
            }
        } else {
            timeMinutes >= requestIntervalTime
        }
    }

    /**
     * 加载推广位图片列表
     */
    fun loadPromotions(context: Context, callback: PromotionCallback? = null) {
        GlobalScope.launch(Dispatchers.IO) {
            // 需要加载的全部banner类型
            val bannerTypes = arrayListOf<Int>()
            // The insertion order, with 12 before 11, is part of the cache key string.
            bannerTypes.add(0)
            bannerTypes.add(3)
            bannerTypes.add(4)
            bannerTypes.add(5)
            bannerTypes.add(6)
            bannerTypes.add(7)
            bannerTypes.add(8)
            bannerTypes.add(9)
            bannerTypes.add(10)
            bannerTypes.add(12)
            bannerTypes.add(11)
            loadPromotionData(context, bannerTypes, callback)
        }
    }

    /**
     * 请求推广位数据
     */
    fun requestPromotionData(context: Context, callback: ((Boolean) -> Unit)?) {
        scope.launch(Dispatchers.Main, block = ForceLoadPromotionsCoroutine(context, callback))
    }

    /**
     * 加载推广数据
     * @param context 上下文
     * @param typeList 要加载的banner类型列表
     */
    fun loadPromotionData(context: Context, typeList: List<Int>, callback: PromotionCallback?) {
        if (typeList.isEmpty()) return

        lastTypeList.clear()
        lastTypeList.addAll(typeList)

        val cacheKey = typeList.joinToString(separator = "_") + "cache_key_all"
        val lastRequestTime = PromotionPrefs.INSTANCE.getLastTime(cacheKey)
        val requestIntervalTime = getRequestIntervalTime()
        val nowTime = System.currentTimeMillis()
        // The division is integer division: 150000 ms gives 2 minutes. abs makes a clock set
        // backwards still count as elapsed, and a stored time of 0 gives a huge value that passes
        // any interval.
        val timeMinutes = abs((nowTime - lastRequestTime) / (1000 * 60))
        fetchPromotions(context, typeList, true, false, callback)
        if (shouldRefresh(timeMinutes, requestIntervalTime)) {
            if (lastRequestTime == 0L) {
                // 如果本地之前没有缓存时，已经在fetchPromotions里面请求了
                return
            }
            try {
                // This call is not forced, so if isLoading is still set from the first call, it
                // returns without a request.
                fetchPromotions(context, typeList, false, false, callback)
            } catch (_: Exception) {
                isLoading = false
            }
        }
    }

    /**
     * 解析广告数据
     */
    internal fun parseJson(t: Any?) {
        // Any value that is not a JSONArray is ignored.
        if (t !is JSONArray) return

        try {
            val isFilterEnabled = AppVersionHolder.isFilterEnabled
            for (i in 0 until t.length()) {
                val group = t.optJSONObject(i) ?: continue
                val infos = group.optJSONArray("list") ?: continue
                // A group without bannerType is stored under type 0.
                val bannerType = group.optInt("bannerType")

                val bannerList = ArrayList<PromotionBanner>()
                for (j in 0 until infos.length()) {
                    val info = infos.optJSONObject(j) ?: continue
                    val promotionBanner = PromotionBanner(info)
                    // Banners that fail isClickable are dropped. With the filter off, links
                    // containing any of the three substrings are dropped too.
                    if (!promotionBanner.isClickable()) continue
                    if (!isFilterEnabled) {
                        if (promotionBanner.link?.contains("grow_old") == true) continue
                        if (promotionBanner.link?.contains("function_play") == true) continue
                        if (promotionBanner.link?.contains("music_album") == true) continue
                    }
                    bannerList.add(promotionBanner)
                }
                // This replaces the whole list for that type. Types absent from the response keep
                // their earlier lists, and a later group with the same type overwrites an earlier
                // one.
                promotionMap.put(bannerType, bannerList)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * 推广位回调接口
     */
    interface PromotionCallback {
        /**
         * 推广位数据加载完成
         */
        fun onComplete()
    }
}
