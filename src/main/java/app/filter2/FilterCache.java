/*
 * Keeps the app's filter catalogs in process-wide maps and fills them from bundled assets, a JSON
 * cache on disk or the filter-list endpoint. The type 1 and type 16 catalogs each have a cache
 * file and a SharedPreferences timestamp; loadFilterMap picks cached data while it is younger than
 * CACHE_TTL_MS and fetches from the server once it is older. Parsing goes through parseFilterJson,
 * which routes category lists via putFilterList and fills the per-type group maps.
 * updateLocalPaths and the find methods then point each filter at its extracted folder under the
 * download directory. The create methods turn a resolved FilterInfo into a GL filter object.
 */
package app.filter2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import bolts.Task;

import com.hzy.lib7z.Z7Extractor;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.context.core.AppContextHolder;

import app.config.remote.RemoteConfigFlags;
import app.net3.ApiException;
import app.net3.HttpRequester;
import app.promo.ui.tab.host.HostUrls;
import app.material.download.MaterialDownloader;
import app.feature.material.resource.ui.helper.MaterialDownloadPaths;
import app.beauty.core.media.util.FileUtils;
import app.filter2.base.BaseGlFilter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

/**
 * Every field is static and shared, so calls through INSTANCE and through `this` read and write
 * the same maps.
 */
public final class FilterCache {
    public static final FilterCache INSTANCE = new FilterCache();
    /**
     * Computed once when the class loads, as the remote bounded count times 3600000 ms; for
     * example, a count of 2 gives 7200000. The product is int arithmetic and is widened to long
     * only at the comparison sites.
     */
    public static final int CACHE_TTL_MS = RemoteConfigFlags.getBoundedCount(1) * 3600000;
    /**
     * Built on first use and reused; addOriginalFilter puts this same object under the "Original"
     * key of the type 1 and type 16 maps.
     */
    public static final Lazy originalFilter$delegate = LazyKt.lazy(OriginalFilterFactory.INSTANCE);
    /**
     * Type 1 catalog, keyed by category name. LinkedHashMap keeps insertion order, so keys come
     * back with "Original" first and then the categories in response order.
     */
    public static final LinkedHashMap<String, List<FilterInfo>> filterMap = new LinkedHashMap<>();
    /**
     * Type 16 catalog. ConcurrentHashMap keeps no insertion order, so its keys and values iterate
     * in hash order rather than in response order.
     */
    public static final ConcurrentHashMap<String, List<FilterInfo>> cameraFilterMap = new ConcurrentHashMap<>();
    /**
     * Catalog of filters bundled in assets/filter.json; only the parse with type 0x2710 writes
     * here.
     */
    public static final LinkedHashMap<String, List<FilterInfo>> filterLocalMap = new LinkedHashMap<>();
    /**
     * Registry by filter id; registerFilter keeps the first filter stored for an id.
     */
    public static final SparseArray<FilterInfo> filterById = new SparseArray<>();
    /**
     * Camera (type 16) categories by classifyId; each parse of type 16 data clears and refills it.
     */
    public static final LinkedHashMap<Integer, FilterGroup> cameraGroups = new LinkedHashMap<>();
    /**
     * Type 1 categories by classifyId; each parse of type 1 data that has a classifyList clears
     * and refills it.
     */
    public static final LinkedHashMap<Integer, FilterGroup> groups = new LinkedHashMap<>();
    /**
     * Preferences that hold the "get_filter_data_time" and "get_camera_filter_data_time"
     * timestamps written by cacheFilterData.
     */
    public static final Lazy prefs$delegate = LazyKt.lazy(FilterPrefsProvider.INSTANCE);

    /**
     * Unwraps the lazy provider; the not-null check throws if the provider yields null.
     */
    public final SharedPreferences getPrefs() {
        Object value = prefs$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-prefs>(...)");
        return (SharedPreferences) value;
    }

    /**
     * Asks MaterialDownloadPaths for the directory for item type 200000; every archive path and
     * extracted filter folder is built under it.
     */
    public final String getDownloadDirectory() {
        String downloadFilePath = MaterialDownloadPaths.getDownloadFilePath(AppContextHolder.getContext(), 200000);
        Intrinsics.checkNotNullExpressionValue(downloadFilePath, "getDownloadFilePath(\n        XalContext.getContext(),\n        StoreItemType.FILTER\n    )");
        return downloadFilePath;
    }

    public final FilterInfo getOriginalFilter() {
        return (FilterInfo) originalFilter$delegate.getValue();
    }

    public final Map<String, List<FilterInfo>> getFilterMap(int type) {
        // Returns the live shared map for type 1 or 16, so callers see and can change shared
        // state. Any other type gets a fresh empty map; for example, 0x2710 does not return
        // filterLocalMap.
        return type != 1 ? type != 16 ? new LinkedHashMap<>() : cameraFilterMap : filterMap;
    }

    /**
     * Kotlin default-argument bridge: when bit 1 of mask is set the caller omitted the type and 1
     * is used. For example, (this, 0, 1, null) calls loadFilterMap(1).
     */
    public static Map loadFilterMap$default(FilterCache cache, int type, int mask, Object marker) {
        return cache.loadFilterMap((mask & 1) != 0 ? 1 : type);
    }

    /**
     * With bit 1 of mask set the omitted type defaults to 16, unlike loadFilterMap's default of 1.
     */
    public static Map getFilterMap$default(FilterCache cache, int type, int mask, Object marker) {
        return cache.getFilterMap((mask & 1) != 0 ? 16 : type);
    }

    /**
     * Bit 2 of mask stands for the omitted type, which defaults to 1; shouldCache is always passed
     * through.
     */
    public static void parseFilterJson$default(FilterCache cache, Object content, int type, boolean shouldCache,
            int mask, Object marker) {
        cache.parseFilterJson(content, (mask & 2) != 0 ? 1 : type, shouldCache);
    }

    /**
     * Bit 4 of mask stands for the omitted flag, which defaults to true.
     */
    public static void extractFilter$default(FilterCache cache, String filterPath, FilterCallbackAdapter listener,
            boolean flag, int mask, Object marker) {
        cache.extractFilter(filterPath, listener, (mask & 4) != 0 ? true : flag);
    }

    public static void prefetchFilters$default(FilterCache cache, int filterType, int mask, Object marker) {
        cache.prefetchFilters((mask & 1) != 0 ? 1 : filterType);
    }

    public final Map<String, List<FilterInfo>> getLocalFilterMap() {
        return filterLocalMap;
    }

    public final boolean hasFilters(int filterType) {
        // For type 1 or 16 this reports whether that map has entries; any other type reports true,
        // so prefetchFilters stops after queuing the asset preload.
        return filterType != 1 ? filterType != 16 || !cameraFilterMap.isEmpty() : !filterMap.isEmpty();
    }

    public final FilterInfo getFilterById(int id) {
        return filterById.get(id);
    }

    /**
     * The asset preload is queued on every call, even when the catalogs are already full.
     * Otherwise loadFilterMap runs on the calling thread, and only an empty result queues a
     * background fetch. Any exception, including the unchecked rethrows from loadFilterMap, is
     * caught here and dropped.
     */
    public final void prefetchFilters(int filterType) {
        try {
            Task.callInBackground(FilterCache::preloadFilterJson);
            if (hasFilters(filterType)) {
                return;
            }
            Map<String, List<FilterInfo>> loaded = loadFilterMap(filterType);
            if (loaded == null || loaded.isEmpty()) {
                // The lambda captures filterType; fetchFilterList posts its result back to the UI
                // thread.
                Task.callInBackground(() -> fetchFilterList(filterType));
            }
        } catch (Exception e) {
            // Prefetching is best effort.
        }
    }

    public final FilterInfo getRegisteredFilter(FilterInfo filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        // Looks up by the argument's id, so it may return a different instance from the one passed
        // in, or null.
        return filterById.get(filter.id);
    }

    public final void registerFilter(FilterInfo filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        // Only the first filter seen for an id is stored and marked cached. A later filter with
        // the same id is ignored and its cached flag stays as it was.
        if (filterById.get(filter.id) == null) {
            filter.cached = true;
            filterById.put(filter.id, filter);
        }
    }

    public final void removeFilterById(int id) {
        if (filterById.indexOfKey(id) >= 0) {
            filterById.remove(id);
        }
    }

    /**
     * There are three cases. If the map is empty and the cache is younger than the TTL, the cached
     * file is parsed without being written back. If the data is at least the TTL old, it is
     * fetched from the server. If the map is already filled and fresh, nothing is loaded. A
     * never-written timestamp reads as 0, so with a positive TTL a first run takes the fetch
     * branch.
     */
    public final Map<String, List<FilterInfo>> loadFilterMap(int filterType) {
        try {
            long timestamp = getDataTimestamp(filterType);
            // Only types other than 1 and 16 get -1 from getDataTimestamp, so they return an empty
            // map without touching disk or network.
            if (timestamp == -1L) {
                return new HashMap<>();
            }
            if (shouldUseCache(filterType, timestamp)) {
                String json = readCachedJson(filterType);
                // A missing or blank cache file skips parsing, and the method returns the
                // still-empty map.
                if (json != null && !StringsKt.isBlank(json)) {
                    parseFilterJson(new JSONObject(json), filterType, false);
                }
            } else if (isExpired(filterType, timestamp)) {
                fetchFilterListFromServer(filterType);
            }
            // Runs after either branch so each filter's onLineFilterPath matches the files on disk
            // before the map is returned.
            refreshLocalPaths(filterType);
            return getFilterMap(filterType);
        } catch (Throwable e) {
            // sneakyThrow lets checked exceptions such as JSONException leave without a throws
            // clause.
            throw sneakyThrow(e);
        }
    }

    /**
     * A static, Unit-returning wrapper so the method reference fits Task.callInBackground.
     */
    public static final Unit preloadFilterJson() throws IOException, JSONException {
        INSTANCE.loadFilterJsonFromAssets();
        return Unit.INSTANCE;
    }

    /**
     * Posts to the cut-store host plus "cut/v3/filter/list". TypeTagger adds the type to the
     * request body, and DataApplier hands the response to applyFilterData on the UI thread. An
     * ApiException is caught and ignored, so the maps stay as they were. fetchFilterListFromServer
     * instead falls back to the cache file.
     */
    public static final Unit fetchFilterList(int type) {
        String str = Intrinsics.stringPlus(HostUrls.getCutStoreHost(), "cut/v3/filter/list");
        try {
            // Adds the filter type to the request parameters.
            final class TypeTagger extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    tag((JSONObject) o);
                    return Unit.INSTANCE;
                }

                /**
                 * JSONObject.put declares JSONException, which is rethrown unchecked through the
                 * local sneakyThrow.
                 */
                public final void tag(JSONObject it) {
                    try {
                        Intrinsics.checkNotNullParameter(it, "it");
                        it.put("type", type);
                    } catch (Throwable e) {
                        throw sneakyThrow(e);
                    }
                }

                public TypeTagger() {
                    super(1);
                }

                // Rethrows a checked exception without declaring it.
                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            }
            // Stores the received filter data.
            final class DataApplier extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    apply(o);
                    return Unit.INSTANCE;
                }

                /**
                 * Task.call with UI_THREAD_EXECUTOR only schedules the update and returns at once.
                 * The shared LinkedHashMaps are then changed on the UI thread, not on the thread
                 * that made the request.
                 */
                public final void apply(Object it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    Task.call(() -> {
                        FilterCache.applyFilterData(FilterCache.INSTANCE, type, it);
                        return null;
                    }, Task.UI_THREAD_EXECUTOR);
                }

                public DataApplier() {
                    super(1);
                }
            }
            HttpRequester.postJson(str, new TypeTagger(), new DataApplier());
        } catch (ApiException e) {
        }
        return Unit.INSTANCE;
    }

    /**
     * Only an empty type 1 or type 16 map is filled here, from its cache file regardless of age;
     * other types do nothing. With no usable cache it throws ApiException("no net") unchecked.
     * When called from fetchFilterListFromServer, that exception therefore reaches callers when
     * both the server and the cache fail.
     */
    public final void ensureFiltersLoaded(int filterType) {
        try {
            boolean z;
            if (filterType != 1) {
                z = filterType != 16 ? false : cameraFilterMap.isEmpty();
            } else {
                z = filterMap.isEmpty();
            }
            if (z) {
                String json = readCachedJson(filterType);
                if (json == null || StringsKt.isBlank(json)) {
                    throw new ApiException("no net");
                }
                parseFilterJson(new JSONObject(json), filterType, false);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * A static bridge so the lambda in DataApplier can call updateFilterData on a given instance.
     */
    public static final void applyFilterData(FilterCache cache, int type, Object data) {
        cache.updateFilterData(type, data);
    }

    /**
     * Reads assets/filter.json and parses it as type 0x2710 into filterLocalMap, without writing
     * any cache. For each bundled filter it checks the folder named by info.name under the
     * download directory. A folder with both "filter_info.json" and "filter" is used as is.
     * Otherwise leftovers are deleted and the asset archive named by zipUrl is extracted into the
     * folder.
     */
    public final void loadFilterJsonFromAssets() throws IOException, JSONException {
        try {
            InputStream inputStream = AppContextHolder.getContext().getAssets().open("filter.json");
            Throwable failure;
            // Any failure inside this labeled block is stored in `failure` and breaks out to the
            // rethrow below, which also closes the input stream.
            readAssets: {
                BufferedReader reader;
                try {
                    reader = new BufferedReader(new InputStreamReader(inputStream));
                } catch (Throwable e) {
                    failure = e;
                    break readAssets;
                }
                String json;
                try {
                    // Lines are joined without separators; JSON whitespace does not need the
                    // newlines, but text split across lines inside a string value would run
                    // together.
                    Sequence<String> lines = TextStreamsKt.lineSequence(reader);
                    StringBuilder results = new StringBuilder();
                    for (Iterator<String> iterator = lines.iterator(); iterator.hasNext();) {
                        String line = iterator.next();
                        results.append(line);
                    }
                    json = results.toString();
                } catch (Throwable e) {
                    try {
                        // closeFinally closes the reader and adds any close error to e as
                        // suppressed rather than replacing it.
                        CloseableKt.closeFinally(reader, e);
                        failure = e;
                    } catch (Throwable closeError) {
                        failure = closeError;
                    }
                    break readAssets;
                }
                try {
                    CloseableKt.closeFinally(reader, null);
                    Intrinsics.checkNotNullExpressionValue(json, "BufferedReader(InputStreamReader(input)).useLines { lines ->\n                val results = StringBuilder()\n                lines.forEach { results.append(it) }\n                results.toString()\n            }");
                    JSONObject content = new JSONObject(json);
                    // Type 0x2710 sends each category list to filterLocalMap through
                    // putFilterList. addOriginalFilter and the group maps skip this type, and
                    // shouldCache is false.
                    INSTANCE.parseFilterJson(content, 0x2710, false);
                } catch (Throwable e) {
                    failure = e;
                    break readAssets;
                }
                CloseableKt.closeFinally(inputStream, null);
                // With no bundled categories there is nothing to check or extract.
                if (filterLocalMap.isEmpty()) {
                    return;
                }
                Iterator<Map.Entry<String, List<FilterInfo>>> entries = filterLocalMap.entrySet().iterator();
                while (entries.hasNext()) {
                    for (FilterInfo info : entries.next().getValue()) {
                        // Bundled filters use info.name as their folder name, while
                        // updateLocalPaths and the find methods derive the folder from zipUrl
                        // through getFilterPath.
                        String str = INSTANCE.getDownloadDirectory() + File.separator + info.name;
                        File infoFile = new File(str, "filter_info.json");
                        File filterFile = new File(str, "filter");
                        // Both files present means an earlier extraction finished, so the filter
                        // is marked with fromSource 0 and its config is read from disk.
                        if (infoFile.exists() && filterFile.exists()) {
                            info.fromSource = 0;
                            info.onLineFilterPath = (infoFile.exists() && filterFile.exists()) ? filterFile.getAbsolutePath() : null;
                            if (info.onLineFilterPath != null) {
                                info.readConfig(infoFile);
                            }
                            continue;
                        }
                        // Only one of the two files is present, so it is removed before a fresh
                        // extraction into the same folder.
                        if (infoFile.exists()) {
                            infoFile.delete();
                        }
                        if (filterFile.exists()) {
                            filterFile.delete();
                        }
                        // The asset named by zipUrl is extracted into the folder, and the filter
                        // plus both expected files go to ExtractSuccessCallback.
                        Z7Extractor.extractAsset(AppContextHolder.getContext().getAssets(), info.zipUrl, str,
                                new ExtractSuccessCallback(info, infoFile, filterFile));
                    }
                }
                return;
            }
            try {
                // Rethrows the recorded failure; the finally block closes the stream, and
                // closeFinally attaches any close error to it as suppressed.
                throw failure;
            } finally {
                CloseableKt.closeFinally(inputStream, failure);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Takes the text between the last "/" and the last "."; for example, "a/b/abc.7z" gives "abc".
     * A blank path is returned unchanged. A non-blank path must have a "." after its last "/", or
     * substring throws StringIndexOutOfBoundsException.
     */
    public final String getBaseName(String path) {
        if (!StringsKt.isBlank(path)) {
            int endIndex = path.lastIndexOf(".");
            int startIndex = path.lastIndexOf("/") + 1;
            String baseName = path.substring(startIndex, endIndex);
            Intrinsics.checkNotNullExpressionValue(baseName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            return baseName;
        }
        return path;
    }

    public final String getArchivePath(String archiveName) {
        // The filter folder path plus ".7z"; for example, "a/b/abc.7z" maps to <download
        // dir>/abc.7z.
        return Intrinsics.stringPlus(getFilterPath(archiveName), ".7z");
    }

    public final String getFilterPath(String archiveName) {
        return getDownloadDirectory() + File.separator + getBaseName(archiveName);
    }

    public final String readCachedJson(int filterType) {
        // Type 1 reads "filter_cache" and type 16 reads "filter_camera_cache", both with the
        // 0xa00000L argument; any other type gets null.
        return filterType != 1 ? filterType != 0x10 ? null : FileUtils.readTextFile(AppContextHolder.getAppContext(), "filter_camera_cache", 0xa00000L) : FileUtils.readTextFile(AppContextHolder.getAppContext(), "filter_cache", 0xa00000L);
    }

    /**
     * Each filter's folder comes from the base name of its zipUrl, with a null zipUrl treated as
     * "". onLineFilterPath is set to the absolute path of "filter" only when both files exist;
     * otherwise it is reset to null, which clears any earlier path. The config is read only for
     * resolved filters.
     */
    public final void updateLocalPaths(Map<String, ? extends List<? extends FilterInfo>> map) {
        if (!map.isEmpty()) {
            Iterator<String> it = map.keySet().iterator();
            while (it.hasNext()) {
                String category = it.next();
                List<? extends FilterInfo> filters = map.get(category);
                if (filters == null) {
                    continue;
                }
                for (FilterInfo filter : filters) {
                    String archiveName = filter.zipUrl;
                    if (archiveName == null) {
                        archiveName = "";
                    }
                    String path = INSTANCE.getFilterPath(archiveName);
                    File infoFile = new File(path, "filter_info.json");
                    File filterFile = new File(path, "filter");
                    filter.onLineFilterPath = (infoFile.exists() && filterFile.exists()) ? filterFile.getAbsolutePath() : null;
                    if (filter.onLineFilterPath != null) {
                        filter.readConfig(infoFile);
                    }
                }
            }
        }
    }

    /**
     * Walks filterMap in category order and returns the first filter with a non-blank
     * onLineFilterPath, which means it has been downloaded and extracted. Only the type 1 catalog
     * is searched. When the map is empty or nothing is downloaded, it falls back to the original
     * filter.
     */
    public final FilterInfo pickFirstFilter() {
        if (filterMap.isEmpty()) {
            return getOriginalFilter();
        }
        List<FilterInfo> result = new ArrayList<>();
        Iterable<List<FilterInfo>> lists = filterMap.values();
        Intrinsics.checkNotNullExpressionValue(lists, "filterMap.values");
        for (List<FilterInfo> list : lists) {
            Intrinsics.checkNotNullExpressionValue(list, "list");
            Collection<FilterInfo> downloaded = new ArrayList<>();
            for (FilterInfo it : list) {
                String str = it.onLineFilterPath;
                if (!(str == null || StringsKt.isBlank(str))) {
                    downloaded.add(it);
                }
            }
            result.addAll(downloaded);
        }
        if (result.isEmpty()) {
            return getOriginalFilter();
        }
        return CollectionsKt.first(result);
    }

    public final LinkedHashMap<Integer, FilterGroup> getCameraGroups() {
        // An empty group map triggers a type 16 load, which may read the cache or fetch from the
        // server before the groups are returned.
        if (cameraGroups.isEmpty()) {
            loadFilterMap(16);
        }
        return LinkedMapCopyKt.copy(cameraGroups);
    }

    /**
     * Works on type 1 data and the `groups` map. It refetches when forced, when the groups are
     * empty, or when the type 1 timestamp is at least the TTL old.
     */
    public final LinkedHashMap<Integer, FilterGroup> loadCameraCategories(boolean forceRefresh) {
        long timestamp = getDataTimestamp(1);
        if (forceRefresh || groups.isEmpty() || isExpired(1, timestamp)) {
            fetchAndGetFilterMap(1);
        }
        return LinkedMapCopyKt.copy(groups);
    }

    /**
     * Any filterType other than 16 returns filterMap's keys. In that branch a non-forced load
     * always uses type 1 through the $default bridge, while a forced fetch passes filterType
     * through. Keys for type 16 come in ConcurrentHashMap order.
     */
    public final List<String> getFilterKeys(int filterType, boolean forceRefresh) {
        if (filterType != 0x10) {
            if (forceRefresh) {
                fetchAndGetFilterMap(filterType);
            } else if (filterMap.keySet().isEmpty()) {
                loadFilterMap$default(this, 0, 1, null);
            }
            Set<String> keys = filterMap.keySet();
            Intrinsics.checkNotNullExpressionValue(keys, "filterMap.keys");
            return CollectionsKt.toList(keys);
        }
        if (forceRefresh) {
            fetchAndGetFilterMap(filterType);
        } else if (cameraFilterMap.keySet().isEmpty()) {
            loadFilterMap(16);
        }
        Set<String> cameraKeys = cameraFilterMap.keySet();
        Intrinsics.checkNotNullExpressionValue(cameraKeys, "cameraFilterMap.keys");
        return CollectionsKt.toList(cameraKeys);
    }

    /**
     * Fetches, re-resolves local paths, and returns the live map from getFilterMap, not a copy.
     */
    public final Map<String, List<FilterInfo>> fetchAndGetFilterMap(int filterType) {
        fetchFilterListFromServer(filterType);
        refreshLocalPaths(filterType);
        return getFilterMap(filterType);
    }

    /**
     * Uses the same endpoint as fetchFilterList but with JsonTypeAction and ItemAction built for
     * this type. On an ApiException it falls back to the cache file, ignoring its age, through
     * ensureFiltersLoaded.
     */
    public final void fetchFilterListFromServer(int type) {
        String str = Intrinsics.stringPlus(HostUrls.getCutStoreHost(), "cut/v3/filter/list");
        try {
            HttpRequester.postJson(str, new JsonTypeAction(type), new ItemAction(type));
        } catch (ApiException e) {
            ensureFiltersLoaded(type);
        }
    }

    /**
     * Anything that is not a JSONObject is ignored. "Original" is added before classifyList is
     * checked, so a response without classifyList still gets that entry for type 1 or 16. The
     * group map for the type is cleared only when classifyList exists. The category filter maps
     * are not cleared here; updateFilterData does that.
     */
    public final void parseFilterJson(Object content, int type, boolean shouldCache) {
        try {
            if (!(content instanceof JSONObject)) {
                return;
            }
            addOriginalFilter(type);
            JSONArray classList = ((JSONObject) content).optJSONArray("classifyList");
            Integer category = classList != null ? Integer.valueOf(classList.length()) : null;
            if (category == null) {
                return;
            }
            int categoryCount = category.intValue();
            if (type != 1) {
                if (type == 0x10) {
                    cameraGroups.clear();
                }
            } else {
                groups.clear();
            }
            IntIterator categoryIndex = RangesKt.until(0, categoryCount).iterator();
            while (categoryIndex.hasNext()) {
                JSONObject categoryObject = classList.getJSONObject(categoryIndex.nextInt());
                // optInt gives 0 and optString gives "" for a missing key, so a category without
                // fields is still stored, under id 0 and name "".
                int categoryId = categoryObject.optInt("classifyId");
                String categoryName = categoryObject.optString("classifyName");
                if (categoryName == null) {
                    categoryName = "";
                }
                String categoryDesc = categoryObject.optString("classifyDesc");
                if (categoryDesc == null) {
                    categoryDesc = "";
                }
                String categoryIcon = categoryObject.optString("classifyIcon");
                if (categoryIcon == null) {
                    categoryIcon = "";
                }
                String categoryBanner = categoryObject.optString("classifyBanner");
                if (categoryBanner == null) {
                    categoryBanner = "";
                }
                JSONArray filters = categoryObject.optJSONArray("filters");
                // A category without a "filters" array gets an empty list and a group count of 0.
                int filterCount = filters == null ? 0 : filters.length();
                ArrayList<FilterInfo> filterList = new ArrayList<>();
                IntIterator filterIndex = RangesKt.until(0, filterCount).iterator();
                while (filterIndex.hasNext()) {
                    int j = filterIndex.nextInt();
                    filterList.add(new FilterInfo(filters == null ? null : filters.getJSONObject(j), categoryId, categoryName));
                }
                if (type == 1) {
                    // Groups are keyed by id but filter lists by name, so two categories that
                    // share a name keep two groups while the later list replaces the earlier in
                    // the filter map.
                    groups.put(Integer.valueOf(categoryId), new FilterGroup(categoryId, categoryName, categoryDesc, categoryIcon, categoryBanner, filterList.size()));
                } else if (type == 0x10) {
                    cameraGroups.put(Integer.valueOf(categoryId), new FilterGroup(categoryId, categoryName, categoryDesc, categoryIcon, categoryBanner, filterList.size()));
                }
                INSTANCE.putFilterList(type, categoryName, filterList);
            }
            // Only a non-empty classifyList with shouldCache set is written to disk and
            // re-timestamped; a cache-read parse passes false so it does not reset the age.
            if (categoryCount > 0 && shouldCache) {
                cacheFilterData(type, content);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Clearing first drops categories that are missing from the new response. Parsing with
     * shouldCache true then rewrites the cache file and timestamp for types 1 and 16.
     */
    public final void updateFilterData(int type, Object data) {
        if (type != 1) {
            if (type == 0x10) {
                cameraFilterMap.clear();
            }
        } else {
            filterMap.clear();
        }
        parseFilterJson(data, type, true);
    }

    /**
     * Routes a category list by type; any type other than 1, 16 or 0x2710 is dropped.
     */
    public final void putFilterList(int type, String category, ArrayList<FilterInfo> list) {
        if (type != 1) {
            if (type != 0x10) {
                if (type == 0x2710) {
                    filterLocalMap.put(category, list);
                }
            } else {
                cameraFilterMap.put(category, list);
            }
        } else {
            filterMap.put(category, list);
        }
    }

    /**
     * Stores data.toString() as the cache text and the current time as its timestamp;
     * shouldUseCache, isExpired and the find methods measure age from this time. Other types write
     * nothing.
     */
    public final void cacheFilterData(int type, Object data) {
        if (type != 1) {
            if (type == 0x10) {
                FileUtils.writeTextFile(AppContextHolder.getContext(), data.toString(), "filter_camera_cache");
                getPrefs().edit().putLong("get_camera_filter_data_time", System.currentTimeMillis()).apply();
            }
        } else {
            FileUtils.writeTextFile(AppContextHolder.getContext(), data.toString(), "filter_cache");
            getPrefs().edit().putLong("get_filter_data_time", System.currentTimeMillis()).apply();
        }
    }

    /**
     * If "Original" is already a key, LinkedHashMap replaces the value but keeps its position.
     */
    public final void addOriginalFilter(int type) {
        if (type != 1) {
            if (type == 0x10) {
                cameraFilterMap.put("Original", CollectionsKt.listOf(getOriginalFilter()));
            }
        } else {
            filterMap.put("Original", CollectionsKt.listOf(getOriginalFilter()));
        }
    }

    /**
     * True only when the type's map is empty and the cache is younger than the TTL. For example,
     * with a TTL of 3600000 and a cache written 1000000 ms ago, an empty map gives true.
     */
    public final boolean shouldUseCache(int type, long timestamp) {
        boolean z;
        if (type != 1) {
            return type == 0x10 && cameraFilterMap.isEmpty() && System.currentTimeMillis() - timestamp < ((long) CACHE_TTL_MS);
        }
        if (filterMap.isEmpty() && System.currentTimeMillis() - timestamp < ((long) CACHE_TTL_MS)) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    /**
     * True when the age is at least the TTL, so an age of exactly 3600000 with that TTL counts as
     * expired. Types other than 1 and 16 are never expired.
     */
    public final boolean isExpired(int type, long timestamp) {
        boolean z;
        if (type != 1) {
            if (type == 0x10 && System.currentTimeMillis() - timestamp >= ((long) CACHE_TTL_MS)) {
                return true;
            }
            return false;
        }
        if (System.currentTimeMillis() - timestamp >= ((long) CACHE_TTL_MS)) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    /**
     * A timestamp that was never written reads as 0. The -1 result marks unsupported types, which
     * loadFilterMap checks first.
     */
    public final long getDataTimestamp(int type) {
        long j;
        if (type != 1) {
            j = type == 0x10 ? getPrefs().getLong("get_camera_filter_data_time", 0L) : -1L;
        } else {
            j = getPrefs().getLong("get_filter_data_time", 0L);
        }
        return j;
    }

    /**
     * With an empty camera map and a stale cache it returns null at once, without searching the
     * bundled filters. Otherwise it parses the cache without rewriting it, and returns the first
     * id match in camera map order, then in bundled order. For a found filter only
     * onLineFilterPath is resolved; unlike updateLocalPaths, its config is not read.
     */
    public final FilterInfo findCameraFilter(int id) {
        try {
            if (cameraFilterMap.isEmpty()) {
                long timestamp = getDataTimestamp(0x10);
                if (System.currentTimeMillis() - timestamp >= ((long) CACHE_TTL_MS)) {
                    return null;
                }
                String json = readCachedJson(0x10);
                if (json != null && !StringsKt.isBlank(json)) {
                    parseFilterJson(new JSONObject(json), 0x10, false);
                }
            }
            Iterable<List<FilterInfo>> cameraLists = cameraFilterMap.values();
            Intrinsics.checkNotNullExpressionValue(cameraLists, "cameraFilterMap.values");
            FilterInfo info = null;
            for (List<FilterInfo> list : cameraLists) {
                Intrinsics.checkNotNullExpressionValue(list, "list");
                info = null;
                for (FilterInfo candidate : list) {
                    if (candidate.id == id) {
                        info = candidate;
                        break;
                    }
                }
                if (info != null) {
                    break;
                }
            }
            if (info == null) {
                // Fall back to the filters bundled with the app.
                Iterable<List<FilterInfo>> localLists = filterLocalMap.values();
                Intrinsics.checkNotNullExpressionValue(localLists, "filterLocalMap.values");
                for (List<FilterInfo> list : localLists) {
                    Intrinsics.checkNotNullExpressionValue(list, "list");
                    info = null;
                    for (FilterInfo candidate : list) {
                        if (candidate.id == id) {
                            info = candidate;
                            break;
                        }
                    }
                    if (info != null) {
                        break;
                    }
                }
            }
            if (info != null) {
                String archiveName = info.zipUrl;
                String path = INSTANCE.getFilterPath(archiveName == null ? "" : archiveName);
                File infoFile = new File(path, "filter_info.json");
                File filterFile = new File(path, "filter");
                info.onLineFilterPath = (infoFile.exists() && filterFile.exists()) ? filterFile.getAbsolutePath() : null;
            }
            return info;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * This is the type 1 counterpart of findCameraFilter. The $default call with mask 2 parses as
     * type 1, and there is no fallback to bundled filters.
     */
    public final FilterInfo findFilter(int filterId) {
        try {
            if (filterMap.isEmpty()) {
                long timestamp = getPrefs().getLong("get_filter_data_time", 0L);
                if (System.currentTimeMillis() - timestamp >= ((long) CACHE_TTL_MS)) {
                    return null;
                }
                String json = FileUtils.readTextFile(AppContextHolder.getAppContext(), "filter_cache", 0xa00000L);
                if (json != null && !StringsKt.isBlank(json)) {
                    parseFilterJson$default(this, new JSONObject(json), 0, false, 2, null);
                }
            }
            Iterable<List<FilterInfo>> lists = filterMap.values();
            Intrinsics.checkNotNullExpressionValue(lists, "filterMap.values");
            FilterInfo info = null;
            for (List<FilterInfo> list : lists) {
                Intrinsics.checkNotNullExpressionValue(list, "list");
                info = null;
                for (FilterInfo candidate : list) {
                    if (candidate.id == filterId) {
                        info = candidate;
                        break;
                    }
                }
                if (info != null) {
                    break;
                }
            }
            if (info != null) {
                String archiveName = info.zipUrl;
                String path = INSTANCE.getFilterPath(archiveName == null ? "" : archiveName);
                File infoFile = new File(path, "filter_info.json");
                File filterFile = new File(path, "filter");
                info.onLineFilterPath = (infoFile.exists() && filterFile.exists()) ? filterFile.getAbsolutePath() : null;
            }
            return info;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * A null or blank zipUrl returns without calling the listener. Any old archive at the target
     * path is deleted first. zipUrl is downloaded under its base name with item type 200000, and
     * FilterDownloadCallback carries the listener.
     */
    public final void downloadFilter(Context context, FilterInfo filter, FilterCallbackAdapter listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filter, "filter");
        String filterPackage = filter.zipUrl;
        if (filterPackage == null) {
            return;
        }
        if (StringsKt.isBlank(filterPackage)) {
            return;
        }
        File filterFile = new File(getArchivePath(filterPackage));
        if (filterFile.exists()) {
            filterFile.delete();
        }
        new MaterialDownloader(context).download(filterPackage, getBaseName(filterPackage), 200000,
                new FilterDownloadCallback(listener));
    }

    /**
     * Only types 1 and 16 have maps to resolve; other types do nothing.
     */
    public final void refreshLocalPaths(int type) {
        if (type != 1) {
            if (type == 0x10) {
                updateLocalPaths(cameraFilterMap);
            }
        } else {
            updateLocalPaths(filterMap);
        }
    }

    /**
     * Extracts next to the archive into a folder named after it without its last extension; for
     * example, "/d/abc.7z" goes to "/d/abc". A name with no "." is used whole. flag is passed
     * through to extract7z.
     */
    public final void extractFilter(String filterPath, FilterCallbackAdapter listener, boolean flag) {
        File file = new File(filterPath);
        String str = file.getParent();
        String parent = str == null ? null : Intrinsics.stringPlus(str, File.separator);
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "file.name");
        String target = Intrinsics.stringPlus(parent, StringsKt.substringBeforeLast(name, ".", name));
        Z7Extractor.extract7z(filterPath, target, new FilterExtractCallback(listener, target), flag, true);
    }

    /**
     * Returns null when the id is not found in the type 1 catalog or is 200070, when fromSource is
     * not 1, or when no extracted path is resolved.
     */
    public final LookupImageFilter createFilterLoaderById(Context context, int id) {
        boolean z;
        Intrinsics.checkNotNullParameter(context, "context");
        FilterInfo filter = findFilter(id);
        if (filter == null || filter.id == 200070 || filter.fromSource != 1) {
            return null;
        }
        String localPath = filter.onLineFilterPath;
        if (localPath != null && !StringsKt.isBlank(localPath)) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            return null;
        }
        return new LookupImageFilter(context, filter);
    }

    /**
     * Applies the same checks as createFilterLoaderById to a filter the caller already holds,
     * without any catalog lookup.
     */
    public final LookupImageFilter createLocalLoader(Context context, FilterInfo filter) {
        boolean z;
        Intrinsics.checkNotNullParameter(context, "context");
        if (filter == null || filter.id == 200070 || filter.fromSource != 1) {
            return null;
        }
        String localPath = filter.onLineFilterPath;
        if (localPath != null && !StringsKt.isBlank(localPath)) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            return null;
        }
        return new LookupImageFilter(context, filter);
    }

    /**
     * Returns null for a null filter, id 200070, or a blank onLineFilterPath.
     */
    public final BaseGlFilter createGlFilter(Context context, FilterInfo filter) {
        boolean z;
        Intrinsics.checkNotNullParameter(context, "context");
        if (filter == null || filter.id == 200070) {
            return null;
        }
        String localPath = filter.onLineFilterPath;
        if (localPath != null && !StringsKt.isBlank(localPath)) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            return null;
        }
        // A filterType of 1 builds a ResourceFilter; anything else builds a LookupImageFilter, with no
        // fromSource check.
        return filter.type == 1 ? (BaseGlFilter) new ResourceFilter(context, filter) : new LookupImageFilter(context, filter);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write `throw sneakyThrow(e)` so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
