/*
 * Caches feed pages fetched from the feed/v1/getPage endpoint in a JSON file per feed type, and
 * records when that cache was last refreshed. fetchPage posts the request, with
 * FeedFetchParamsFunction building the body. Its handler turns the JSON response into FeedBean
 * items through parsePage. On a full page it overwrites the cache file; on a short page it merges
 * the new items with the cached ones through mergeCache. readCache turns the stored file back into
 * a page with the same parser. isCacheFresh compares the stored refresh time with a TTL scaled by
 * a remote config value.
 */
package app.cache.template;

import android.content.Context;
import android.content.SharedPreferences;

import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.promo.ui.tab.host.HostUrls;
import app.config.remote.RemoteConfigFlags;
import material.model.StickerMaterial;
import app.common.core.ui.feed.bean.FeedBean;
import app.net3.ApiException;
import app.net3.HttpRequester;
import app.net3.PagedResult;
import app.beauty.core.media.util.FileUtils;
import app.content.material.MaterialBean;

import kotlin.collections.ArraysKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class FeedCache {
    public final FeedType feedType;
    public final String cacheFileName;
    /**
     * Every instance uses this same preferences file, and the refresh-time key is the same for all
     * feed types, so a refresh of any type updates the one shared timestamp.
     */
    public final SharedPreferences preferences;
    /**
     * One hour; isCacheFresh multiplies it by a remote config factor before comparing.
     */
    public final int cacheTtlMillis = 60 * 60 * 1000;
    /**
     * Byte limit passed to FileUtils.readText whenever the cache file is read.
     */
    public final long maxCacheBytes = 10 * 1024 * 1024;

    public FeedCache(FeedType feedType) {
        Intrinsics.checkNotNullParameter(feedType, "feedType");
        this.feedType = feedType;
        // For example, HOME_TEMPLATE gives feed_HOME_TEMPLATE_cache_file.json, so each FeedType
        // keeps its own file.
        this.cacheFileName = Intrinsics.stringPlus("feed_" + feedType.name() + "_cache_file", ".json");
        // The application context must already be set on CameraApp when a cache is created.
        this.preferences = CameraApp.Companion.getAppContext().getSharedPreferences("feed_share_pref", Context.MODE_PRIVATE);
    }

    /**
     * Default-argument bridge: each set bit in mask replaces one argument (bit 1 sets batchId to
     * 0, bit 2 sets bool to null, bit 4 sets pageSize to RemoteConfigFlags.getMaxRetryCount()), so
     * mask 5 keeps only the caller's bool.
     */
    public static /* synthetic */ PagedResult fetchPage$default(FeedCache feedCache, long batchId, Boolean bool, int pageSize, int mask, Object obj) throws ApiException {
        if ((mask & 1) != 0) {
            batchId = 0;
        }
        if ((mask & 2) != 0) {
            bool = null;
        }
        if ((mask & 4) != 0) {
            pageSize = RemoteConfigFlags.getMaxRetryCount();
        }
        return feedCache.fetchPage(batchId, bool, pageSize);
    }

    /**
     * Returns null when the item has no classify object, which makes parsePage drop that item;
     * otherwise the classify id and name go into the StickerMaterial together with the whole item
     * JSON.
     */
    public final StickerMaterial parseMaterial(JSONObject jSONObject) {
        JSONObject optJSONObject = jSONObject.optJSONObject("classify");
        if (optJSONObject == null) {
            return null;
        }
        int optInt = optJSONObject.optInt("id");
        String optString = optJSONObject.optString("name");
        Intrinsics.checkNotNullExpressionValue(optString, "category.optString(\"name\")");
        return new StickerMaterial(jSONObject, optInt, optString);
    }

    /**
     * Returns null when the file is missing, blank or not valid JSON, so callers get either a
     * parsed page or nothing.
     */
    public final PagedResult<FeedBean> readCache() {
        String readText = FileUtils.readText(CameraApp.Companion.getAppContext(), this.cacheFileName, this.maxCacheBytes);
        boolean blank = true;
        if (readText != null && !StringsKt.isBlank(readText)) {
            blank = false;
        }
        if (blank) {
            return null;
        }
        try {
            return parsePage(new JSONObject(readText));
        } catch (JSONException unused) {
            return null;
        }
    }

    /**
     * Blocks on HttpRequester.postJson and returns whatever the handler returns; i2 is both the
     * requested page size and the threshold for a full page.
     */
    public final PagedResult<FeedBean> fetchPage(long batchId, Boolean bool, int i2) throws ApiException {
        // 解析响应；非上拉且有数据时写入或合并本地缓存，并记录刷新时间
        final class PageResponseHandler extends Lambda<PagedResult<FeedBean>>
                implements Function1<Object, PagedResult<FeedBean>> {

            PageResponseHandler() {
                super(1);
            }

            @Override
            public PagedResult<FeedBean> invoke(Object it) {
                Intrinsics.checkNotNullParameter(it, "it");
                PagedResult pagedResult = parsePage(it);
                // Only non-empty pages are cached, and never when bool is TRUE, in which case the
                // page is returned without touching the cache file or the timestamp.
                if (pagedResult.hasItems() && !Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    // A full page replaces the cache: with i2 at 20, a response of 20 items
                    // overwrites the file, while a response of 5 items goes through the merge
                    // below.
                    if (pagedResult.getItems().size() == i2) {
                        FileUtils.writeText(
                                CameraApp.Companion.getAppContext(),
                                it.toString(),
                                cacheFileName);
                    } else {
                        String readText = FileUtils.readText(
                                CameraApp.Companion.getAppContext(),
                                cacheFileName,
                                maxCacheBytes);
                        // mergeCache changes the response in place by appending the cached items
                        // after the new ones, so 5 new plus 20 cached items gives 25 stored items;
                        // it returns null when the cache is blank or either items array is
                        // missing.
                        PagedResult mergeCache = mergeCache(it, readText);
                        if (mergeCache != null) {
                            // Returned items become the new page plus old cached items; if merging
                            // fails the response items are kept and written as the cache.
                            pagedResult.setItems(mergeCache.getItems());
                        } else {
                            FileUtils.writeText(
                                    CameraApp.Companion.getAppContext(),
                                    it.toString(),
                                    cacheFileName);
                        }
                    }
                    // The timestamp is written after any cache write and is read back by
                    // isCacheFresh; apply() saves it asynchronously.
                    preferences.edit()
                            .putLong("sp_k_template_f_g_d_t", System.currentTimeMillis())
                            .apply();
                }
                return pagedResult;
            }
        }
        return HttpRequester.postJson(
                Intrinsics.stringPlus(HostUrls.getFeedHost(), "feed/v1/getPage"),
                new FeedFetchParamsFunction(bool, i2, batchId),
                new PageResponseHandler());
    }

    /**
     * A missing timestamp defaults to now, so the elapsed time is about zero and a cache that was
     * never refreshed counts as fresh.
     */
    public final boolean isCacheFresh() {
        boolean fresh;
        long time = System.currentTimeMillis();
        long refreshTime = this.preferences.getLong("sp_k_template_f_g_d_t", time);
        long timeMillis = System.currentTimeMillis() - refreshTime;
        int ttlMillis = this.cacheTtlMillis;
        // The cache is fresh while the elapsed time is below one hour times
        // RemoteConfigFlags.getMinThreadCount(); with a factor of 2, a refresh 90 minutes ago is
        // fresh and one 3 hours ago is not.
        if (timeMillis < RemoteConfigFlags.getMinThreadCount() * ttlMillis) {
            fresh = true;
        } else {
            fresh = false;
        }
        return fresh;
    }

    /**
     * Any response that is not a JSONObject yields an empty PagedResult with default fields; when
     * the items array is absent, items stays unset but the paging fields are still filled.
     */
    public final PagedResult<FeedBean> parsePage(Object response) {
        PagedResult<FeedBean> pagedResult = new PagedResult<>();
        if (response instanceof JSONObject) {
            JSONObject jSONObject = (JSONObject) response;
            pagedResult.setOffset(jSONObject.optLong("currentPage", 0L));
            // An ie value of 1 marks the last page; nextFrom takes the server's batchId for use in
            // the next request.
            pagedResult.setEnd(jSONObject.optInt("ie", 0) == 1);
            pagedResult.setNextFrom(jSONObject.optLong("batchId", 0L));
            ArrayList arrayList = new ArrayList();
            JSONArray optJSONArray = jSONObject.optJSONArray("items");
            if (optJSONArray == null) {
                return pagedResult;
            }
            String optString = jSONObject.optString("session_id");
            // Only dt values 1 and 3 are kept; entries of other types, and entries that are not
            // objects, are skipped.
            int[] iArr = {1, 3};
            int length = optJSONArray.length();
            if (length > 0) {
                int index = 0;
                while (true) {
                    int next = index + 1;
                    JSONObject optJSONObject = optJSONArray.optJSONObject(index);
                    if (optJSONObject != null) {
                        int optInt = optJSONObject.optInt("dt");
                        if (ArraysKt.contains(iArr, optInt)) {
                            if (optInt != 1) {
                                if (optInt == 3) {
                                    // Type 3 items take the session_id as their recId and are
                                    // dropped when parseMaterial finds no classify object.
                                    StickerMaterial parseMaterial = parseMaterial(optJSONObject);
                                    if (parseMaterial != null) {
                                        parseMaterial.recId = optString;
                                        arrayList.add(new FeedBean(optInt, parseMaterial));
                                    }
                                }
                            } else {
                                MaterialBean materialBean;
                                try {
                                    materialBean = new MaterialBean(optJSONObject);
                                } catch (JSONException e) {
                                    // A malformed item rethrows the JSONException unchecked, which
                                    // aborts the whole page instead of skipping that item.
                                    throw rethrow(e);
                                }
                                // Items with this classifyOne value are left out; the rest store
                                // session_id as topicId, and a session_id that is not a number
                                // makes Long.parseLong throw.
                                if (materialBean.getClassifyOne() != 1100000) {
                                    Intrinsics.checkNotNullExpressionValue(optString, "sessionId");
                                    materialBean.topicId = Long.parseLong(optString);
                                    arrayList.add(new FeedBean(optInt, materialBean));
                                }
                            }
                        }
                    }
                    if (next < length) {
                        index = next;
                    } else {
                        break;
                    }
                }
            }
            pagedResult.setItems(arrayList);
        }
        return pagedResult;
    }

    /**
     * str is the cached file text. Returns null without writing anything when str is blank, when
     * the response is not a JSONObject, or when either items array is missing; cache text that
     * cannot be parsed rethrows JSONException unchecked.
     */
    public final PagedResult<FeedBean> mergeCache(Object response, String str) {
        boolean blank = true;
        if (str != null && !StringsKt.isBlank(str)) {
            blank = false;
        }
        if (blank) {
            return null;
        }
        if (response instanceof JSONObject) {
            JSONArray optJSONArray = ((JSONObject) response).optJSONArray("items");
            if (optJSONArray == null) {
                return null;
            }
            JSONArray optJSONArray2;
            try {
                optJSONArray2 = new JSONObject(str).optJSONArray("items");
            } catch (JSONException e) {
                throw rethrow(e);
            }
            if (optJSONArray2 == null) {
                return null;
            }
            // Cached entries that are not objects are skipped; the rest are appended to the
            // response's own array, so its toString, both below and in the caller, includes them.
            Iterator<Integer> it = RangesKt.until(0, optJSONArray2.length()).iterator();
            while (it.hasNext()) {
                JSONObject optJSONObject = optJSONArray2.optJSONObject(((IntIterator) it).nextInt());
                if (optJSONObject == null) {
                    continue;
                }
                optJSONArray.put(optJSONObject);
            }

            // The combined response is written before parsing, so the file keeps every raw entry,
            // including types that parsePage filters out.
            FileUtils.writeText(CameraApp.Companion.getAppContext(), response.toString(), this.cacheFileName);
            return parsePage(response);
        }
        return null;
    }

    // 原样抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the original checked exception propagates; the
        // RuntimeException return type only lets callers write throw rethrow(e), and the method
        // never returns.
        throw (T) thrown;
    }
}
