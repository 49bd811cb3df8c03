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
import app.common.util.core.tools.AdSettings;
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
    public static final TemplateCache INSTANCE = new TemplateCache();

    public static final Lazy prefsLazy = LazyKt.lazy(TemplatePrefsSupplier.INSTANCE);

    public static final PagedResult access$parseTemplatePage(TemplateCache templateCache, Object obj, long j) {
        return templateCache.parseTemplatePage(obj, j);
    }

    public static final void access$saveClassify(TemplateCache templateCache, JSONObject jSONObject, String str) {
        templateCache.saveClassify(jSONObject, str);
    }

    public static final void access$saveTagNewCache(TemplateCache templateCache, JSONObject jSONObject, int i) {
        templateCache.saveTagNewCache(jSONObject, i);
    }

    public static final PagedResult access$parseCachedTemplates(TemplateCache templateCache, Object obj) {
        return templateCache.parseCachedTemplates(obj);
    }

    public static final void access$saveTemplateList(TemplateCache templateCache, JSONObject jSONObject, long j) {
        templateCache.saveTemplateList(jSONObject, j);
    }

    public static final void access$saveTagList(TemplateCache templateCache, JSONArray jSONArray) {
        templateCache.saveTagList(jSONArray);
    }

    public static PagedResult parseTags$default(TemplateCache templateCache, Object obj, boolean z, int i, Object obj2) {
        return templateCache.parseTags(obj, (i & 2) != 0 ? false : z);
    }

    public static PagedResult requestTemplateTags$default(TemplateCache templateCache, long j, int i, int i2, int i3,
            Object obj) throws ApiException {
        return templateCache.requestTemplateTags((i3 & 1) != 0 ? 0L : j, (i3 & 2) != 0 ? 15 : i, (i3 & 4) != 0 ? -1 : i2);
    }

    public static final PagedResult access$parseClassifiedTemplates(TemplateCache templateCache, Object obj) {
        return templateCache.parseClassifiedTemplates(obj);
    }

    public static PagedResult getTemplates$default(TemplateCache templateCache, long j, int i, int i2, int i3, Object obj) {
        return templateCache.getTemplates((i3 & 1) != 0 ? 0L : j, (i3 & 2) != 0 ? 15 : i, (i3 & 4) != 0 ? -1 : i2);
    }

    public static PagedResult requestTemplatePage$default(TemplateCache templateCache, long j, int i, int i2, Object obj)
            throws ApiException {
        return templateCache.requestTemplatePage((i2 & 1) != 0 ? 0L : j, (i2 & 2) != 0 ? 20 : i);
    }

    public static PagedResult requestTemplateList$default(TemplateCache templateCache, long j, long j2, int i, boolean z,
            int i2, Object obj) throws ApiException {
        return templateCache.requestTemplateList(j, (i2 & 2) != 0 ? 0L : j2, (i2 & 4) != 0 ? -1 : i, (i2 & 8) != 0 ? false : z);
    }

    public static final void access$updateTagChangeCount(TemplateCache templateCache, Object obj) {
        templateCache.updateTagChangeCount(obj);
    }

    public static final PagedResult access$parseClassifyPage(TemplateCache templateCache, Object obj) {
        return templateCache.parseClassifyPage(obj);
    }

    public static final PagedResult access$parseTags(TemplateCache templateCache, Object obj, boolean z) {
        return templateCache.parseTags(obj, z);
    }

    public final TemplateUseDao getTemplateUseDao() {
        return TemplateDatabase.companion.getDatabase(CameraApp.Companion.getInstance()).getTemplateDao();
    }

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

    public final String buildCollectUrl(String str) {
        String separator;
        String str2 = HostUrls.getCollectHost();
        if (StringsKt.endsWith(str2, "/", false)) {
            separator = "";
        } else {
            separator = "/";
        }
        return str2 + separator + str;
    }

    public final PagedResult<TagInfo> parseTags(Object obj, boolean z) {
        PagedResult<TagInfo> pagedResult = new PagedResult<>();
        if (obj instanceof JSONArray) {
            ArrayList arrayList = new ArrayList();
            JSONArray jSONArray = (JSONArray) obj;
            int length = jSONArray.length();
            SparseIntArray sparseIntArray = null;
            if (z) {
                sparseIntArray = new SparseIntArray();
            }
            SparseIntArray sparseIntArray2 = sparseIntArray;
            int i = 0;
            if (length > 0) {
                do {
                    int i2 = i;
                    i++;
                    JSONObject optJSONObject = jSONArray.optJSONObject(i2);
                    if (optJSONObject != null) {
                        int optInt = optJSONObject.optInt("tagId");
                        String optString = optJSONObject.optString("name");
                        int optInt2 = optJSONObject.optInt("numberOfChanges");
                        arrayList.add(new TagInfo(optInt, optString, optInt2, false, 8, null));
                        if (z) {
                            if (optInt2 > 0) {
                                if (sparseIntArray2 != null) {
                                    sparseIntArray2.put(optInt, optInt2);
                                }
                            }
                        }
                    }
                } while (i < length);
            }
            if (sparseIntArray2 != null && sparseIntArray2.size() > 0) {
                saveTagChangeCounts(sparseIntArray2);
            }
            pagedResult.setItems(arrayList);
        }
        return pagedResult;
    }

    public final void saveClassify(JSONObject jSONObject, String str) {
        JSONArray optJSONArray = jSONObject.optJSONArray("classifyList");
        int i = 0;
        if (optJSONArray != null) {
            i = optJSONArray.length();
        }
        if (i > 0) {
            String str2 = "cut/v4/cutout/template/classify" + str;
            byte[] bytes = str2.getBytes(Charsets.UTF_8);
            DiskCache.getInstance(AppContextHolder.getContext()).put(AdSettings.getDataMd5(bytes), jSONObject.toString());
            getPrefs().edit().putLong("temp_" + str, System.currentTimeMillis()).apply();
        }
    }

    public final PagedResult<StickerMaterial> parseCachedTemplates(Object obj) {
        PagedResult<StickerMaterial> pagedResult = new PagedResult<>();
        if (obj instanceof JSONObject) {
            JSONObject jSONObject = (JSONObject) obj;
            JSONArray optJSONArray = jSONObject.optJSONArray("templateList");
            ArrayList arrayList = new ArrayList();
            int i = 0;
            if (optJSONArray == null) {
                i = 0;
            } else {
                i = optJSONArray.length();
            }
            if (i > 0) {
                int i2 = 0;
                do {
                    int i3 = i2;
                    i2++;
                    JSONObject optJSONObject = optJSONArray == null ? (JSONObject) null : optJSONArray.optJSONObject(i3);
                    if (optJSONObject != null) {
                        JSONObject optJSONObject2 = optJSONObject.optJSONObject("classify");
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
                } while (i2 < i);
            }
            pagedResult.fill(arrayList, jSONObject);
        }
        return pagedResult;
    }

    public final void saveTemplateList(JSONObject jSONObject, long j) {
        JSONArray optJSONArray = jSONObject.optJSONArray("templateList");
        int i = 0;
        if (optJSONArray != null) {
            i = optJSONArray.length();
        }
        if (i > 0) {
            FileUtils.writeText(AppContextHolder.getContext(), jSONObject.toString(), "template_cache_file_new.json" + j);
            getPrefs().edit().putLong("get_data_time_new" + j, System.currentTimeMillis()).apply();
        }
    }

    public final void clearAllDataTime() {
        getPrefs().edit().putLong("get_all_data_time", 0L).apply();
    }

    public final void clearUseRecords() {
        getTemplateUseDao().deleteAll();
    }

    public final void removeUseRecord(String templateId) {
        getTemplateUseDao().deleteById(templateId);
    }

    public final void updateTagChangeCount(Object obj) {
        if (obj instanceof Integer) {
            SparseIntArray sparseIntArray = new SparseIntArray();
            sparseIntArray.put(-1, ((Number) obj).intValue());
            saveTagChangeCounts(sparseIntArray);
        }
    }

    public final void saveTagList(JSONArray jSONArray) {
        if (jSONArray.length() > 0) {
            FileUtils.writeText(AppContextHolder.getContext(), jSONArray.toString(), "tag_list_cache_file.json");
            getPrefs().edit().putLong("get_tag_list_time", System.currentTimeMillis()).apply();
        }
    }

    public final PagedResult<TagInfo> loadTagListFromCache() {
        PagedResult<TagInfo> pagedResult;
        String readText = FileUtils.readText(AppContextHolder.getContext(), "tag_list_cache_file.json", 10485760L);
        try {
            boolean z = false;
            if (readText == null || StringsKt.isBlank(readText)) {
                z = true;
            }
            if (!z) {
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

    public final PagedResult<Record> parseClassifyPage(Object obj) {
        try {
            PagedResult<Record> pagedResult = new PagedResult<>();
            if (obj instanceof JSONObject) {
                JSONObject jSONObject = (JSONObject) obj;
                JSONArray optJSONArray = jSONObject.optJSONArray("classifyList");
                ArrayList arrayList = new ArrayList();
                boolean z = false;
                int i = 0;
                if (optJSONArray == null) {
                    i = 0;
                } else {
                    i = optJSONArray.length();
                }
                if (i > 0) {
                    int i2 = 0;
                    while (true) {
                        int i3 = i2 + 1;
                        JSONObject optJSONObject = optJSONArray == null ? (JSONObject) null : optJSONArray.getJSONObject(i2);
                        if (optJSONObject != null) {
                            Record parseCategory = parseCategory(optJSONObject);
                            Collection templates = parseCategory.getStickers();
                            if ((templates == null || templates.isEmpty() ? 1 : 0) == 0) {
                                arrayList.add(parseCategory);
                            }
                        }
                        if (i3 >= i) {
                            break;
                        }
                        i2 = i3;
                    }
                }
                pagedResult.setItems(arrayList);
                pagedResult.setTotal(jSONObject.optInt("total"));
                pagedResult.setNextFrom(jSONObject.getLong("nextFrom"));
                if (jSONObject.optInt("isEnd") == 1) {
                    z = true;
                }
                pagedResult.setEnd(z);
            }
            return pagedResult;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final PagedResult<StickerMaterial> parseTemplatePage(Object obj, long j) {
        try {
            PagedResult<StickerMaterial> pagedResult = new PagedResult<>();
            if (obj instanceof JSONObject) {
                JSONObject jSONObject = (JSONObject) obj;
                JSONArray optJSONArray = jSONObject.optJSONArray("templateList");
                ArrayList arrayList = new ArrayList();
                boolean z = false;
                int i = 0;
                if (optJSONArray == null) {
                    i = 0;
                } else {
                    i = optJSONArray.length();
                }
                if (i > 0) {
                    int i2 = 0;
                    while (true) {
                        int i3 = i2 + 1;
                        JSONObject optJSONObject = optJSONArray == null ? (JSONObject) null : optJSONArray.getJSONObject(i2);
                        if (optJSONObject != null) {
                            arrayList.add(parseTemplate(optJSONObject, j));
                        }
                        if (i3 >= i) {
                            break;
                        }
                        i2 = i3;
                    }
                }
                pagedResult.setItems(arrayList);
                pagedResult.setTotal(jSONObject.optInt("total"));
                pagedResult.setNextFrom(jSONObject.getLong("nextFrom"));
                if (jSONObject.optInt("isEnd") == 1) {
                    z = true;
                }
                pagedResult.setEnd(z);
            }
            return pagedResult;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final PagedResult<StickerMaterial> parseClassifiedTemplates(Object obj) {
        try {
            PagedResult<StickerMaterial> pagedResult = new PagedResult<>();
            if (obj instanceof JSONObject) {
                JSONObject jSONObject = (JSONObject) obj;
                JSONArray optJSONArray = jSONObject.optJSONArray("templateList");
                ArrayList arrayList = new ArrayList();
                boolean z = false;
                int i = 0;
                if (optJSONArray == null) {
                    i = 0;
                } else {
                    i = optJSONArray.length();
                }
                if (i > 0) {
                    int i2 = 0;
                    while (true) {
                        int i3 = i2 + 1;
                        JSONObject optJSONObject = optJSONArray == null ? (JSONObject) null : optJSONArray.getJSONObject(i2);
                        if (optJSONObject != null) {
                            JSONObject optJSONObject2 = optJSONObject.optJSONObject("classify");
                            if (optJSONObject2 != null) {
                                String optString = optJSONObject2.optString("name");
                                int optInt = optJSONObject2.optInt("id");
                                arrayList.add(new StickerMaterial(optJSONObject, optInt, optString));
                            }
                        }
                        if (i3 >= i) {
                            break;
                        }
                        i2 = i3;
                    }
                }
                pagedResult.setItems(arrayList);
                pagedResult.setTotal(jSONObject.optInt("total"));
                pagedResult.setNextFrom(jSONObject.getLong("nextFrom"));
                if (jSONObject.optInt("isEnd") == 1) {
                    z = true;
                }
                pagedResult.setEnd(z);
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

    public final StickerMaterial parseTemplate(JSONObject jSONObject, long j) {
        JSONObject optJSONObject = jSONObject.optJSONObject("classify");
        if (optJSONObject == null) {
            return new StickerMaterial(jSONObject, (int) j, "");
        }
        int optInt = optJSONObject.optInt("id");
        String optString = optJSONObject.optString("name");
        return new StickerMaterial(jSONObject, optInt, optString);
    }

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
                        int i2 = i + 1;
                        JSONObject jSONObject2 = optJSONArray.getJSONObject(i);
                        arrayList.add(new StickerMaterial(jSONObject2, (int) optLong, optString));
                        if (i2 >= length) {
                            break;
                        }
                        i = i2;
                    }
                }
                return new Record(optLong, optString, arrayList, 0, 0, 24, null);
            }
            throw new ApiException("templates key not exist");
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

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
                int i2 = i + 1;
                int keyAt = tagChangeCounts.keyAt(i);
                int valueAt = tagChangeCounts.valueAt(i);
                stringBuffer.append(keyAt);
                stringBuffer.append(":");
                stringBuffer.append(valueAt);
                stringBuffer.append("|");
                if (i2 >= size) {
                    break;
                }
                i = i2;
            }
        }
        getPrefs().edit().putString("get_tag_list_changes_count", stringBuffer.toString()).apply();
    }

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
                            if (parseInt == -1) {
                                sparseIntArray.put(parseInt, parseInt2);
                            }
                        }
                    }
                }
            }
            return sparseIntArray;
        } catch (Exception e) {
            return null;
        }
    }

    public final PagedResult<StickerMaterial> getTemplates(long j, int i, int i2) {
        try {
            if (isTagRecent(i2) && j == 0) {
                return loadTagTemplates(i2);
            }
            return requestTemplateTags(j, i, i2);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final PagedResult<StickerMaterial> loadTagTemplates(int i) {
        PagedResult<StickerMaterial> pagedResult = null;
        boolean z = false;
        String format = String.format("tag_new_cache_file_%s.json", Arrays.copyOf(new Object[]{String.valueOf(i)}, 1));
        String readText = FileUtils.readText(AppContextHolder.getContext(), format, 10485760L);
        try {
            if (readText == null || StringsKt.isBlank(readText)) {
                z = true;
            }
            if (!z) {
                pagedResult = parseCachedTemplates(new JSONObject(readText));
            }
        } catch (Exception unused) {
        }
        return pagedResult;
    }

    public final boolean isTagRecent(int i) {
        String format = String.format("get_tag_new_time_%s", Arrays.copyOf(new Object[]{String.valueOf(i)}, 1));
        if (System.currentTimeMillis() - getPrefs().getLong(format, 0L) < CacheConfig.getCacheHours(1) * 60 * 1000 * 60) {
            return true;
        }
        return false;
    }

    public final void saveTagNewCache(JSONObject jSONObject, int i) {
        JSONArray optJSONArray = jSONObject.optJSONArray("templateList");
        int i2 = 0;
        if (optJSONArray != null) {
            i2 = optJSONArray.length();
        }
        String format = String.format("tag_new_cache_file_%s.json", Arrays.copyOf(new Object[]{String.valueOf(i)}, 1));
        if (i2 > 0) {
            FileUtils.writeText(AppContextHolder.getContext(), jSONObject.toString(), format);
            String format2 = String.format("get_tag_new_time_%s", Arrays.copyOf(new Object[]{String.valueOf(i)}, 1));
            getPrefs().edit().putLong(format2, System.currentTimeMillis()).apply();
        }
    }

    public final Object updateCollect(int i, int i2, boolean z) {
        try {
            return HttpRequester.postJson(z ? buildCollectUrl("v1/collect/add") : buildCollectUrl("v1/collect/clear"),
                    new CollectParamsFunction(i, i2), CollectResponsePassThrough.INSTANCE);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final PagedResult<TagInfo> requestTagList() throws ApiException {
        return HttpRequester.postJson(buildUrl("cut/v4/cutout/template/tagList"), TagListParamsFunction.INSTANCE, TagListResponseParser.INSTANCE);
    }

    public final PagedResult<StickerMaterial> requestTemplatePage(long j, int i) throws ApiException {
        return HttpRequester.postJson(buildUrl("cut/v4/cutout/template/page"), new TemplatePageParamsFunction(i, j), TemplatePageResponseParser.INSTANCE);
    }

    public final PagedResult<StickerMaterial> requestTemplateTags(long j, int i, int i2) throws ApiException {
        String str;
        if (i2 == -1) {
            str = buildUrl("cut/v4/cutout/template/tag/latest");
        } else {
            str = buildUrl("cut/v4/cutout/template/tag/typeList");
        }
        return HttpRequester.postJson(str, new TagTemplatesParamsFunction(i, j, i2), new TagTemplatesResponseParser(j, i2));
    }

    public final void saveUseRecord(TemplateUseRecord record) {
        getTemplateUseDao().insert(record);
        EventBusUtils.post(new EventBusUtils.Event<>(3));
    }

    public final PagedResult<StickerMaterial> requestTemplateList(long j, long j2, int i, boolean z) throws ApiException {
        return HttpRequester.postJson(buildUrl("cut/v4/cutout/template/list"), new TemplateListParamsFunction(j, i, j2),
                new TemplateListResponseParser(z, j));
    }

    public final PagedResult<Record> requestClassify(String templateId) throws ApiException {
        try {
            if (isCacheFresh(templateId)) {
                String str2 = "cut/v4/cutout/template/classify" + templateId;
                byte[] bytes = str2.getBytes(Charsets.UTF_8);
                String key = AdSettings.getDataMd5(bytes);
                String str3 = DiskCache.getInstance(AppContextHolder.getContext()).get(key);
                boolean z = false;
                if (str3 == null || StringsKt.isBlank(str3)) {
                    z = true;
                }
                if (!z) {
                    return parseClassifyPage(new JSONObject(str3));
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
        if (System.currentTimeMillis() - prefs.getLong("temp_" + str, 0L) < CacheConfig.getCacheHours(1) * 60 * 1000 * 60) {
            return true;
        }
        return false;
    }

    public final void requestLatestUnreadNum() throws ApiException {
        HttpRequester.postJson(buildUrl("cut/v4/cutout/template/getCutoutLatestUnreadNum"), UnreadNumParamsFunction.INSTANCE,
                UnreadNumResponseHandler.INSTANCE);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
