/*
 * Decides whether to show a recommendation dialog and which recommended items to show. Its
 * settings come from a JSON asset, which is read into the object's mutable fields when the object
 * is first used. Parsing fills the per-dialog interval and maximum settings and recommendItems.
 * The getters clamp those raw values before shouldShowDialog compares them with show counts from
 * AdShowRecords and with last-show times from the SP_NAME preferences. Item selection first offers
 * the item matching the current user tag, then pages of up to seven items starting at the first id
 * not yet recorded by addRecommendId. The same preference file also stores per-feature try counts
 * and reward values.
 */
package app.camera.util

import app.config.remote.RemoteConfigFlags
import android.content.Context
import android.text.TextUtils
import app.analytics.event.AnalyticsEvents
import app.ad.reward.AdShowRecords
import app.settings.store.AssetHelper
import app.observer.impl.UserTagManager
import com.filter.camera.common.pref.CommonSharedPrefs
import com.bramerel.edit.free.CameraApp
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Random

/**
 * GamelyPlay 推荐 & 转化（业务层）管理类
 *
 * 负责：
 * - 解析配置 gamely_play.json
 * - 维护弹窗的展示次数与展示时间
 * - 管理第三方推荐项（Gamely Play）
 * - 管理“激老化”等场景的奖励次数
 */
object GamelyPlayManager {

    /**
     * Preference file shared by the last-show times, recorded recommendation ids, try counts and
     * reward values; show counts are kept through AdShowRecords instead.
     */
    private const val SP_NAME = "gamely_play_sp"

    // 首页弹窗
    private const val KEY_SP_FIRST_PAGE_LAST_DATE = "key_sp_first_page_last_date"
    /**
     * Count keys end in an underscore and are only passed to AdShowRecords as a prefix, never read
     * or written in SP_NAME directly.
     */
    private const val KEY_SP_FIRST_PAGE_COUNT = "key_sp_first_page_count_"

    // 功能页退出弹窗
    private const val KEY_SP_EXIT_CUTOUT_LAST_DATE = "key_sp_exit_cutout_last_date"
    private const val KEY_SP_EXIT_CUTOUT_COUNT = "key_sp_exit_cutout_count_"

    // 激老化页退出弹窗
    private const val KEY_SP_EXIT_GROW_OLD_LAST_DATE = "key_sp_exit_grow_old_last_date"
    private const val KEY_SP_EXIT_GROW_OLD_COUNT = "key_sp_exit_grow_old_count_"

    // 奖励
    private const val KEY_SP_FACE_FUSION_REWARD_COUNTS = "key_sp_face_fusion_reward_counts"
    private const val KEY_SP_GROW_OLD_REWARD_COUNTS = "key_sp_grow_old_reward_counts"

    // 已推荐 id
    private const val KEY_SP_GAMELY_PLAY_RECOMMEND_ID = "key_sp_gamely_play_recommend_id"
    /**
     * The comma-joined string under this key is the current store of recorded ids; the set under
     * the key above is read only while this string is empty.
     */
    private const val KEY_SP_GAMELY_PLAY_RECOMMEND_ID_STRING = "key_sp_gamely_play_recommend_id_string"

    // 次数相关 key
    private const val KEY_SP_FACE_FUSION_TRY_COUNTS = "key_sp_face_fusion_try_counts"
    private const val KEY_SP_CHANGE_SEX_TRY_COUNTS = "key_sp_change_sex_try_counts"
    private const val KEY_SP_CHANGE_YOUNG_TRY_COUNTS = "key_sp_change_young_try_counts"
    private const val KEY_SP_FACE_VALUE_TRY_COUNTS = "key_sp_face_value_try_counts"
    private const val KEY_SP_CARTOON_FACE_TRY_COUNTS = "key_sp_cartoon_face_try_counts"
    private const val KEY_SP_GROW_OLD_SERVER_TRY_COUNTS = "key_sp_grow_old_server_try_counts"
    private const val KEY_SP_GROW_OLD_TRY_COUNTS = "key_sp_grow_old_try_counts"

    // 间隔与次数上限
    @JvmField
    var firstPageIntervalDate = 3
    /**
     * The defaults of 3 hold until parseConfig overwrites them with raw config values; a missing
     * max_count key is read as 0, which getMaxCount turns back into 3.
     */
    @JvmField
    var firstPageMaxCount = 3

    /**
     * Interval in seconds; a missing interval_date key is read as 0, which getIntervalDate keeps,
     * so the time check in shouldShowDialog then passes.
     */
    @JvmField
    var exitCutoutIntervalDate = 3
    @JvmField
    var exitCutoutMaxCount = 3

    @JvmField
    var exitGrowOldIntervalDate = 3
    @JvmField
    var exitGrowOldMaxCount = 3

    /**
     * Set from is_intercept_close_dialog, where a missing key counts as 1 and so keeps this true;
     * only a value of 0 makes it false.
     */
    @JvmField
    var interceptCloseDialog = true

    // 推荐列表
    @JvmField
    var recommendItems: ArrayList<BannerItem>? = null

    /** Whether the exit recommendation dialog is showing; the dialog sets it while its view exists. */
    var recShown = false

    /**
     * Runs on first access of the object, so the asset is parsed before any member is used; the
     * defaults above hold if the asset is missing or fails to parse.
     */
    init {
        loadConfigFromAssets()
    }

    /**
     * 重新加载配置
     */
    fun reloadConfig(fileName: String) {
        if (TextUtils.isEmpty(fileName)) return
        // Any name containing the asset's name triggers a reload, and the fixed asset is always
        // what gets read, not fileName itself.
        if (fileName.contains("gamely_play.json")) {
            loadConfigFromAssets()
        }
    }

    /**
     * 从 gamely_play.json 读取并解析配置
     */
    fun loadConfigFromAssets() {
        CameraApp.getContext()
        var stream: InputStream? = null
        try {
            stream = AssetHelper.openAsset("gamely_play.json")
            // A missing asset or a JSON parse failure returns before parseConfig, leaving fields
            // as they were, while the finally block still closes any opened stream.
            if (stream == null) return
            val json = readStream(stream) ?: return
            parseConfig(JSONObject(json))
        } catch (e: Exception) {
            // 读取或解析失败时保持当前配置
        } finally {
            try {
                stream?.close()
            } catch (e: IOException) {
                // 忽略关闭异常
            }
        }
    }

    /**
     * 按行读取输入流为字符串（不保留换行符）
     */
    @Throws(IOException::class)
    fun readStream(stream: InputStream?): String? {
        val builder = StringBuilder()
        val reader = BufferedReader(InputStreamReader(stream))
        // Reads to the end of the stream, joining lines with no separator.
        var line = reader.readLine()
        while (line != null) {
            builder.append(line)
            line = reader.readLine()
        }
        return builder.toString()
    }

    /**
     * 获取推荐列表；全部推荐过时从随机位置开始循环取
     */
    fun getRecommendList(context: Context): List<BannerItem>? {
        // Tries three sources in order: the user-tag item from getUnshownRecommend, then a page
        // starting at the first item whose id is not yet recorded, then a wrapped page from a
        // random start once every item id is recorded.
        val recommendList = recommendItems
        var recommendIds = getRecommendIds(context) ?: ArrayList()

        val unshownItem = getUnshownRecommend(recommendIds)
        if (unshownItem != null) return listOf(unshownItem)

        var i = 0
        if (recommendList == null) return null
        for (item in recommendList) {
            if (!recommendIds.contains(item.itemId)) {
                return getRecommendPage(i)
            }
            i++
        }

        if (recommendList.size < 1) return null
        // Example: with 10 items all recorded and idx 8, the result is items 8, 9, 0, 1, 2, 3, 4.
        val idx = Random().nextInt(recommendList.size)
        return getWrappedRecommendPage(idx)
    }

    /**
     * Checks run cheapest first and stop at the first failure; the recommendation check is last
     * because getUnshownRecommend may log an analytics event, which then happens only when every
     * earlier check has passed.
     */
    fun shouldShowDialog(context: Context, type: ExitType): Boolean {
        // 1) 配置开关
        if (!isPageTypeEnabled(type)) return false
        // 2) 次数上限
        val max = getMaxCount(type)
        if (getShowCount(context, type) >= max) return false
        // 3) 时间间隔
        val interval = getIntervalDate(type) * 1000
        val last = getLastShowTime(context, type)
        if (System.currentTimeMillis() - last < interval) return false
        // 4) 必须有推荐内容
        val list = getPendingRecommendList(context)
        if (list.isNullOrEmpty()) return false
        return true
    }

    /**
     * Same selection as getRecommendList without the random wrap-around, so it returns null once
     * every item id has been recorded and no user-tag item applies, which keeps the dialog hidden.
     */
    fun getPendingRecommendList(context: Context): List<BannerItem>? {
        val recommendList = recommendItems
        var recommendIds = getRecommendIds(context) ?: ArrayList()

        val unshownItem = getUnshownRecommend(recommendIds)
        if (unshownItem != null) return listOf(unshownItem)

        var i = 0
        if (recommendList == null) return null
        for (item in recommendList) {
            if (!recommendIds.contains(item.itemId)) {
                return getRecommendPage(i)
            }
            i++
        }
        return null
    }

    /**
     * 获取指定类型弹窗的间隔时间（秒）
     */
    fun getIntervalDate(type: ExitType): Int {
        val v = when (type) {
            ExitType.TYPE_FIRST_PAGE -> firstPageIntervalDate
            ExitType.TYPE_EXIT_CUTOUT -> exitCutoutIntervalDate
            ExitType.TYPE_EXIT_GROW_OLD -> exitGrowOldIntervalDate
            else -> 3
        }
        // Values outside 0 to 86400 seconds become 3600; for example, -1 or 100000 gives one hour,
        // while 0 is kept as it is.
        return if (v < 0 || v > 24 * 60 * 60) 60 * 60 else v
    }

    /**
     * 获取当前用户标记（由 UserTagManager 维护）
     */
    fun getCurrentUserTag(): String? {
        return UserTagManager.getUserTag()
    }

    /**
     * 是否拦截关闭对话框
     */
    fun isInterceptCloseDialog(): Boolean = interceptCloseDialog

    /**
     * 判断某页类型是否启用（当前所有类型均未启用）
     */
    fun isPageTypeEnabled(type: ExitType): Boolean {
        return false
    }

    fun placeholderSetting(setting: Boolean) {

    }

    /**
     * 获取指定页面类型的展示次数
     */
    fun getShowCount(context: Context, type: ExitType): Int {
        val prefix = when (type) {
            ExitType.TYPE_FIRST_PAGE -> KEY_SP_FIRST_PAGE_COUNT
            ExitType.TYPE_EXIT_CUTOUT -> KEY_SP_EXIT_CUTOUT_COUNT
            ExitType.TYPE_EXIT_GROW_OLD -> KEY_SP_EXIT_GROW_OLD_COUNT
            else -> KEY_SP_FIRST_PAGE_COUNT
        }
        // Counts are kept by AdShowRecords under the prefix, not in this class's own preference file.
        return AdShowRecords.getDailyCount(context, prefix)
    }

    /**
     * Counts one more showing of the dialog of this type for today (the count shouldShowDialog
     * holds against the maximum).
     */
    fun markExitShown(context: Context, type: ExitType) {
        val prefix = when (type) {
            ExitType.TYPE_FIRST_PAGE -> KEY_SP_FIRST_PAGE_COUNT
            ExitType.TYPE_EXIT_CUTOUT -> KEY_SP_EXIT_CUTOUT_COUNT
            ExitType.TYPE_EXIT_GROW_OLD -> KEY_SP_EXIT_GROW_OLD_COUNT
            else -> KEY_SP_FIRST_PAGE_COUNT
        }
        AdShowRecords.incrementDailyCount(context, prefix)
    }

    /**
     * Clears the same per-type counter that markExitShown increments, letting the dialog pass the
     * maximum check again.
     */
    fun resetShowCount(context: Context, type: ExitType) {
        val prefix = when (type) {
            ExitType.TYPE_FIRST_PAGE -> KEY_SP_FIRST_PAGE_COUNT
            ExitType.TYPE_EXIT_CUTOUT -> KEY_SP_EXIT_CUTOUT_COUNT
            ExitType.TYPE_EXIT_GROW_OLD -> KEY_SP_EXIT_GROW_OLD_COUNT
            else -> KEY_SP_FIRST_PAGE_COUNT
        }
        AdShowRecords.clearCount(context, prefix)
    }

    /**
     * 获取指定页面类型的上次展示时间
     */
    fun getLastShowTime(context: Context, type: ExitType): Long {
        val key = when (type) {
            ExitType.TYPE_FIRST_PAGE -> KEY_SP_FIRST_PAGE_LAST_DATE
            ExitType.TYPE_EXIT_CUTOUT -> KEY_SP_EXIT_CUTOUT_LAST_DATE
            ExitType.TYPE_EXIT_GROW_OLD -> KEY_SP_EXIT_GROW_OLD_LAST_DATE
            else -> KEY_SP_FIRST_PAGE_LAST_DATE
        }
        // 0 when the type has never been recorded, which shouldShowDialog treats as long past.
        return CommonSharedPrefs.getLong(SP_NAME, context, key, 0L)
    }

    /**
     * 记录某类型弹窗本次展示时间
     */
    fun recordShowTime(context: Context, type: ExitType) {
        val key = when (type) {
            ExitType.TYPE_FIRST_PAGE -> KEY_SP_FIRST_PAGE_LAST_DATE
            ExitType.TYPE_EXIT_CUTOUT -> KEY_SP_EXIT_CUTOUT_LAST_DATE
            ExitType.TYPE_EXIT_GROW_OLD -> KEY_SP_EXIT_GROW_OLD_LAST_DATE
            else -> KEY_SP_FIRST_PAGE_LAST_DATE
        }
        // Stores wall-clock milliseconds, the same clock that shouldShowDialog subtracts this
        // value from.
        CommonSharedPrefs.putLong(SP_NAME, context, key, System.currentTimeMillis())
    }

    /**
     * 获取最大允许展示次数
     */
    fun getMaxCount(type: ExitType): Int {
        val v = when (type) {
            ExitType.TYPE_FIRST_PAGE -> firstPageMaxCount
            ExitType.TYPE_EXIT_CUTOUT -> exitCutoutMaxCount
            ExitType.TYPE_EXIT_GROW_OLD -> exitGrowOldMaxCount
            else -> 3
        }
        // Values from 1 to 99 are kept, and anything else becomes 3; for example, a config without
        // max_count yields 0 and so a limit of 3.
        return if (v in 1..99) v else 3
    }

    /**
     * 获取推荐卡片 id 列表（兼容逗号分隔 string 与旧 set）
     */
    fun getRecommendIds(context: Context): ArrayList<String>? {
        // Uses the comma-joined string when it is non-empty, otherwise copies the legacy set,
        // giving an empty list when neither is stored.
        val idsString = CommonSharedPrefs.getString(
            SP_NAME,
            context,
            KEY_SP_GAMELY_PLAY_RECOMMEND_ID_STRING,
            ""
        )
        if (TextUtils.isEmpty(idsString)) {
            val idsSet = getRecommendIdSet(context)
            val itemIds = ArrayList<String>()
            if (idsSet != null) {
                for (item in idsSet) {
                    itemIds.add(item)
                }
            }
            return itemIds
        }
        return parseRecommendIds(idsString)
    }

    /**
     * 获取历史 SharedPreferences 中推荐 id 集合
     */
    fun getRecommendIdSet(context: Context): Set<String>? {
        return CommonSharedPrefs.getStringSet(SP_NAME, context, KEY_SP_GAMELY_PLAY_RECOMMEND_ID)
    }

    /**
     * 保存推荐 id（写入逗号分隔字符串）
     */
    fun addRecommendId(context: Context, id: String?) {
        // Because ids come from getRecommendIds, the first write after only the legacy set exists
        // copies every set entry into the string along with the new id; later reads use the string
        // only.
        if (id == null) return
        var ids = getRecommendIds(context) ?: ArrayList()
        if (ids.contains(id)) return

        // joinToString separates with ", ", so parseRecommendIds has to trim; duplicates are
        // rejected above, so each id is stored once.
        ids.add(id)
        // 主存
        CommonSharedPrefs.putString(
            SP_NAME,
            context,
            KEY_SP_GAMELY_PLAY_RECOMMEND_ID_STRING,
            ids.joinToString()
        )
    }


    /**
     * 解析逗号分隔的推荐 id 列表
     */
    fun parseRecommendIds(idsString: String?): ArrayList<String> {
        // Example: "a, b" splits into "a" and " b", which trimming gives as "a" and "b"; a string
        // with no comma is returned as one id without trimming.
        if (TextUtils.isEmpty(idsString)) return ArrayList()
        try {
            val ids = ArrayList<String>()
            if (idsString!!.contains(",")) {
                val split = idsString.split(",")
                for (id in split) {
                    if (TextUtils.isEmpty(id)) continue
                    ids.add(id.trim())
                }
            } else {
                ids.add(idsString)
            }
            return ids
        } catch (e: NumberFormatException) {
            return ArrayList()
        }
    }

    /**
     * 配置解析入口
     */
    fun parseConfig(jsonObject: JSONObject?) {
        // Keys missing from a section object are read by optInt as 0, and a missing section leaves
        // its fields untouched; recommendation items are always replaced, even when "data" is
        // absent.
        jsonObject ?: return
        val dataArray = jsonObject.optJSONArray("data")
        val homePageObj = jsonObject.optJSONObject("home_page")
        val exitCutoutPageObj = jsonObject.optJSONObject("exit_cutout")
        val exitGrowOldPageObj = jsonObject.optJSONObject("exit_grow_old")
        val exitAppPageObj = jsonObject.optJSONObject("exit_app")

        interceptCloseDialog = jsonObject.optInt("is_intercept_close_dialog", 1) != 0

        homePageObj?.also {
            it.optInt("enable")
            firstPageIntervalDate = it.optInt("interval_date")
            firstPageMaxCount = it.optInt("max_count")
        }
        exitCutoutPageObj?.also {
            it.optInt("enable")
            exitCutoutIntervalDate = it.optInt("interval_date")
            exitCutoutMaxCount = it.optInt("max_count")
        }
        exitGrowOldPageObj?.also {
            it.optInt("enable")
            exitGrowOldIntervalDate = it.optInt("interval_date")
            exitGrowOldMaxCount = it.optInt("max_count")
        }
        exitAppPageObj?.also {
            placeholderSetting(it.optInt("enable") == 1)
        }
        parseRecommendItems(dataArray)
    }

    /**
     * 当前获取用户未浏览过的推荐
     */
    fun getUnshownRecommend(recommendIds: ArrayList<String>?): BannerItem? {
        // Returns null when the remote flag is off, when there is no user tag, or when the tag is
        // already among the recorded ids; otherwise it looks up the item whose id equals the tag.
        if (!RemoteConfigFlags.isGamelyPlayEnabled()) {
            return null
        }
        val userTag = getCurrentUserTag()
        if (!userTag.isNullOrEmpty() && (recommendIds.isNullOrEmpty() || !recommendIds.contains(userTag))) {
            val bannerItem = findRecommendItem(userTag)
            // Logs "impress" with the tag when a matching item exists and "request" with a null id
            // when it does not; recording the id is left to addRecommendId, so until then the same
            // tag item is offered and logged on every call.
            AnalyticsEvents.logSceneRestoreEvent(
                "scene_restore",
                if (bannerItem != null) userTag else null,
                if (bannerItem != null) "impress" else "request",
                userTag,
                recommendItems?.size.toString()
            )
            return bannerItem
        }
        return null
    }

    /**
     * 当前页可展示的推荐
     */
    fun getRecommendPage(startIndex: Int): List<BannerItem>? {
        // Takes up to 7 consecutive items from startIndex without wrapping; a startIndex at or
        // past the end gives an empty list.
        val recommendList = recommendItems
        recommendList ?: return null

        val finalList = ArrayList<BannerItem>()
        var i = 0
        for (idx in startIndex until recommendList.size) {
            finalList.add(recommendList[idx])
            i++
            if (i >= 7) break
        }
        return finalList
    }

    /**
     * 从 startIndex 起取最多 7 项，不足时从列表开头补齐
     */
    fun getWrappedRecommendPage(startIndex: Int): List<BannerItem>? {
        val recommendList = recommendItems
        recommendList ?: return null
        // Unlike getRecommendPage, an out-of-range start gives null, and the page wraps to the
        // list start to fill up to 7 items without repeats; a list of 4 starting at 2 gives items
        // 2, 3, 0, 1.
        if (startIndex < 0 || startIndex >= recommendList.size) return null

        val finalList = ArrayList<BannerItem>()
        var i = 0
        for (idx in startIndex until recommendList.size) {
            finalList.add(recommendList[idx])
            i++
            if (i >= 7) return finalList
        }
        if (startIndex > 0) {
            for (idx in 0 until startIndex) {
                finalList.add(recommendList[idx])
                i++
                if (i >= 7) return finalList
            }
        }
        return finalList
    }

    /**
     * 通过类型获取对应的试用次数 Key
     */
    fun getTryCountKey(type: String?): String {
        // Each listed type name maps to its own key; null or any unlisted type falls back to one
        // shared key, so their try counts are counted together, while "grow_old" uses the server
        // key.
        return when (type) {
            "face_fusion" -> KEY_SP_FACE_FUSION_TRY_COUNTS
            "change_gender" -> KEY_SP_CHANGE_SEX_TRY_COUNTS
            "younger" -> KEY_SP_CHANGE_YOUNG_TRY_COUNTS
            "photo_age" -> KEY_SP_FACE_VALUE_TRY_COUNTS
            "cartoon_face" -> KEY_SP_CARTOON_FACE_TRY_COUNTS
            "grow_old" -> KEY_SP_GROW_OLD_SERVER_TRY_COUNTS
            else -> KEY_SP_GROW_OLD_TRY_COUNTS
        }
    }

    fun parseRecommendItems(dataArray: JSONArray?): List<BannerItem> {
        // The list is replaced before parsing, so a null array leaves it empty rather than keeping
        // earlier items.
        recommendItems = ArrayList()
        if (dataArray != null) {
            try {
                var i = 0
                val length = dataArray.length()
                if (length > 0) {
                    while (i < length) {
                        val jsonObject = dataArray.getJSONObject(i++)
                        val id = jsonObject.optString("id", "") ?: ""
                        val linkUrl = jsonObject.optString("deepLink", "") ?: ""
                        val recommendName = jsonObject.optString("title", "") ?: ""
                        val percent = jsonObject.optString("percent", "") ?: ""
                        val imgUrl = jsonObject.optString("imgUrl", "") ?: ""
                        val button = jsonObject.optString("buttonContent", "") ?: ""
                        // Values are passed to BannerItem in the order id, deepLink, title,
                        // imgUrl, percent, buttonContent, which differs from the order they are
                        // read above.
                        val item = BannerItem(id, linkUrl, recommendName, imgUrl, percent, button)
                        recommendItems?.add(item)
                    }
                }
            } catch (e: Exception) {
                return emptyList()
            }
        }
        return recommendItems ?: emptyList()
    }

    /**
     * Returns the first item whose itemId equals id, or null for a null or empty id or when no
     * list is loaded.
     */
    fun findRecommendItem(id: String?): BannerItem? {
        if (id.isNullOrEmpty()) return null
        val recommendList = recommendItems ?: return null
        for (item in recommendList) {
            if (item.itemId == id) {
                return item
            }
        }
        return null
    }

    // region 外部使用的业务方法

    /** 获取对应 type 的试用次数 */
    fun getTryCount(type: String?): Int {
        val key = getTryCountKey(type)
        // Reads through the application context, so these helpers take no Context argument; a key
        // never written reads as 0.
        return CommonSharedPrefs.getInt(SP_NAME, CameraApp.getContext(), key, 0)
    }

    /** 递增对应 type 的试用次数 */
    fun increaseTryCount(type: String?) {
        val key: String = getTryCountKey(type)
        // Reads the stored count and writes it back plus one; the first call for a type stores 1.
        val count = getTryCount(type) + 1
        CommonSharedPrefs.putInt(SP_NAME, CameraApp.getContext(), key, count)
    }

    /** 获取换脸奖励次数 */
    fun getFaceFusionRewardCount(): Int {
        return CommonSharedPrefs.getInt(SP_NAME, CameraApp.getContext(),
            KEY_SP_FACE_FUSION_REWARD_COUNTS, 0)
    }

    /** 记录换脸奖励次数 */
    fun setFaceFusionRewardCount(count: Int) {
        CommonSharedPrefs.putInt(SP_NAME, CameraApp.getContext(),
            KEY_SP_FACE_FUSION_REWARD_COUNTS, count)
    }

    /** 设置激老化奖励标记 */
    fun setGrowOldRewarded(rewarded: Boolean) {
        // Stored as 1 or 0 under an int key, and hasGrowOldReward treats any positive value as
        // rewarded.
        CommonSharedPrefs.putInt(SP_NAME, CameraApp.getContext(),
            KEY_SP_GROW_OLD_REWARD_COUNTS, if (rewarded) 1 else 0)
    }

    /** 获取激老化奖励标记（0/1） */
    fun getGrowOldRewardCount(): Int {
        return CommonSharedPrefs.getInt(SP_NAME, CameraApp.getContext(),
            KEY_SP_GROW_OLD_REWARD_COUNTS, 0)
    }

    fun hasGrowOldReward(): Boolean {
        return getGrowOldRewardCount() > 0
    }

    // endregion
}
