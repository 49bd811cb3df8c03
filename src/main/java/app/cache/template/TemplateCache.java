/*
 * Fetches template catalogue data (tag lists, tag feeds, classification pages, template lists)
 * from the cut-store host with JSON POST requests, turns the JSON into PagedResult objects, and
 * keeps copies of responses in internal files, a disk cache and shared preferences. Each save
 * writes the payload first and then a timestamp key, and the freshness checks compare that
 * timestamp with a configured hour count, so the first page of a tag feed and the classification
 * page can be served locally while recent. Tag change counts are merged and stored as one
 * "id:count|" string in preferences. Template use is recorded through a database DAO, and the
 * recent list keeps only templates that count as present locally. Checked exceptions from parsing
 * and networking reach callers unchecked through sneakyThrow.
 */
package app.cache.template;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.core.util.SparseIntArrayKt;

import com.bramerel.edit.free.CameraApp;
import com.bramerel.edit.free.db.TemplateDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.net3.ApiException;
import app.net3.HttpRequester;
import app.net3.PagedResult;
import app.core.common.lib.util.EventBusUtils;
import app.beauty.core.media.util.FileUtils;
import app.core.common.lib.util.TemplatePaths;
import app.common.util.core.tools.Md5Utils;
import app.core.common.lib.config.CacheConfig;
import material.model.StickerMaterial;
import app.disk.cache.DiskCache;
import app.promo.ui.tab.host.HostUrls;
import app.banner.TagInfo;
import app.model.Record;
import app.cache.template.usage.TemplateUseDao;
import app.billing.flow.purchase.entity.record.TemplateUseRecord;
import app.context.core.AppContextHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * templates 缓存
 * 所有的缓存主动覆盖
 */
public final class TemplateCache {
    /**
     * Shared singleton; getRecentTemplates also calls back through it to check each record.
     */
    public static final TemplateCache INSTANCE = new TemplateCache();

    /**
     * Preferences are created on first getPrefs call by TemplatePrefsSupplier and reused
     * afterwards, so every timestamp and change-count key below lives in this one store.
     */
    public static final Lazy prefsLazy = LazyKt.lazy(TemplatePrefsSupplier.INSTANCE);

    /**
     * Static bridges like this one forward their arguments unchanged to the instance method they
     * name, letting the parser and params classes reach those methods through a TemplateCache
     * reference.
     */
    public static final PagedResult access$parseTemplatePage(TemplateCache templateCache, Object response, long classifyId) {
        return templateCache.parseTemplatePage(response, classifyId);
    }

    public static final void access$saveClassify(TemplateCache templateCache, JSONObject jSONObject, String str) {
        templateCache.saveClassify(jSONObject, str);
    }

    public static final void access$saveTagNewCache(TemplateCache templateCache, JSONObject jSONObject, int i) {
        templateCache.saveTagNewCache(jSONObject, i);
    }

    public static final PagedResult access$parseCachedTemplates(TemplateCache templateCache, Object response) {
        return templateCache.parseCachedTemplates(response);
    }

    public static final void access$saveTemplateList(TemplateCache templateCache, JSONObject jSONObject, long j) {
        templateCache.saveTemplateList(jSONObject, j);
    }

    public static final void access$saveTagList(TemplateCache templateCache, JSONArray jSONArray) {
        templateCache.saveTagList(jSONArray);
    }

    /**
     * Default-argument bridge: bit 2 of mask set means saveChangeCounts is replaced by false; mask
     * 0 keeps the caller's value.
     */
    public static PagedResult parseTags$default(TemplateCache templateCache, Object response, boolean saveChangeCounts, int mask, Object obj2) {
        return templateCache.parseTags(response, (mask & 2) != 0 ? false : saveChangeCounts);
    }

    /**
     * Each mask bit replaces one argument with its default: bit 1 gives startFrom 0, bit 2 gives
     * num 15, bit 4 gives tagType -1. Example: mask 6 keeps startFrom but requests 15 items of the
     * latest feed.
     */
    public static PagedResult requestTemplateTags$default(TemplateCache templateCache, long startFrom, int num, int tagType, int mask,
            Object obj) throws ApiException {
        return templateCache.requestTemplateTags((mask & 1) != 0 ? 0L : startFrom, (mask & 2) != 0 ? 15 : num, (mask & 4) != 0 ? -1 : tagType);
    }

    public static final PagedResult access$parseClassifiedTemplates(TemplateCache templateCache, Object response) {
        return templateCache.parseClassifiedTemplates(response);
    }

    /**
     * Same mask layout and defaults as requestTemplateTags$default (0, 15, -1), but it goes
     * through getTemplates and so may be answered from cache.
     */
    public static PagedResult getTemplates$default(TemplateCache templateCache, long startFrom, int num, int tagType, int mask, Object obj) {
        return templateCache.getTemplates((mask & 1) != 0 ? 0L : startFrom, (mask & 2) != 0 ? 15 : num, (mask & 4) != 0 ? -1 : tagType);
    }

    /**
     * Bit 1 gives startFrom 0 and bit 2 gives num 20; this page request defaults to 20 items, not
     * 15.
     */
    public static PagedResult requestTemplatePage$default(TemplateCache templateCache, long startFrom, int num, int mask, Object obj)
            throws ApiException {
        return templateCache.requestTemplatePage((mask & 1) != 0 ? 0L : startFrom, (mask & 2) != 0 ? 20 : num);
    }

    /**
     * Bit 1 is unused because classifyId has no default; bit 2 gives startFrom 0, bit 4 gives num
     * -1, bit 8 gives refresh false.
     */
    public static PagedResult requestTemplateList$default(TemplateCache templateCache, long classifyId, long startFrom, int num, boolean refresh,
            int mask, Object obj) throws ApiException {
        return templateCache.requestTemplateList(classifyId, (mask & 2) != 0 ? 0L : startFrom, (mask & 4) != 0 ? -1 : num, (mask & 8) != 0 ? false : refresh);
    }

    public static final void access$updateTagChangeCount(TemplateCache templateCache, Object response) {
        templateCache.updateTagChangeCount(response);
    }

    public static final PagedResult access$parseClassifyPage(TemplateCache templateCache, Object response) {
        return templateCache.parseClassifyPage(response);
    }

    public static final PagedResult access$parseTags(TemplateCache templateCache, Object response, boolean saveChangeCounts) {
        return templateCache.parseTags(response, saveChangeCounts);
    }

    /**
     * Looks the database up through the application instance on every call, so any DAO user can
     * trigger database opening; loadDefault relies on that.
     */
    public final TemplateUseDao getTemplateUseDao() {
        return TemplateDatabase.companion.getDatabase(CameraApp.Companion.getInstance()).getTemplateDao();
    }

    /**
     * Joins host and path with exactly one slash when the host lacks a trailing one: "base/" + "x"
     * and "base" + "x" both give "base/x". A path starting with "/" is not trimmed.
     */
    public final String buildUrl(String str) {
        String separator;
        String cutoutHost = HostUrls.getCutStoreHost();
        if (StringsKt.endsWith(cutoutHost, "/", false)) {
            separator = "";
        } else {
            separator = "/";
        }
        return cutoutHost + separator + str;
    }

    /**
     * Same joining rule as buildUrl, but against the collect host used by updateCollect.
     */
    public final String buildCollectUrl(String str) {
        String separator;
        String collectHost = HostUrls.getCollectHost();
        if (StringsKt.endsWith(collectHost, "/", false)) {
            separator = "";
        } else {
            separator = "/";
        }
        return collectHost + separator + str;
    }

    /**
     * Returns an empty PagedResult with no items set when response is not a JSONArray. Each object
     * element becomes a TagInfo, and missing fields fall back to optInt 0 and optString "".
     * Non-object elements are skipped.
     */
    public final PagedResult<TagInfo> parseTags(Object response, boolean saveChangeCounts) {
        PagedResult<TagInfo> pagedResult = new PagedResult<>();
        if (response instanceof JSONArray) {
            ArrayList arrayList = new ArrayList();
            JSONArray jSONArray = (JSONArray) response;
            int length = jSONArray.length();
            SparseIntArray sparseIntArray = null;
            // The count map exists only when counts are to be saved, so the cache reload path
            // (saveChangeCounts false) never touches preferences.
            if (saveChangeCounts) {
                sparseIntArray = new SparseIntArray();
            }
            SparseIntArray sparseIntArray2 = sparseIntArray;
            int i = 0;
            if (length > 0) {
                do {
                    int index = i;
                    i++;
                    JSONObject optJSONObject = jSONArray.optJSONObject(index);
                    if (optJSONObject != null) {
                        int optInt = optJSONObject.optInt("tagId");
                        String optString = optJSONObject.optString("name");
                        int optInt2 = optJSONObject.optInt("numberOfChanges");
                        arrayList.add(new TagInfo(optInt, optString, optInt2, false, 8, null));
                        if (saveChangeCounts) {
                            // Only positive counts are kept. Example: tags {id 3, 5 changes} and
                            // {id 7, 0 changes} put only 3→5 into the map.
                            if (optInt2 > 0) {
                                if (sparseIntArray2 != null) {
                                    sparseIntArray2.put(optInt, optInt2);
                                }
                            }
                        }
                    }
                } while (i < length);
            }
            // Saving is skipped when no tag had a positive count, so an all-zero response leaves
            // the stored counts as they were.
            if (sparseIntArray2 != null && sparseIntArray2.size() > 0) {
                saveTagChangeCounts(sparseIntArray2);
            }
            pagedResult.setItems(arrayList);
        }
        return pagedResult;
    }

    /**
     * Caches the whole classify response under an MD5 key built from the classify path plus str;
     * requestClassify rebuilds the same key to read it back. Nothing is written when classifyList
     * is missing or empty, so an empty reply never replaces a good cache.
     */
    public final void saveClassify(JSONObject jSONObject, String str) {
        JSONArray optJSONArray = jSONObject.optJSONArray("classifyList");
        int i = 0;
        if (optJSONArray != null) {
            i = optJSONArray.length();
        }
        if (i > 0) {
            String keySource = "cut/v4/cutout/template/classify" + str;
            byte[] bytes = keySource.getBytes(Charsets.UTF_8);
            DiskCache.getInstance(AppContextHolder.getContext()).put(Md5Utils.getDataMd5(bytes), jSONObject.toString());
            // The "temp_" + str timestamp is written after the payload and is what isCacheFresh
            // reads; both keys must keep the same str.
            getPrefs().edit().putLong("temp_" + str, System.currentTimeMillis()).apply();
        }
    }

    /**
     * Parses a saved tag feed. Unlike parseTemplatePage it uses optJSONObject, so malformed
     * elements are skipped, not thrown on, and it does not read total, nextFrom or isEnd itself
     * but passes the whole object to fill.
     */
    public final PagedResult<StickerMaterial> parseCachedTemplates(Object response) {
        PagedResult<StickerMaterial> pagedResult = new PagedResult<>();
        if (response instanceof JSONObject) {
            JSONObject jSONObject = (JSONObject) response;
            JSONArray optJSONArray = jSONObject.optJSONArray("templateList");
            ArrayList arrayList = new ArrayList();
            int i = 0;
            if (optJSONArray == null) {
                i = 0;
            } else {
                i = optJSONArray.length();
            }
            if (i > 0) {
                int next = 0;
                do {
                    int index = next;
                    next++;
                    JSONObject optJSONObject = optJSONArray == null ? (JSONObject) null : optJSONArray.optJSONObject(index);
                    if (optJSONObject != null) {
                        JSONObject optJSONObject2 = optJSONObject.optJSONObject("classify");
                        // Templates without a classify object get id 0 and an empty name, and are
                        // still kept.
                        int optInt = optJSONObject2 == null ? 0 : optJSONObject2.optInt("id");
                        String str = "";
                        if (optJSONObject2 != null) {
                            String optString = optJSONObject2.optString("name");
                            if (optString != null) {
                                str = optString;
                            }
                        }
                        arrayList.add(new StickerMaterial(optJSONObject, optInt, str));
                    }
                } while (next < i);
            }
            pagedResult.fill(arrayList, jSONObject);
        }
        return pagedResult;
    }

    /**
     * Writes the list to an internal file whose name ends with the classify id, e.g. classifyId 5
     * gives "template_cache_file_new.json5" and timestamp key "get_data_time_new5". An empty or
     * missing templateList writes neither.
     */
    public final void saveTemplateList(JSONObject jSONObject, long classifyId) {
        JSONArray optJSONArray = jSONObject.optJSONArray("templateList");
        int i = 0;
        if (optJSONArray != null) {
            i = optJSONArray.length();
        }
        if (i > 0) {
            FileUtils.writeText(AppContextHolder.getContext(), jSONObject.toString(), "template_cache_file_new.json" + classifyId);
            getPrefs().edit().putLong("get_data_time_new" + classifyId, System.currentTimeMillis()).apply();
        }
    }

    public final void clearAllDataTime() {
        // Stores 0 as the "get_all_data_time" stamp; any age check against it then measures from
        // 0.
        getPrefs().edit().putLong("get_all_data_time", 0L).apply();
    }

    public final void clearUseRecords() {
        getTemplateUseDao().deleteAll();
    }

    public final void removeUseRecord(String templateId) {
        getTemplateUseDao().deleteById(templateId);
    }

    /**
     * A bare Integer response is stored under tag key -1, next to per-tag counts from parseTags;
     * any other response type is ignored.
     */
    public final void updateTagChangeCount(Object response) {
        if (response instanceof Integer) {
            SparseIntArray sparseIntArray = new SparseIntArray();
            sparseIntArray.put(-1, ((Number) response).intValue());
            saveTagChangeCounts(sparseIntArray);
        }
    }

    /**
     * The tag list file and its timestamp are written only for a non-empty array, so
     * loadTagListFromCache can still return the last non-empty list.
     */
    public final void saveTagList(JSONArray jSONArray) {
        if (jSONArray.length() > 0) {
            FileUtils.writeText(AppContextHolder.getContext(), jSONArray.toString(), "tag_list_cache_file.json");
            getPrefs().edit().putLong("get_tag_list_time", System.currentTimeMillis()).apply();
        }
    }

    /**
     * Returns null for a missing or blank file without deleting it. If the text is not a valid
     * JSON array the file is deleted so the next call does not fail again, and null is returned.
     * Cached tags are parsed with saveChangeCounts false, so reloading does not rewrite counts.
     */
    public final PagedResult<TagInfo> loadTagListFromCache() {
        PagedResult<TagInfo> pagedResult;
        String readText = FileUtils.readText(AppContextHolder.getContext(), "tag_list_cache_file.json", 10485760L);
        try {
            boolean blank = false;
            if (readText == null || StringsKt.isBlank(readText)) {
                blank = true;
            }
            if (!blank) {
                pagedResult = parseTags(new JSONArray(readText), false);
                return pagedResult;
            }
        } catch (Exception unused) {
            FileUtils.deleteInternalFile(AppContextHolder.getContext(), "tag_list_cache_file.json");
        }
        return null;
    }

    public final SharedPreferences getPrefs() {
        return (SharedPreferences) prefsLazy.getValue();
    }

    /**
     * Unlike the cache parsers, this one uses getJSONObject and getLong("nextFrom"). A non-object
     * element or a missing nextFrom throws a JSONException, which is rethrown unchecked instead of
     * giving a partial page.
     */
    public final PagedResult<Record> parseClassifyPage(Object response) {
        try {
            PagedResult<Record> pagedResult = new PagedResult<>();
            if (response instanceof JSONObject) {
                JSONObject jSONObject = (JSONObject) response;
                JSONArray optJSONArray = jSONObject.optJSONArray("classifyList");
                ArrayList arrayList = new ArrayList();
                boolean end = false;
                int i = 0;
                if (optJSONArray == null) {
                    i = 0;
                } else {
                    i = optJSONArray.length();
                }
                if (i > 0) {
                    int index = 0;
                    while (true) {
                        int next = index + 1;
                        JSONObject optJSONObject = optJSONArray == null ? (JSONObject) null : optJSONArray.getJSONObject(index);
                        if (optJSONObject != null) {
                            Record parseCategory = parseCategory(optJSONObject);
                            Collection templates = parseCategory.getStickers();
                            // A category whose sticker list is null or empty is dropped from the
                            // page, though total still comes from the server's own field.
                            if ((templates == null || templates.isEmpty() ? 1 : 0) == 0) {
                                arrayList.add(parseCategory);
                            }
                        }
                        if (next >= i) {
                            break;
                        }
                        index = next;
                    }
                }
                pagedResult.setItems(arrayList);
                pagedResult.setTotal(jSONObject.optInt("total"));
                pagedResult.setNextFrom(jSONObject.getLong("nextFrom"));
                // isEnd must be exactly 1 to mark the last page; absent or any other value leaves
                // end false.
                if (jSONObject.optInt("isEnd") == 1) {
                    end = true;
                }
                pagedResult.setEnd(end);
            }
            return pagedResult;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Same paging fields and throwing rules as parseClassifyPage. Each template goes through
     * parseTemplate, so a template without its own classify inherits the requested classifyId.
     */
    public final PagedResult<StickerMaterial> parseTemplatePage(Object response, long classifyId) {
        try {
            PagedResult<StickerMaterial> pagedResult = new PagedResult<>();
            if (response instanceof JSONObject) {
                JSONObject jSONObject = (JSONObject) response;
                JSONArray optJSONArray = jSONObject.optJSONArray("templateList");
                ArrayList arrayList = new ArrayList();
                boolean end = false;
                int i = 0;
                if (optJSONArray == null) {
                    i = 0;
                } else {
                    i = optJSONArray.length();
                }
                if (i > 0) {
                    int index = 0;
                    while (true) {
                        int next = index + 1;
                        JSONObject optJSONObject = optJSONArray == null ? (JSONObject) null : optJSONArray.getJSONObject(index);
                        if (optJSONObject != null) {
                            arrayList.add(parseTemplate(optJSONObject, classifyId));
                        }
                        if (next >= i) {
                            break;
                        }
                        index = next;
                    }
                }
                pagedResult.setItems(arrayList);
                pagedResult.setTotal(jSONObject.optInt("total"));
                pagedResult.setNextFrom(jSONObject.getLong("nextFrom"));
                if (jSONObject.optInt("isEnd") == 1) {
                    end = true;
                }
                pagedResult.setEnd(end);
            }
            return pagedResult;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Differs from parseTemplatePage in that templates lacking a classify object are dropped, not
     * given a fallback id.
     */
    public final PagedResult<StickerMaterial> parseClassifiedTemplates(Object response) {
        try {
            PagedResult<StickerMaterial> pagedResult = new PagedResult<>();
            if (response instanceof JSONObject) {
                JSONObject jSONObject = (JSONObject) response;
                JSONArray optJSONArray = jSONObject.optJSONArray("templateList");
                ArrayList arrayList = new ArrayList();
                boolean end = false;
                int i = 0;
                if (optJSONArray == null) {
                    i = 0;
                } else {
                    i = optJSONArray.length();
                }
                if (i > 0) {
                    int index = 0;
                    while (true) {
                        int next = index + 1;
                        JSONObject optJSONObject = optJSONArray == null ? (JSONObject) null : optJSONArray.getJSONObject(index);
                        if (optJSONObject != null) {
                            JSONObject optJSONObject2 = optJSONObject.optJSONObject("classify");
                            if (optJSONObject2 != null) {
                                String optString = optJSONObject2.optString("name");
                                int optInt = optJSONObject2.optInt("id");
                                arrayList.add(new StickerMaterial(optJSONObject, optInt, optString));
                            }
                        }
                        if (next >= i) {
                            break;
                        }
                        index = next;
                    }
                }
                pagedResult.setItems(arrayList);
                pagedResult.setTotal(jSONObject.optInt("total"));
                pagedResult.setNextFrom(jSONObject.getLong("nextFrom"));
                if (jSONObject.optInt("isEnd") == 1) {
                    end = true;
                }
                pagedResult.setEnd(end);
            }
            return pagedResult;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Opens the use-record store before the recent list is read (the history presenter runs this
     * first, off the main thread; a guess: nothing else in the tree says what it loads).
     */
    public final void loadDefault() {
        getTemplateUseDao();
    }

    /**
     * Reads recent records with the DAO's default limit (mask 1 replaces the first argument) and
     * keeps, in DAO order, only those that isTemplateZipExists accepts.
     */
    public final List<TemplateUseRecord> getRecentTemplates() {
        Iterable recent = TemplateUseDao.DefaultImpls.getRecent$default(getTemplateUseDao(), 0, 1, null);
        ArrayList arrayList = new ArrayList();
        for (Object next : recent) {
            if (INSTANCE.isTemplateZipExists(((TemplateUseRecord) next).getTemplateId())) {
                arrayList.add(next);
            }
        }
        arrayList.size();
        return arrayList;
    }

    /**
     * Returns false when no directory resolves for the id; a null id is resolved as "". A numeric
     * id is cut to an int, e.g. "100001" passes at once, while "12.7" becomes 12 and falls through
     * to the file check. Non-numeric ids throw NumberFormatException inside parsing and also end
     * at the file check.
     */
    public final boolean isTemplateZipExists(String str) {
        String dir = TemplatePaths.INSTANCE.resolveDir(str == null ? "" : str);
        if (dir == null) {
            return false;
        }
        try {
            Integer num = null;
            if (str != null) {
                num = Integer.valueOf((int) Float.valueOf(Float.parseFloat(str)).floatValue());
            }
            // Ids from 100000 up count as available without a local zip
            if (num != null && num.intValue() >= 100000) {
                return true;
            }
        } catch (Exception unused) {
            return new File(dir, "template.zip").exists();
        }
        return new File(dir, "template.zip").exists();
    }

    /**
     * The classifyId fallback is narrowed to int, so ids beyond the int range wrap.
     */
    public final StickerMaterial parseTemplate(JSONObject jSONObject, long classifyId) {
        JSONObject optJSONObject = jSONObject.optJSONObject("classify");
        if (optJSONObject == null) {
            return new StickerMaterial(jSONObject, (int) classifyId, "");
        }
        int optInt = optJSONObject.optInt("id");
        String optString = optJSONObject.optString("name");
        return new StickerMaterial(jSONObject, optInt, optString);
    }

    /**
     * Every element of "templates" gets the category's id (narrowed to int) and name. A missing
     * "templates" array becomes an ApiException, and a non-object element becomes a JSONException;
     * both leave through sneakyThrow and abort the whole page parse.
     */
    public final Record parseCategory(JSONObject jSONObject) {
        try {
            ArrayList arrayList = new ArrayList();
            long optLong = jSONObject.optLong("classifyId");
            String optString = jSONObject.optString("classifyName");
            JSONArray optJSONArray = jSONObject.optJSONArray("templates");
            if (optJSONArray != null) {
                int i = 0;
                int length = optJSONArray.length();
                if (length > 0) {
                    while (true) {
                        int next = i + 1;
                        JSONObject jSONObject2 = optJSONArray.getJSONObject(i);
                        arrayList.add(new StickerMaterial(jSONObject2, (int) optLong, optString));
                        if (next >= length) {
                            break;
                        }
                        i = next;
                    }
                }
                return new Record(optLong, optString, arrayList, 0, 0, 24, null);
            }
            throw new ApiException("templates key not exist");
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Merges new counts into the stored ones, and new values replace old ones for the same tag id.
     * The whole map is then rewritten in ascending key order. Example: stored {3:5}, new {-1:2,
     * 3:1} gives "-1:2|3:1|".
     */
    public final void saveTagChangeCounts(SparseIntArray sparseIntArray) {
        SparseIntArray tagChangeCounts = getTagChangeCounts();
        if (tagChangeCounts == null) {
            tagChangeCounts = new SparseIntArray();
        }
        SparseIntArrayKt.putAll(tagChangeCounts, sparseIntArray);
        StringBuffer stringBuffer = new StringBuffer();
        int i = 0;
        int size = tagChangeCounts.size();
        if (size > 0) {
            while (true) {
                int next = i + 1;
                int keyAt = tagChangeCounts.keyAt(i);
                int valueAt = tagChangeCounts.valueAt(i);
                stringBuffer.append(keyAt);
                stringBuffer.append(":");
                stringBuffer.append(valueAt);
                stringBuffer.append("|");
                if (next >= size) {
                    break;
                }
                i = next;
            }
        }
        getPrefs().edit().putString("get_tag_list_changes_count", stringBuffer.toString()).apply();
    }

    /**
     * Returns null when nothing is stored or when any entry fails integer parsing, which drops
     * every count, not just the bad entry. The trailing "|" leaves an empty last piece whose ":"
     * split has one part, so the size check skips it; entries with count 0 or less are also left
     * out.
     */
    public final SparseIntArray getTagChangeCounts() {
        String string = getPrefs().getString("get_tag_list_changes_count", "");
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        SparseIntArray sparseIntArray = new SparseIntArray();
        try {
            Iterable split$default = string == null ? null : StringsKt.split((CharSequence) string, new String[]{"|"}, false, 0);
            if (split$default != null) {
                Iterator it = split$default.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    List split$default2 = StringsKt.split((CharSequence) str, new String[]{":"}, false, 0);
                    if (split$default2.size() >= 2) {
                        int parseInt = Integer.parseInt((String) split$default2.get(0));
                        int parseInt2 = Integer.parseInt((String) split$default2.get(1));
                        if (parseInt2 > 0) {
                            sparseIntArray.put(parseInt, parseInt2);
                        }
                    }
                }
            }
            return sparseIntArray;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only the first page (startFrom 0) of a recently saved tag feed is read locally; later pages
     * always go to the network. When the timestamp is recent but the file is missing, blank or
     * unparseable, loadTagTemplates returns null and that null is returned as is.
     */
    public final PagedResult<StickerMaterial> getTemplates(long startFrom, int num, int tagType) {
        try {
            if (isTagRecent(tagType) && startFrom == 0) {
                return loadTagTemplates(tagType);
            }
            return requestTemplateTags(startFrom, num, tagType);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Parse errors are swallowed and leave the result null; the file is not deleted, unlike the
     * tag list cache.
     */
    public final PagedResult<StickerMaterial> loadTagTemplates(int tagType) {
        PagedResult<StickerMaterial> pagedResult = null;
        boolean blank = false;
        String format = String.format("tag_new_cache_file_%s.json", Arrays.copyOf(new Object[]{String.valueOf(tagType)}, 1));
        String readText = FileUtils.readText(AppContextHolder.getContext(), format, 10485760L);
        try {
            if (readText == null || StringsKt.isBlank(readText)) {
                blank = true;
            }
            if (!blank) {
                pagedResult = parseCachedTemplates(new JSONObject(readText));
            }
        } catch (Exception unused) {
        }
        return pagedResult;
    }

    public final boolean isTagRecent(int tagType) {
        String format = String.format("get_tag_new_time_%s", Arrays.copyOf(new Object[]{String.valueOf(tagType)}, 1));
        // Age is compared in milliseconds: getCacheHours(1) hours times 3,600,000. If it returns
        // 2, a stamp written 1.5 hours ago (5,400,000 ms) counts as recent, one 3 hours ago does
        // not. A missing stamp reads 0 and so is never recent.
        if (System.currentTimeMillis() - getPrefs().getLong(format, 0L) < CacheConfig.getCacheHours(1) * 60 * 1000 * 60) {
            return true;
        }
        return false;
    }

    /**
     * File and timestamp names both embed tagType, so each feed has its own cache, e.g. tagType -1
     * gives "tag_new_cache_file_-1.json" and "get_tag_new_time_-1".
     */
    public final void saveTagNewCache(JSONObject jSONObject, int tagType) {
        JSONArray optJSONArray = jSONObject.optJSONArray("templateList");
        int count = 0;
        if (optJSONArray != null) {
            count = optJSONArray.length();
        }
        String format = String.format("tag_new_cache_file_%s.json", Arrays.copyOf(new Object[]{String.valueOf(tagType)}, 1));
        if (count > 0) {
            FileUtils.writeText(AppContextHolder.getContext(), jSONObject.toString(), format);
            String format2 = String.format("get_tag_new_time_%s", Arrays.copyOf(new Object[]{String.valueOf(tagType)}, 1));
            getPrefs().edit().putLong(format2, System.currentTimeMillis()).apply();
        }
    }

    /**
     * Posts to the add path when add is true and to the clear path otherwise; the response
     * handler's result is returned as an Object.
     */
    public final Object updateCollect(int bizType, int bizId, boolean add) {
        try {
            return HttpRequester.postJson(add ? buildCollectUrl("v1/collect/add") : buildCollectUrl("v1/collect/clear"),
                    new CollectParamsFunction(bizType, bizId), CollectResponsePassThrough.INSTANCE);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final PagedResult<TagInfo> requestTagList() throws ApiException {
        return HttpRequester.postJson(buildUrl("cut/v4/cutout/template/tagList"), TagListParamsFunction.INSTANCE, TagListResponseParser.INSTANCE);
    }

    public final PagedResult<StickerMaterial> requestTemplatePage(long startFrom, int num) throws ApiException {
        return HttpRequester.postJson(buildUrl("cut/v4/cutout/template/page"), new TemplatePageParamsFunction(num, startFrom), TemplatePageResponseParser.INSTANCE);
    }

    /**
     * tagType -1 selects the latest endpoint and any other value the typeList endpoint. The parser
     * is given startFrom and tagType, which the paging and per-tag cache need.
     */
    public final PagedResult<StickerMaterial> requestTemplateTags(long startFrom, int num, int tagType) throws ApiException {
        String str;
        if (tagType == -1) {
            str = buildUrl("cut/v4/cutout/template/tag/latest");
        } else {
            str = buildUrl("cut/v4/cutout/template/tag/typeList");
        }
        return HttpRequester.postJson(str, new TagTemplatesParamsFunction(num, startFrom, tagType), new TagTemplatesResponseParser(startFrom, tagType));
    }

    /**
     * The event is posted only after insert returns, so listeners that reload the recent list see
     * the new record.
     */
    public final void saveUseRecord(TemplateUseRecord record) {
        getTemplateUseDao().insert(record);
        EventBusUtils.post(new EventBusUtils.Event<>(3));
    }

    /**
     * refresh and classifyId are handed to the response parser, not the request parameters.
     */
    public final PagedResult<StickerMaterial> requestTemplateList(long classifyId, long startFrom, int num, boolean refresh) throws ApiException {
        return HttpRequester.postJson(buildUrl("cut/v4/cutout/template/list"), new TemplateListParamsFunction(classifyId, num, startFrom),
                new TemplateListResponseParser(refresh, classifyId));
    }

    /**
     * Served from the disk cache only when the timestamp for this id is recent and the cached text
     * is non-blank; otherwise a network request is made. Cached text that is not valid JSON throws
     * instead of falling back to the network.
     */
    public final PagedResult<Record> requestClassify(String templateId) throws ApiException {
        try {
            if (isCacheFresh(templateId)) {
                // Must build the key exactly as saveClassify does, or fresh entries would never be
                // found.
                String keySource = "cut/v4/cutout/template/classify" + templateId;
                byte[] bytes = keySource.getBytes(Charsets.UTF_8);
                String key = Md5Utils.getDataMd5(bytes);
                String cached = DiskCache.getInstance(AppContextHolder.getContext()).get(key);
                boolean blank = false;
                if (cached == null || StringsKt.isBlank(cached)) {
                    blank = true;
                }
                if (!blank) {
                    return parseClassifyPage(new JSONObject(cached));
                }
            }
            return HttpRequester.postJson(buildUrl("cut/v4/cutout/template/classify"),
                    new ClassifyParamsFunction(templateId), new ClassifyResponseParser(templateId));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final boolean isCacheFresh(String str) {
        SharedPreferences prefs = getPrefs();
        // Same hour-to-millisecond rule as isTagRecent, but keyed by "temp_" + str, the stamp
        // saveClassify writes.
        if (System.currentTimeMillis() - prefs.getLong("temp_" + str, 0L) < CacheConfig.getCacheHours(1) * 60 * 1000 * 60) {
            return true;
        }
        return false;
    }

    /**
     * The request's outcome is handled by UnreadNumResponseHandler and nothing is returned to the
     * caller.
     */
    public final void requestLatestUnreadNum() throws ApiException {
        HttpRequester.postJson(buildUrl("cut/v4/cutout/template/getCutoutLatestUnreadNum"), UnreadNumParamsFunction.INSTANCE,
                UnreadNumResponseHandler.INSTANCE);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the inferred type variable is unchecked and erased, so the original
        // throwable propagates unchanged; callers write "throw sneakyThrow(th)" only to satisfy
        // the compiler.
        throw (T) thrown;
    }
}
