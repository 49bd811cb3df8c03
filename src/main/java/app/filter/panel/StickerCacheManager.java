/*
 * Keeps the server's sticker and effect lists in memory, on disk and in shared preferences, with
 * one ordered map from category name to items for each of ten EffectType values, and downloads and
 * unpacks single item archives. loadCategoryMap uses the stored fetch time to decide whether to
 * keep the in-memory map, refill it from the disk cache, or post a list request whose parameter
 * and result handlers are built with the type. storeJson turns a response object into map entries,
 * then writes the raw JSON to the cache file and stamps the fetch time. getKeyList reads a map's
 * category names and loads it first when it is empty. downloadSpiral, getCachePath, getImagePath
 * and extractArchive share one path scheme built by getZipPath, and every field is static, so all
 * callers share the same state.
 */
package app.filter.panel;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.hzy.lib7z.Z7Extractor;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.context.core.AppContextHolder;

import app.beauty.core.media.util.FileUtils;
import app.promo.ui.tab.host.HostUrls;
import app.material.download.MaterialDownloader;
import material.model.MaterialKind;
import app.feature.material.resource.ui.helper.MaterialDownloadPaths;
import app.net3.ApiException;
import app.net3.HttpRequester;
import app.permission2.AppPermissionHelper;
import app.config.remote.RemoteConfigFlags;
import app.settings.store.MaterialListConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import app.camera.ui.edit.filter.spiral.panel.ClassifyParamsLambda;
import app.camera.ui.edit.filter.spiral.panel.DownloadProgressListener;
import app.camera.ui.edit.filter.spiral.panel.ListRequestLambda;
import app.camera.ui.edit.filter.spiral.panel.UnzipCallback;
import app.editor.main.common.ui.panel.filter.TemplateDownloadListener;

import app.settings.store.AssetHelper;

public final class StickerCacheManager {
    /**
     * Created by downloadSpiral on its first use and then reused for every later storage
     * permission check.
     */
    public static AppPermissionHelper permissionUtils;
    /**
     * Built on the first getPrefs call; it holds one fetch time per type, under keys such as
     * "get_spiral_data_time" that storeJson writes and loadCategoryMap reads.
     */
    public static final Lazy prefsLazy;
    /**
     * Built only once, so the "Original" entry that storeJson puts at the head of the spiral and
     * effect maps is the same TemplateItem object on every refill.
     */
    public static final Lazy originalItem;
    /**
     * Built only once and shared by every refill of maskMap and by the copy that loadCategoryMap
     * returns for MASK.
     */
    public static final Lazy galleryItem;
    // Lifetime of the cached category lists in milliseconds.
    public static final int CACHE_EXPIRE_MS;

    /**
     * Each map holds category name to item list in insertion order, which is the order of
     * "classifyList" in the response, after any seed entry. storeJson refills a map and
     * loadCategoryMap reads it.
     */
    public static final LinkedHashMap<String, List<TemplateItem>> spiralMap;
    public static final LinkedHashMap<String, List<TemplateItem>> effectMap;
    public static final LinkedHashMap<String, List<TemplateItem>> maskMap;
    public static final LinkedHashMap<String, List<TemplateItem>> materialMap;
    public static final LinkedHashMap<String, List<TemplateItem>> multiMaterialMap;
    public static final LinkedHashMap<String, List<TemplateItem>> fusionYoungerMap;
    public static final LinkedHashMap<String, List<TemplateItem>> fusionOldMap;
    public static final LinkedHashMap<String, List<TemplateItem>> ageSetMap;
    /**
     * The only map keyed by the category's classifyId as text (for example "12") rather than by
     * its name.
     */
    public static final LinkedHashMap<String, List<TemplateItem>> magicMaterialMap;
    public static final LinkedHashMap<String, List<TemplateItem>> musicPictureMap;
    /**
     * Items whose download downloadSpiral has started, keyed by the hashCode of the item's key.
     * Two different keys with the same hash count as one item.
     */
    public static final SparseArray<TemplateItem> spiralsByHash;
    /**
     * Returned by getResourceId for MATERIAL_MAGIC and for any unlisted type. It starts as "" and
     * changes only through setCurrentId.
     */
    public static String currentId;
    /**
     * Every method works on static state, so this instance and any other would see the same maps.
     */
    public static final StickerCacheManager INSTANCE = new StickerCacheManager();

    /**
     * Gives the same path as getCachePath(url, true): the download directory, a separator, the
     * base name and ".png". For "a/b/abc.7z" that is "<dir>/abc.png".
     */
    public static final String getImagePath(String url) {
        return INSTANCE.getZipPath(url) + ".png";
    }

    public final SharedPreferences getPrefs() {
        return (SharedPreferences)prefsLazy.getValue();
    }

    public final TemplateItem getOriginalItem() {
        return (TemplateItem)originalItem.getValue();
    }

    public final TemplateItem getGalleryItem() {
        return (TemplateItem)galleryItem.getValue();
    }

    /**
     * Rebuilds the resourceType's map from a JSONObject response. It clears the map, seeds the
     * "Original" or "Gallery" entry, and adds one entry for each category that has a "stickers"
     * array. The cache file and fetch time are written only when classifyList has at least one
     * element.
     */
    public final void storeJson(Object json, EffectType resourceType) {
        try {
            // Any other kind of object, such as a raw String, leaves the maps, the cache file and
            // the time as they were.
            if (json instanceof JSONObject) {
                // Seeds go in first, so they stay at the head of the LinkedHashMap. A server
                // category also named "Original" replaces the seed list but keeps the first
                // position.
                switch (resourceType) {
                    case SPIRAL:
                        spiralMap.clear();
                        spiralMap.put("Original", CollectionsKt.listOf(this.getOriginalItem()));
                        break;
                    case EFFECTS:
                        effectMap.clear();
                        effectMap.put("Original", CollectionsKt.listOf(this.getOriginalItem()));
                        break;
                    case MASK:
                        maskMap.clear();
                        // Gallery is seeded only while the flag is on. loadCategoryMap later adds
                        // or drops it when the flag and the map disagree.
                        if (MaterialListConfig.isGalleryEnabled()) {
                            maskMap.put("Gallery", CollectionsKt.listOf(this.getGalleryItem()));
                        }
                        break;
                    case MATERIAL:
                        materialMap.clear();
                        break;
                    case MUTIL_MATERIAL:
                        multiMaterialMap.clear();
                        break;
                    case FUSION_OLD:
                        fusionOldMap.clear();
                        break;
                    case FUSION_YOUNGER:
                        fusionYoungerMap.clear();
                        break;
                    case AGE_SET:
                        ageSetMap.clear();
                        break;
                    case MATERIAL_MAGIC:
                        magicMaterialMap.clear();
                        break;
                    case MUSIC_PICTURE:
                        musicPictureMap.clear();
                        break;
                    default:
                        break;
                }

                // When "classifyList" is absent, the method returns after the clear above. The map
                // then holds only its seed entry, if it has one, and nothing is written to disk or
                // to preferences.
                JSONArray classifyList = ((JSONObject)json).optJSONArray("classifyList");
                Integer count;
                if (classifyList == null) {
                    count = null;
                } else {
                    count = classifyList.length();
                }

                if (count == null) {
                    return;
                }

                int classifyNum = count;
                // Visits indexes 0 through classifyNum - 1. An empty array skips both the loop and
                // the cache write below, so the previous cache file and time stay in place.
                if (classifyNum > 0) {
                    int index = 0;

                    while(true) {
                        int next = index + 1;
                        // getJSONObject throws if an element is not an object. The error leaves
                        // through rethrow, and the map stays partly filled.
                        JSONObject categoryObj = classifyList.getJSONObject(index);

                        int classifyId = categoryObj.optInt("classifyId");
                        String classifyName = categoryObj.optString("classifyName");
                        if (classifyName == null) {
                            classifyName = "";
                        }

                        // A category without a "stickers" array gets no entry at all. An empty
                        // "stickers" array still gets an entry, holding an empty list.
                        JSONArray stickerArray = categoryObj.optJSONArray("stickers");
                        if (stickerArray != null) {
                            int stickerNum = stickerArray.length();
                            // Every item in the category receives the category's "describe" text.
                            // Each item also carries the category id, name and resource type
                            // through its constructor.
                            String desc = categoryObj.optString("describe");
                            List list = (List)(new ArrayList());
                            Iterator stickerIndices = ((Iterable)RangesKt.until(0, stickerNum)).iterator();

                            int it;
                            while(stickerIndices.hasNext()) {
                                it = ((IntIterator)stickerIndices).nextInt();
                                JSONObject stickerObj = stickerArray.getJSONObject(it);
                                TemplateItem materialBean = new TemplateItem(stickerObj, classifyId, classifyName, resourceType);
                                materialBean.setDes(desc);
                                Unit unit = Unit.INSTANCE;
                                list.add(materialBean);
                            }

                            Map categoryMap;
                            // Calling put with a name already present replaces its list but keeps
                            // the name's first position. Two categories with the same name end as
                            // one entry that holds the later list.
                            switch (resourceType) {
                                case SPIRAL:
                                    categoryMap = (Map)spiralMap;
                                    categoryMap.put(classifyName, list);
                                    break;
                                case EFFECTS:
                                    categoryMap = (Map)effectMap;
                                    categoryMap.put(classifyName, list);
                                    break;
                                case MASK:
                                    categoryMap = (Map)maskMap;
                                    categoryMap.put(classifyName, list);
                                    break;
                                case MATERIAL:
                                    categoryMap = (Map)materialMap;
                                    categoryMap.put(classifyName, list);
                                    break;
                                case MUTIL_MATERIAL:
                                    categoryMap = (Map)multiMaterialMap;
                                    categoryMap.put(classifyName, list);
                                    break;
                                case FUSION_OLD:
                                    categoryMap = (Map)fusionOldMap;
                                    categoryMap.put(classifyName, list);
                                    break;
                                case FUSION_YOUNGER:
                                    categoryMap = (Map)fusionYoungerMap;
                                    categoryMap.put(classifyName, list);
                                    break;
                                case AGE_SET:
                                    categoryMap = (Map)ageSetMap;
                                    categoryMap.put(classifyName, list);
                                    break;
                                case MATERIAL_MAGIC:
                                    categoryMap = (Map)magicMaterialMap;
                                    categoryMap.put(String.valueOf(classifyId), list);
                                    break;
                                case MUSIC_PICTURE:
                                    categoryMap = (Map)musicPictureMap;
                                    categoryMap.put(classifyName, list);
                                    break;
                                default:
                                    break;
                            }
                        }

                        if (next >= classifyNum) {
                            break;
                        }

                        index = next;
                    }
                }

                // Uses the same type-to-key table as loadCategoryMap. Both must stay in step, or
                // loadCategoryMap would read a file and a time that storeJson never writes.
                if (classifyNum > 0) {
                    String cacheKey;
                    String timeKey;
                    switch (resourceType) {
                        case SPIRAL:
                            timeKey = "get_spiral_data_time";
                            cacheKey = "spiral_cache";
                            break;
                        case EFFECTS:
                            timeKey = "get_effects_data_time";
                            cacheKey = "effects_cache";
                            break;
                        case MASK:
                            timeKey = "get_mask_data_time";
                            cacheKey = "mask_cache";
                            break;
                        case MATERIAL:
                            timeKey = "get_material_data_time";
                            cacheKey = "material_cache";
                            break;
                        case MUTIL_MATERIAL:
                            timeKey = "get_multi_material_data_time";
                            cacheKey = "multi_material_cache";
                            break;
                        case FUSION_OLD:
                            timeKey = "fusion_old_data_time";
                            cacheKey = "fusion_old_cache";
                            break;
                        case FUSION_YOUNGER:
                            timeKey = "fusion_younger_data_time";
                            cacheKey = "fusion_younger_cache";
                            break;
                        case AGE_SET:
                            timeKey = "age_set_data_time";
                            cacheKey = "age_set_cache";
                            break;
                        case MATERIAL_MAGIC:
                            timeKey = "material_magic_data_time";
                            cacheKey = "material_magic_cache";
                            break;
                        case MUSIC_PICTURE:
                            timeKey = "music_picture_data_time";
                            cacheKey = "music_picture_cache";
                            break;
                        default:
                            cacheKey = "spiral_cache";
                            timeKey = "get_spiral_data_time";
                    }

                    // Writes the whole response, so parsing the cached text later rebuilds the
                    // same map. Because the time is stamped here as well, restoring from disk
                    // through loadCategoryMap restarts the expiry period.
                    FileUtils.writeCache(AppContextHolder.getContext(), json.toString(), cacheKey);
                    this.getPrefs().edit().putLong(timeKey, System.currentTimeMillis()).apply();
                }
            }
        } catch (Throwable t) {
            // Passes the original Throwable, checked or not, to the caller unchanged.
            throw rethrow(t);
        }
    }

    /**
     * Always asks for the path under code 1600000, whatever the type. getZipPath, getImagePath and
     * getCachePath all resolve under this directory.
     */
    public final String getDownloadDir() {
        String downloadDir = MaterialDownloadPaths.getDownloadFilePath(AppContextHolder.getContext(), 1600000);
        return downloadDir;
    }

    /**
     * Empties all ten maps but keeps spiralsByHash, the cache files and the fetch times. A later
     * loadCategoryMap inside the expiry period therefore refills from disk without a request.
     */
    public final void clearAll() {
        spiralMap.clear();
        effectMap.clear();
        maskMap.clear();
        materialMap.clear();
        multiMaterialMap.clear();
        fusionYoungerMap.clear();
        fusionOldMap.clear();
        ageSetMap.clear();
        musicPictureMap.clear();
        magicMaterialMap.clear();
    }

    /**
     * Picks a fixed id and a property tag for each type. MATERIAL_MAGIC and unlisted types get
     * currentId and the tag "none".
     */
    public final String getResourceId(EffectType resourceType) {
        String id;
        switch (resourceType) {
            case SPIRAL:
                id = "10020186";
                break;
            case EFFECTS:
                id = "10020187";
                break;
            case MASK:
                id = "10020256";
                break;
            case MATERIAL:
                id = "10021006";
                break;
            case MUTIL_MATERIAL:
                id = "10021069";
                break;
            case FUSION_OLD:
                id = "10021083";
                break;
            case FUSION_YOUNGER:
                id = "10021082";
                break;
            case AGE_SET:
                id = "10032182";
                break;
            case MATERIAL_MAGIC:
            default:
                id = currentId;
                break;
            case MUSIC_PICTURE:
                id = "10033210";
        }

        String idTag;
        switch (resourceType) {
            case SPIRAL:
                idTag = "id";
                break;
            case EFFECTS:
                idTag = "effectId";
                break;
            case MASK:
                idTag = "maskId";
                break;
            case MATERIAL:
                idTag = "materialId";
                break;
            case MUTIL_MATERIAL:
                idTag = "multi_materialId";
                break;
            case FUSION_OLD:
                idTag = "fusion_old_id";
                break;
            case FUSION_YOUNGER:
                idTag = "fusion_younger_id";
                break;
            case AGE_SET:
                idTag = "age_set_id";
                break;
            case MATERIAL_MAGIC:
            default:
                idTag = "none";
                break;
            case MUSIC_PICTURE:
                idTag = "music_picture_id";
        }
        // For the tag "none", returns the id unchanged. Otherwise it passes the tag and the
        // built-in id to AssetHelper.getProp on "spiral.prop" and turns the result into text with
        // String.valueOf.
        return Intrinsics.areEqual(idTag, "none") ? id : String.valueOf(AssetHelper.INSTANCE.getProp("spiral.prop", idTag, id));
    }

    public final void setCurrentId(String id) {
        currentId = id;
    }

    /**
     * The url's file name without its extension: for "a/b/c.7z" that is "c". If the last "."
     * comes before the last "/", substring throws. A blank url is returned as it is.
     */
    public final String getFileBaseName(String url) {
        String result;
        if (!StringsKt.isBlank(url)) {
            String source = url;
            // A url without "/" gives -1 + 1 = 0 as the start, so "c.7z" gives "c". A url without
            // any "." also throws here, because the end index is -1.
            int startIndex = source.lastIndexOf("/") + 1;
            url = source.substring(startIndex, source.lastIndexOf("."));
            result = url;
        } else {
            result = url;
        }

        return result;
    }

    /**
     * For "a/b/abc.7z" this gives getDownloadDir() + "/abc" where the separator is "/". No
     * extension is added; getImagePath and getCachePath append ".png" or ".7z".
     */
    public final String getZipPath(String zipUrl) {
        return this.getDownloadDir() + File.separator + this.getFileBaseName(zipUrl);
    }

    /**
     * Starts at most one download per key hash. The item is registered before any check and this
     * method never removes it, so a repeat call does nothing, even when the first call stopped at
     * the permission check or at a blank url.
     */
    public final void downloadSpiral(Context context, TemplateItem spiral, TemplateDownloadListener listener) {
        if (spiralsByHash.get(spiral.getKey().hashCode()) == null) {
            spiralsByHash.put(spiral.getKey().hashCode(), spiral);
            AppPermissionHelper utils = permissionUtils;
            if (utils == null) {
                utils = new AppPermissionHelper();
                permissionUtils = utils;
            }

            // Without storage permission the method returns without downloading and without
            // telling the listener.
            if (!utils.lacksStoragePermission(context)) {
                String url = spiral.getDownloadUrl();
                if (!StringsKt.isBlank(url)) {
                    // EFFECTS and MASK items resolve to a ".png" path and every other kind to
                    // ".7z". Any file already at that path is deleted before the download starts.
                    File file = new File(getCachePath(url,
                            spiral.getStickerType() == MaterialKind.EFFECTS || spiral.getStickerType() == MaterialKind.MASK));
                    if (file.exists()) {
                        file.delete();
                    }

                    // The listener learns which item is coming before the download begins. The
                    // download is saved under the url's base name with code 1610000 for EFFECTS,
                    // 1620000 for MASK and 1600000 otherwise, and a null listener is handed to
                    // DownloadProgressListener as it is.
                    if (listener != null) {
                        listener.setTemplateItem(spiral);
                    }

                    (new MaterialDownloader(context)).download(url, this.getFileBaseName(url), spiral.getStickerType() == MaterialKind.EFFECTS ? 1610000 : (spiral.getStickerType() == MaterialKind.MASK ? 1620000 : 1600000), new DownloadProgressListener(listener));
                }
            }
        }

    }

    /**
     * With isPuzzle false, "a/abc.7z" gives "<dir>/abc.7z"; with true it gives the same path as
     * getImagePath.
     */
    public final String getCachePath(String zipUrl, boolean isPuzzle) {
        return this.getZipPath(zipUrl) + (isPuzzle ?
                ".png" : ".7z");
    }

    /**
     * Unpacks into a sibling folder named after the archive without its last extension, so
     * "/d/abc.7z" unpacks into "/d/abc". UnzipCallback receives the listener and that folder.
     */
    public final void extractArchive(String path, TemplateDownloadListener listener, boolean noDecodeImage) {
        File zipFile = new File(path);
        String parent = zipFile.getParent();
        String parentDir = parent == null ? null : parent + File.separator;
        String name = zipFile.getName();
        String unzipDir = parentDir + StringsKt.substringBeforeLast(name, ".", name);

        Z7Extractor.extract7z(path, unzipDir, new UnzipCallback(listener, unzipDir), noDecodeImage, true);
    }

    /**
     * Returns a copy of the category names in insertion order, from templates when it is given and
     * otherwise from the type's static map. loadCategoryMap fills only the static map, so a
     * non-null but empty templates still gives an empty list. A null resourceType makes the switch
     * throw NullPointerException.
     */
    public final List<String> getKeyList(EffectType resourceType, LinkedHashMap<String, List<TemplateItem>> templates) {
        boolean isEmpty;
        switch (resourceType) {
            case SPIRAL:
                isEmpty = templates == null ?
                        spiralMap.keySet().isEmpty() :
                        templates.keySet().isEmpty();

                break;
            case EFFECTS:
                isEmpty = templates == null ? effectMap.keySet().isEmpty() : templates.keySet().isEmpty();

                break;
            case MASK:
                isEmpty = templates == null ? maskMap.keySet().isEmpty() : templates.keySet().isEmpty();

                break;
            case MATERIAL:
                isEmpty = templates == null ? materialMap.keySet().isEmpty() : templates.keySet().isEmpty();

                break;
            case MUTIL_MATERIAL:
                isEmpty = templates == null ? multiMaterialMap.keySet().isEmpty() : templates.keySet().isEmpty();

                break;
            case FUSION_OLD:
                isEmpty = templates == null ? fusionOldMap.keySet().isEmpty() : templates.keySet().isEmpty();

                break;
            case FUSION_YOUNGER:
                isEmpty = templates == null ? fusionYoungerMap.keySet().isEmpty() : templates.keySet().isEmpty();

                break;
            case AGE_SET:
                isEmpty = templates == null ? ageSetMap.keySet().isEmpty() : templates.keySet().isEmpty();

                break;
            case MATERIAL_MAGIC:
                isEmpty = templates == null ? magicMaterialMap.keySet().isEmpty() : templates.keySet().isEmpty();

                break;
            case MUSIC_PICTURE:
                isEmpty = templates == null ? musicPictureMap.keySet().isEmpty() : templates.keySet().isEmpty();

                break;
            default:
                // Reached only for an EffectType constant that is not named above.
                throw new NoWhenBranchMatchedException();
        }

        // Loading may read the disk cache or post a request, and exceptions such as
        // ApiException("no net") reach the caller. Its return value is dropped, so a "Gallery"
        // head that it builds only in a copy does not appear in the keys.
        if (isEmpty) {
            this.loadCategoryMap(resourceType);
        }

        List keys;
        switch (resourceType) {
            case SPIRAL:
                // toList copies the names, so a later clear or refill does not change the list
                // already returned.
                keys = CollectionsKt.toList(templates == null ? spiralMap.keySet() : templates.keySet());
                break;
            case EFFECTS:
                keys = CollectionsKt.toList(templates == null ? effectMap.keySet() : templates.keySet());
                break;
            case MASK:
                keys = CollectionsKt.toList(templates == null ? maskMap.keySet() : templates.keySet());
                break;
            case MATERIAL:
                keys = CollectionsKt.toList(templates == null ? materialMap.keySet() : templates.keySet());
                break;
            case MUTIL_MATERIAL:
                keys = CollectionsKt.toList(templates == null ? multiMaterialMap.keySet() : templates.keySet());
                break;
            case FUSION_OLD:
                keys = CollectionsKt.toList(templates == null ? fusionOldMap.keySet() : templates.keySet());
                break;
            case FUSION_YOUNGER:
                keys = CollectionsKt.toList(templates == null ? fusionYoungerMap.keySet() : templates.keySet());
                break;
            case AGE_SET:
                keys = CollectionsKt.toList(templates == null ? ageSetMap.keySet() : templates.keySet());
                break;
            case MATERIAL_MAGIC:
                keys = CollectionsKt.toList(templates == null ? magicMaterialMap.keySet() : templates.keySet());
                break;
            case MUSIC_PICTURE:
                keys = CollectionsKt.toList(templates == null ? musicPictureMap.keySet() : templates.keySet());
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return keys;
    }

    /**
     * Returns the type's category map after making sure it is current, choosing memory, disk or
     * network from the stored fetch time. For MASK it may return a new map instead of the static
     * one.
     */
    public final Map<String, List<TemplateItem>> loadCategoryMap(EffectType resourceType) {
        try {
            LinkedHashMap categoryMap;
            boolean isEmpty;
            String cacheKey;
            String timeKey;
            switch (resourceType) {
                case SPIRAL:
                    isEmpty = spiralMap.isEmpty();
                    categoryMap = spiralMap;
                    timeKey = "get_spiral_data_time";
                    cacheKey = "spiral_cache";
                    break;
                case EFFECTS:
                    isEmpty = effectMap.isEmpty();
                    categoryMap = effectMap;
                    timeKey = "get_effects_data_time";
                    cacheKey = "effects_cache";
                    break;
                case MASK:
                    isEmpty = maskMap.isEmpty();
                    categoryMap = maskMap;
                    timeKey = "get_mask_data_time";
                    cacheKey = "mask_cache";
                    break;
                case MATERIAL:
                    isEmpty = materialMap.isEmpty();
                    categoryMap = materialMap;
                    timeKey = "get_material_data_time";
                    cacheKey = "material_cache";
                    break;
                case MUTIL_MATERIAL:
                    isEmpty = multiMaterialMap.isEmpty();
                    categoryMap = multiMaterialMap;
                    timeKey = "get_multi_material_data_time";
                    cacheKey = "multi_material_cache";
                    break;
                case FUSION_OLD:
                    isEmpty = fusionOldMap.isEmpty();
                    categoryMap = fusionOldMap;
                    timeKey = "fusion_old_data_time";
                    cacheKey = "fusion_old_cache";
                    break;
                case FUSION_YOUNGER:
                    isEmpty = fusionYoungerMap.isEmpty();
                    categoryMap = fusionYoungerMap;
                    timeKey = "fusion_younger_data_time";
                    cacheKey = "fusion_younger_cache";
                    break;
                case AGE_SET:
                    isEmpty = ageSetMap.isEmpty();
                    categoryMap = ageSetMap;
                    timeKey = "age_set_data_time";
                    cacheKey = "age_set_cache";
                    break;
                case MATERIAL_MAGIC:
                    isEmpty = magicMaterialMap.isEmpty();
                    categoryMap = magicMaterialMap;
                    timeKey = "material_magic_data_time";
                    cacheKey = "material_magic_cache";
                    break;
                case MUSIC_PICTURE:
                    isEmpty = musicPictureMap.isEmpty();
                    categoryMap = musicPictureMap;
                    timeKey = "music_picture_data_time";
                    cacheKey = "music_picture_cache";
                    break;
                default:
                    cacheKey = "spiral_cache";
                    timeKey = "get_spiral_data_time";
                    isEmpty = false;
                    categoryMap = spiralMap;
            }

            // A missing time reads as 0, so the first run always counts as expired and goes to the
            // network. With CACHE_EXPIRE_MS at 3,600,000 and a fetch 1,000,000 ms ago, an empty
            // map is refilled from disk; with a fetch 4,000,000 ms ago, a request is posted
            // whether or not the map is empty.
            long lastTime = this.getPrefs().getLong(timeKey, 0L);

            // A filled map inside the expiry period matches neither branch and is returned as it
            // is.
            if (isEmpty && System.currentTimeMillis() - lastTime < CACHE_EXPIRE_MS) {
                String cache = FileUtils.readCache(AppContextHolder.getAppContext(), cacheKey, 10485760L);
                // A missing or blank cache file leaves the map empty. The method does not fall
                // back to the network until the time has expired.
                if (cache != null && !StringsKt.isBlank(cache)) {
                    this.storeJson(new JSONObject(cache), resourceType);
                }
            } else if (System.currentTimeMillis() - lastTime >= CACHE_EXPIRE_MS) {
                String url = HostUrls.getCutStoreHost();
                url +=("cut/v3/sticker/list");
                try {
                    // The map is not touched on this line. Any filling goes through
                    // ListRequestLambda, which is built with the resource type.
                    HttpRequester.postJson(url, new ClassifyParamsLambda(resourceType), new ListRequestLambda(resourceType));
                } catch (ApiException e) {
                    // On failure a non-empty map is kept and returned without error. An empty map
                    // falls back to the disk cache whatever its age, and when there is no cache
                    // the method throws ApiException("no net").
                    if (isEmpty) {
                        String cache = FileUtils.readCache(AppContextHolder.getAppContext(), cacheKey, 10485760L);
                        if (cache != null && !StringsKt.isBlank(cache)) {
                            this.storeJson(new JSONObject(cache), resourceType);
                        }
                        else {
                            throw new ApiException("no net");
                        }
                    }
                }
            }

            // Keeps the "Gallery" entry of the mask map in line with the current flag.
            if (resourceType == EffectType.MASK) {
                if (!categoryMap.containsKey("Gallery") && MaterialListConfig.isGalleryEnabled()) {
                    // The returned copy has "Gallery" first, followed by the stored categories.
                    // The static maskMap itself is left without it.
                    LinkedHashMap newHashMap = new LinkedHashMap();
                    newHashMap.put("Gallery", CollectionsKt.listOf(this.getGalleryItem()));
                    newHashMap.putAll(categoryMap);
                    return newHashMap;
                }

                if (categoryMap.containsKey("Gallery") && !MaterialListConfig.isGalleryEnabled()) {
                    // Removes the entry from the static map itself, so later reads of maskMap no
                    // longer see it.
                    categoryMap.remove("Gallery");
                }
            }

            return categoryMap;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * When bit value 4 is set in mask, noDecodeImage becomes true whatever was passed. Other mask
     * bits and marker do not change the call.
     */
    public static void extractArchive$default(StickerCacheManager manager, String path, TemplateDownloadListener listener, boolean noDecodeImage, int mask, Object marker) {
        if ((mask & 4) != 0) {
            noDecodeImage = true;
        }

        manager.extractArchive(path, listener, noDecodeImage);
    }

    /**
     * Static forwarder that lets code outside this class run storeJson on a given instance.
     */
    public static final void access$storeJson(StickerCacheManager manager, Object json, EffectType resourceType) {
        manager.storeJson(json, resourceType);
    }

    /**
     * Exposes the shared download registry to other classes.
     */
    public static final SparseArray access$getSpiralsByHash$p() {
        return spiralsByHash;
    }

    /**
     * Static forwarder to getResourceId for use from other classes.
     */
    public static final String access$getResourceId(StickerCacheManager manager, EffectType resourceType) {
        return manager.getResourceId(resourceType);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception such as JSONException leave storeJson and
        // loadCategoryMap unchanged. The RuntimeException return type only lets callers write
        // "throw rethrow(t)".
        throw (T) thrown;
    }

    static {
        // The three Lazy values are built on first access. The expiry is computed once when the
        // class loads, so a limit of 2 gives 7,200,000 ms for the rest of the process.
        prefsLazy = LazyKt.lazy((Function0)StickerCacheManager.SharePrefProvider.INSTANCE);
        originalItem = LazyKt.lazy((Function0)StickerCacheManager.OriginalCategoryProvider.INSTANCE);
        galleryItem = LazyKt.lazy((Function0)StickerCacheManager.GalleryCategoryProvider.INSTANCE);
        CACHE_EXPIRE_MS = RemoteConfigFlags.getAdjustedLimit(1) * 3600000;

        spiralMap = new LinkedHashMap();
        effectMap = new LinkedHashMap();
        maskMap = new LinkedHashMap();
        materialMap = new LinkedHashMap();
        multiMaterialMap = new LinkedHashMap();
        fusionYoungerMap = new LinkedHashMap();
        fusionOldMap = new LinkedHashMap();
        ageSetMap = new LinkedHashMap();
        magicMaterialMap = new LinkedHashMap();
        musicPictureMap = new LinkedHashMap();
        // The registry starts empty. currentId starts as "", so getResourceId returns "" for
        // MATERIAL_MAGIC until setCurrentId is called.
        spiralsByHash = new SparseArray();
        currentId = "";
    }

    static final class OriginalCategoryProvider extends Lambda<TemplateItem> implements Function0<TemplateItem> {
        public static final OriginalCategoryProvider INSTANCE = new OriginalCategoryProvider();

        OriginalCategoryProvider() {
            super(0);
        }

        /**
         * Each invoke builds a new item, but originalItem calls it only once.
         */
        public final TemplateItem invoke() {
            return new TemplateItem(1600000, "Original", 1600000, "Original");
        }

    }

    static final class SharePrefProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
        public static final SharePrefProvider INSTANCE = new SharePrefProvider();

        SharePrefProvider() {
            super(0);
        }

        public final SharedPreferences invoke() {
            // A private preferences file that holds only the fetch times; the cached response
            // bodies go through FileUtils.
            return AppContextHolder.getContext().getSharedPreferences("cache_manager", Context.MODE_PRIVATE);
        }
    }

    /**
     * Supplies the lazily built "Gallery" item, told apart from server stickers by its title.
     */
    static final class GalleryCategoryProvider extends Lambda<TemplateItem> implements Function0<TemplateItem> {
        public static final GalleryCategoryProvider INSTANCE = new GalleryCategoryProvider();

        GalleryCategoryProvider() {
            super(0);
        }

        /**
         * Called once through galleryItem, so every map and copy shares this one "Gallery" item.
         */
        public final TemplateItem invoke() {
            return new TemplateItem(1600000, "Gallery", 1600000, "Gallery");
        }
    }
}
