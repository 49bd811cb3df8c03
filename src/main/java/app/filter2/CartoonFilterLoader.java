/*
 * Downloads the asset files that cartoon filters need and builds the filter object for a filter
 * id. Each file key is fetched from a URL looked up in "cartoon_filter.prop" and stored under the
 * store download root in a "cartoon_filter" folder. There are two paths. load fetches the files of
 * one filter and reports to a LoadCallback. start, loadNext and moveNext walk every key in
 * filterKeys one at a time, and LoaderDownloadListener advances the walk. Both paths share static
 * state: the progress counters, the cancel flag and the map of background download ids.
 */
package app.filter2;

import android.content.Context;
import android.util.SparseArray;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import app.gl.scene.SceneFilterGroup;

import app.context.core.AppContextHolder;
import app.settings.store.AssetHelper;

import app.core.filters.FilterKeys;
import app.core.filters.bitmap.FilterChain;
import app.core.filters.bitmap.LookupChain;
import adapter.Gateway;
import app.bloom.blur.BlurFilter;
import app.core.filters.effects.group.CompositeGroup;
import app.scene.filter.ChainFilter;
import app.core.filters.effects.shaders.BlurAdjustFilterGroup;
import app.scene.layer.LayerChain;
import app.bloom.pipeline.BloomPipeline;
import app.bloom.view.BloomView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import app.material.download.DownloadListener;
import app.material.download.DownloadHelperKt;
import app.editor.photo.effect.filter.model.FilterItem;
import impl.Controller;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class CartoonFilterLoader {
    /**
     * Number of files in the current load that were already on disk; load resets it to 0, and it
     * is exposed through static accessors so the download listeners can update it.
     */
    public static int completedCount;
    /**
     * Position of the background walk in filterKeys; start resets it to 0 and moveNext advances
     * it.
     */
    public static int currentIndex;
    /**
     * Cleared at the start of each load and checked before each file is queued, so setting it
     * stops the remaining files of that load from being queued but leaves downloads already
     * started running.
     */
    public static boolean cancelled;
    public static final CartoonFilterLoader INSTANCE = new CartoonFilterLoader();
    /**
     * Filter items keyed by filter id; addFilterItem keeps the first item stored for an id.
     */
    public static final SparseArray<FilterItem> filterItems = new SparseArray<>();
    /**
     * Order in which the background walk fetches files; each key returned by getFileKeys appears
     * here once.
     */
    public static final List<String> filterKeys = CollectionsKt.listOf(new String[]{"ARMGWybcb",
            "sYWj3jivE", "NCTczRCZc", "cxG6aU2gz", "hV9nWll8o", "fNogvpjfC", "Bq5EROd9v", "BIjtPldDL", "pUOXHPcVe",
            "VKCdgIjDZ", "cdm451tXv", "0uvTCKVxT", "vCx7o1V5N", "LkTHSI2h7", "lh5gRrL4N", "jzKhYwnM7"});
    /**
     * Maps a file key to the downloader task id started by loadNext, so downloadFilter can clear
     * that background task before it downloads the same key.
     */
    public static final HashMap<String, Integer> downloadIds = new HashMap<>();

    // Static accessors used by the download listeners.
    public static final void setCompletedCount(int count) {
        completedCount = count;
    }

    public static final List getFilterKeys() {
        return filterKeys;
    }

    public static final void setCancelled(boolean value) {
        cancelled = value;
    }

    public static final void moveNextOf(CartoonFilterLoader loader) {
        loader.moveNext();
    }

    public static final HashMap getDownloadIds() {
        return downloadIds;
    }

    public static final void deleteFilesOf(CartoonFilterLoader loader, int filterId) {
        loader.deleteFilesFor(filterId);
    }

    public static final int getCompletedCount() {
        return completedCount;
    }

    /**
     * Returns an empty array for 1013 and for unknown ids. Keys can be shared: fNogvpjfC belongs
     * to 1006, 1012 and 1014, so deleteFilesFor on any one of these removes that file for the
     * other two as well.
     */
    public final String[] getFileKeys(int filterId) {
        String[] keys;
        switch (filterId) {
            case 1001:
                keys = new String[]{"ARMGWybcb"};
                break;
            case 1002:
                keys = new String[]{"sYWj3jivE"};
                break;
            case 1003:
                keys = new String[]{"NCTczRCZc"};
                break;
            case 1005:
                keys = new String[]{"cxG6aU2gz", "hV9nWll8o"};
                break;
            case 1006:
                keys = new String[]{"fNogvpjfC"};
                break;
            case 1007:
                keys = new String[]{"Bq5EROd9v"};
                break;
            case 1008:
                keys = new String[]{"BIjtPldDL"};
                break;
            case 1009:
                keys = new String[]{"pUOXHPcVe"};
                break;
            case 1010:
                keys = new String[]{"VKCdgIjDZ"};
                break;
            case 1011:
                keys = new String[]{"cdm451tXv"};
                break;
            case 1012:
                keys = new String[]{"fNogvpjfC", "0uvTCKVxT"};
                break;
            case 1013:
                keys = new String[0];
                break;
            case 1014:
                keys = new String[]{"fNogvpjfC"};
                break;
            case 1015:
                keys = new String[]{"vCx7o1V5N"};
                break;
            case 1016:
                keys = new String[]{"LkTHSI2h7"};
                break;
            case 1017:
                keys = new String[]{"lh5gRrL4N", "jzKhYwnM7"};
                break;
            default:
                keys = new String[0];
                break;
        }
        return keys;
    }

    /**
     * index and size give this file's position in the load. If the file already exists, it only
     * counts toward completedCount, and the callback fires only at the last position. For example,
     * with size 2 and both files present, index 0 just adds to the count and index 1 calls
     * onResult(null, false).
     */
    public final void downloadFilter(int filterId, Context context, String filterKey, int index, int size,
            LoadCallback callback) {
        String filePath = getFilePath(filterKey);
        if (new File(filePath).exists()) {
            if (index == size - 1 && callback != null) {
                callback.onResult(null, false);
            }
            completedCount++;
            return;
        }
        // cancel the pending download if one exists
        if (downloadIds.containsKey(filterKey)) {
            Integer downloadId = downloadIds.get(filterKey);
            downloadIds.remove(filterKey);
            if (downloadId != null) {
                FileDownloader.getImpl().clear(downloadId, filePath);
            }
        }
        // When the URL is missing or blank, the method returns without counting the file or
        // calling the callback.
        String url = AssetHelper.INSTANCE.getProp("cartoon_filter.prop", filterKey, null);
        if (url == null) {
            return;
        }
        if (StringsKt.isBlank(url)) {
            return;
        }
        // Progress and results for this file go through ScaledProgressListener, built from the
        // callback, the file count, this file's position and the filter id.
        new UrlFileDownloader(context).download(url, filePath, new ScaledProgressListener(callback, size, index, filterId));
    }

    /**
     * Keys whose file is absent are skipped, and the result of delete is not checked.
     */
    public final void deleteFilesFor(int filterId) {
        String[] existFiles = getFileKeys(filterId);
        if (existFiles.length != 0) {
            for (String key : existFiles) {
                File file = new File(getFilePath(key));
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    public final String getStoreDownRoot() {
        return DownloadHelperKt.getStoreDownRoot(AppContextHolder.getContext());
    }

    /**
     * Returns null for ids not listed, including 1004. Some filters are tuned right after
     * construction, such as the contrast and saturation values for 1002 and 1015.
     */
    public final SceneFilterGroup createFilter(Context context, int filterId) {
        SceneFilterGroup filter;
        FilterChain chain;
        switch (filterId) {
            case 1001:
                filter = new LookupChain(context, "ARMGWybcb", 1);
                break;
            case 1002:
                chain = new FilterChain(context, "sYWj3jivE", 1, FilterKeys.brightnessType, false, 2);
                filter = chain;
                chain.setParameter(FilterKeys.contrastKey, 7.0F);
                chain.setParameter(FilterKeys.saturationKey, 0.0F);
                break;
            case 1003:
                filter = new app.graphics.scene.effects.texture.BlurTextureFilterGroup(context);
                break;
            case 1005:
                filter = new app.graphics.scene.effects.bitmap.TextureBlurFilterGroup(context);
                break;
            case 1006:
                filter = new LayerChain(context);
                break;
            case 1007:
                filter = new BlurAdjustFilterGroup(context, "Bq5EROd9v");
                break;
            case 1008:
                filter = new BloomView(context);
                break;
            case 1009: {
                app.scene.texture.VignetteBlendFilter vignetteFilter = new app.scene.texture.VignetteBlendFilter(context);
                filter = vignetteFilter;
                vignetteFilter.setParameter(FilterKeys.vignetteKey, 6.0F);
                break;
            }
            case 1010: {
                ChainFilter chainFilter = new ChainFilter(context);
                filter = chainFilter;
                chainFilter.setParameter(FilterKeys.saturationKey, 8.0F);
                break;
            }
            case 1011: {
                Gateway gateway = new Gateway(context);
                filter = gateway;
                gateway.setValue(FilterKeys.contrastKey, 4.0F);
                break;
            }
            case 1012:
                filter = new CompositeGroup(context);
                break;
            case 1013:
                filter = new adapter.EffectStageChain(context);
                break;
            case 1014:
                filter = new BloomPipeline(context);
                break;
            case 1015:
                chain = new FilterChain(context, "vCx7o1V5N", 1, FilterKeys.brightnessType, false, 2);
                filter = chain;
                chain.setParameter(FilterKeys.saturationKey, 0.0F);
                chain.setParameter(FilterKeys.contrastKey, 7.0F);
                chain.setParameter(FilterKeys.sharpnessKey, 5.0F);
                break;
            case 1016:
                filter = new BlurFilter(context);
                break;
            case 1017:
                filter = new Controller(context);
                break;
            default:
                filter = null;
                break;
        }
        return filter;
    }

    /**
     * Each step of the walk either finds the file present and calls moveNext at once, or starts a
     * download whose LoaderDownloadListener calls moveNext when the download finishes or stops.
     */
    public final void start() {
        currentIndex = 0;
        loadNext();
    }

    public final String getFilePath(String filterKey) {
        return getStoreDownRoot() + File.separator + "cartoon_filter" + File.separator + filterKey;
    }

    public final FilterItem getFilterItem(int filterId) {
        return filterItems.get(filterId);
    }

    public final void removeFilterItem(int filterId) {
        if (filterItems.indexOfKey(filterId) >= 0) {
            filterItems.remove(filterId);
        }
    }

    public final void addFilterItem(FilterItem cFilterItem) {
        if (filterItems.get(cFilterItem.id) == null) {
            cFilterItem.added = true;
            filterItems.put(cFilterItem.id, cFilterItem);
        }
    }

    public final void load(Context context, int filterId, LoadCallback callback) {
        cancelled = false;
        String[] existFiles = getFileKeys(filterId);
        if (existFiles.length == 0) {
            if (callback != null) {
                callback.onResult(null, false);
            }
            return;
        }
        completedCount = 0;
        for (int index = 0; index < existFiles.length; index++) {
            String key = existFiles[index];
            if (cancelled) {
                return;
            }
            downloadFilter(filterId, context, key, index, existFiles.length, callback);
        }
    }

    public final void loadNext() {
        if (currentIndex > filterKeys.size()) {
            return;
        }
        String filterKey = filterKeys.get(currentIndex);
        String filePath = getFilePath(filterKey);
        if (new File(filePath).exists()) {
            moveNext();
            return;
        }
        // A missing URL ends the walk here, because no listener is registered that would call
        // moveNext.
        String url = AssetHelper.INSTANCE.getProp("cartoon_filter.prop", filterKey, null);
        if (url == null) {
            return;
        }
        Context context = AppContextHolder.getContext();
        int id = new UrlFileDownloader(context).download(url, filePath, new LoaderDownloadListener());
        // The task id is recorded so that a later load of the same key can clear this download.
        downloadIds.put(filterKey, id);
    }

    public final void moveNext() {
        // The index is incremented before the bound check, so the walk stops once the last key has
        // been handled.
        if (++currentIndex < filterKeys.size()) {
            loadNext();
        }
    }

    /**
     * A result callback for load that also carries the FilterItem being loaded; getItemId reports
     * 0 when no item is set.
     */
    public abstract static class LoadCallback implements DownloadListener {
        public FilterItem item;

        public final FilterItem getItem() {
            return item;
        }

        public final void setItem(FilterItem item) {
            this.item = item;
        }

        public final int getItemId() {
            FilterItem current = item;
            return current == null ? 0 : current.id;
        }

        /**
         * Called with null data and false when the filter has no files, or when the last file of a
         * load is already on disk.
         */
        public abstract void onResult(BaseDownloadTask data, boolean added);

        /**
         * The loader's listeners pass a finished filter on through onResult, so a plain file completion
         * does nothing here.
         */
        @Override
        public void onCompleted(BaseDownloadTask entity) {
        }
    }
}
