/*
 * Prepares, in the background, either a cutout template or a sticker for a later screen, and
 * reports progress through a single AdListener using an int state (0 reset, 1 loading, 2 done, 3
 * failed). prepare starts the template path: loadTemplates fetches records, then loadTemplate
 * loads one sticker into templateWrapper. loadFeed starts the sticker path: it picks a category,
 * then fetchItem picks a sticker, and loadSticker either finds a local copy or downloads it, sets
 * currentSticker and notifies the listener. All state is static and shared by both paths, so
 * resetWrapper and resetState each clear only their own side plus state, listener and hasNotified.
 */
package app.sticker.edit;

import android.content.Context;
import android.os.Build;

import bolts.Task;

import java.util.List;
import java.util.Random;
import java.util.SplittableRandom;

import app.data.model.layout.database.page.SolidMaterial;
import app.data.model.layout.database.page.SolidMaterialRepository;
import com.liulishuo.filedownloader.BaseDownloadTask;
import app.classify.holder.FragmentHolder;
import app.quanodor.store.download.StickerDownloader;
import app.material.download.DownloadListener;
import app.material.download.DownloadHelperKt;
import app.sticker.model.module.loader.layout.page.StickerLoader;
import app.cache.template.TemplateCache;
import app.model.Record;
import app.net3.PagedResult;
import app.prefs2.DefaultPrefs;
import app.common.adapter.ImageConfig;
import app.guide.cutout.TemplateWrapper;
import app.model2.CategoryInfo;
import material.response.HttpResponse;
import material.ad.ResultCallback;
import material.model.StickerClassify;
import material.model.StickerMaterial;
import material.model.MaterialFeedLoader;

public class CutoutHelper {

    /**
     * Stays 1 while a load runs so prepare and loadFeed return early; 2 means finished, even when
     * nothing was found; 3 means failure.
     */
    public static int state;
    /**
     * May be null; every onUpdate call checks for that first.
     */
    public static AdListener listener;
    /**
     * fetchItem stores the chosen category id here through setTotalCount(categoryId), so listeners
     * receive that id as totalCount.
     */
    public static int totalCount;
    /**
     * Set only by a successful loadTemplate; while it is non-null, prepare skips loading and goes
     * straight to state 2.
     */
    public static TemplateWrapper templateWrapper;
    public static StickerMaterial currentSticker;

    /**
     * Lets loadFeed hand an already-prepared sticker to the listener once before it starts a new
     * load.
     */
    public static boolean hasNotified = false;

    /**
     * Counts how often fetchItem re-picked because of a priced sticker; fetchItem clears it at 5,
     * and loadSticker clears it on each attempt.
     */
    public static int retryCount = 0;

    public static void resetWrapper() {
        state = 0;
        listener = null;
        templateWrapper = null;
        hasNotified = false;
    }

    /**
     * Leaves templateWrapper, retryCount and totalCount untouched.
     */
    public static void resetState() {
        state = 0;
        listener = null;
        currentSticker = null;
        hasNotified = false;
    }

    public static int getTotalCount() {
        return totalCount;
    }

    public static int setTotalCount(final int totalCount) {
        CutoutHelper.totalCount = totalCount;
        return CutoutHelper.totalCount;
    }

    public static int setState(final int state) {
        CutoutHelper.state = state;
        return CutoutHelper.state;
    }

    /**
     * When a wrapper is already held, this returns with state 2 and does not call the listener.
     */
    public static void prepare(final Context context) {
        if (state == 1) {
            return;
        }
        state = 1;
        if (templateWrapper != null) {
            state = 2;
            return;
        }
        loadTemplates(context);
    }

    public static AdListener getListener() {
        return listener;
    }

    public static void setListener(final AdListener listener) {
        CutoutHelper.listener = listener;
    }

    public static StickerMaterial getCurrentSticker() {
        return currentSticker;
    }

    public static StickerMaterial setCurrentSticker(final StickerMaterial currentSticker) {
        CutoutHelper.currentSticker = currentSticker;
        return CutoutHelper.currentSticker;
    }

    public static int getTotal() {
        return totalCount;
    }

    public static TemplateWrapper setTemplateWrapper(final TemplateWrapper templateWrapper) {
        CutoutHelper.templateWrapper = templateWrapper;
        return CutoutHelper.templateWrapper;
    }

    public static int getState() {
        return state;
    }

    public static TemplateWrapper getTemplateWrapper() {
        return templateWrapper;
    }

    /**
     * Exceptions inside the background request become a null result, so they reach the final
     * notifyFailed rather than the isFaulted branch; the continuation runs on the UI thread.
     */
    public static void loadTemplates(final Context context) {
        Task.callInBackground(() -> {
            try {
                PagedResult records = TemplateCache.INSTANCE.requestClassify("0");
                return records;
            } catch (Exception e) {
                return null;
            }
        }).continueWith(task -> {
            if (task.isCancelled() || task.isFaulted()) {
                notifyFailed();
                return null;
            }

            PagedResult result = task.getResult();
            if (result != null) {
                List items = result.getItems();
                if (items != null && items.size() > 0) {
                    // The stored index is used only when it is below both the item count and 10.
                    // With index 4 and 3 items, record 0 is used.
                    int index = DefaultPrefs.getInt("template_index", 0);
                    Record record;
                    if (index < items.size() && index < 10) {
                        //顺序固定
                        record = (Record) items.get(index);
                    } else {
                        //保险
                        record = (Record) items.get(0);
                    }

                    // Only the first sticker of the chosen record is loaded.
                    List<StickerMaterial> stickers = record.getStickers();
                    if (stickers != null && stickers.size() > 0) {
                        loadTemplate(context, stickers.get(0));
                        return null;
                    }
                }
            }

            notifyFailed();
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * On error this reports failure and advances the stored template index, so the next
     * loadTemplates tries the next record. Success does not call the listener.
     */
    public static void loadTemplate(final Context context, final StickerMaterial sticker) {

        StickerLoader stickerLoader = new StickerLoader();
        stickerLoader.setCallback(new StickerLoader.Callback() {
            @Override
            public void onProgress(final int position, final int total) {

            }

            @Override
            public void onError() {
                handleFailure();
                nextTemplateIndex();
            }

            @Override
            public void onStart(final int position) {

            }

            @Override
            public void onSuccess() {
                TemplateWrapper wrapper = stickerLoader.getWrapper();
                // A wrapper already marked selected counts as failure; a null wrapper is still
                // stored with state 2.
                if (wrapper != null && wrapper.selected) {
                    handleFailure();
                } else {
                    state = 2;
                    setTemplateWrapper(wrapper);
                }
            }
        });
        stickerLoader.loadSticker(context, sticker);
    }

    /**
     * After 5 re-picks this gives up with state 3. Otherwise it loads the category's topics and
     * picks a random classify and then a random sticker in it.
     */
    public static void fetchItem(final Context context, final int categoryId) {
        if (retryCount >= 5) {
            retryCount = 0;
            notifyFailed();
            return;
        }

        ResultCallback<List<StickerClassify>> callback = new ResultCallback<List<StickerClassify>>() {
            @Override
            public void onResult(List<StickerClassify> item, boolean shouldCache) {
                if (item != null && !item.isEmpty()) {

                    List<StickerMaterial> stickers = null;
                    int index;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        SplittableRandom splittableRandom = new SplittableRandom();
                        index = splittableRandom.nextInt(item.size());
                    } else {
                        Random random = new Random();
                        index = random.nextInt(item.size());
                    }
                    StickerClassify classify = item.get(index);
                    stickers = classify.getStickers();
                    if (stickers == null || stickers.isEmpty()) {
                        // If the random classify has no stickers, the first non-empty one in list
                        // order is used instead.
                        for (int i = 0; i < item.size(); i++) {
                            classify = item.get(i);
                            stickers = classify.getStickers();
                            if (stickers != null && stickers.size() > 0) {
                                break;
                            }
                        }
                    }
                    // No stickers in any classify ends with state 2, not a failure.
                    if (stickers == null || stickers.isEmpty()) {
                        state = 2;
                        if (listener != null) {
                            listener.onUpdate(state, totalCount, currentSticker);
                        }
                        return;
                    }

                    int stickerIndex;
                    int size = stickers.size();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        SplittableRandom splittableRandom = new SplittableRandom();
                        stickerIndex = splittableRandom.nextInt(size);
                    } else {
                        Random random = new Random();
                        stickerIndex = random.nextInt(size);
                    }
                    StickerMaterial sticker = stickers.get(stickerIndex);

                    // A priced sticker that is not locked triggers a fresh fetch of the same
                    // category. The nested fetchItem checks retryCount before this call's
                    // nextRetry increments it.
                    if (sticker.getPrice() > 0 && !ImageConfig.Companion.isLocked(sticker.getId())) {
                        // Sticker already cached: pick another one
                        startFetch(context, categoryId);
                        nextRetry();
                    } else {
                        setTotalCount(categoryId);
                        startDownload(context, sticker);
                    }
                } else {
                    state = 2;
                    if (listener != null) {
                        listener.onUpdate(state, totalCount, currentSticker);
                    }
                }
            }

            @Override
            public void onError(HttpResponse error) {
                handleFailure();
            }
        };

        MaterialFeedLoader.INSTANCE.loadTopics(context, 0, categoryId, 7, 0, callback);
    }

    public static void startDownload(final Context context, final StickerMaterial sticker) {
        loadSticker(context, sticker);
    }

    /**
     * Returns the count as it was before the increment.
     */
    public static int nextRetry() {
        return retryCount++;
    }


    /**
     * Used by every failure path except a stopped download, which sets state 3 itself.
     */
    public static void notifyFailed() {
        state = 3;
        if (listener != null) {
            listener.onUpdate(state, totalCount, currentSticker);
        }
    }

    /**
     * A material already stored locally is used directly and the listener is called before this
     * returns. Otherwise the sticker is downloaded with the "pre_download" tag, and the listener
     * is called later from the download callbacks.
     */
    public static void loadSticker(final Context context, final StickerMaterial sticker) {
        retryCount = 0;
        SolidMaterialRepository repository = SolidMaterialRepository.INSTANCE;
        SolidMaterial material = repository.getMaterialByResId(context, sticker.getId());
        if (material != null) {
            state = 2;
            // Both the local and the downloaded paths mark the sticker premium, set its file path
            // and publish it to FragmentHolder before notifying.
            sticker.setPremium(true);
            sticker.setFilePath(material.getLocal());
            setCurrentSticker(sticker);

            FragmentHolder.INSTANCE.setStickerInfo(currentSticker);
            if (listener != null) {
                listener.onUpdate(state, totalCount, currentSticker);
            }
        } else {
            StickerDownloader downloader = new StickerDownloader();
            downloader.downloadSticker(context, sticker, "pre_download", new DownloadListener() {
                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onStopped(BaseDownloadTask downloadInfo) {
                    // A stopped download reports state 3 and keeps the previous currentSticker.
                    CutoutHelper.setState(3);
                    if (CutoutHelper.getListener() != null) {
                        CutoutHelper.getListener().onUpdate(getState(), getTotalCount(), getCurrentSticker());
                    }
                }

                @Override
                public void onCompleted(BaseDownloadTask downloadInfo) {
                    String path = downloadInfo.getTargetFilePath();
                    sticker.setPremium(true);
                    sticker.setFilePath(path);
                    setCurrentSticker(sticker);
                    CutoutHelper.setState(2);
                    FragmentHolder.INSTANCE.setStickerInfo(CutoutHelper.getCurrentSticker());
                    if (CutoutHelper.getListener() != null) {
                        CutoutHelper.getListener().onUpdate(getState(), getTotalCount(), getCurrentSticker());
                    }
                }

                @Override
                public void onStarted(BaseDownloadTask downloadInfo) {
                    DownloadHelperKt.notifyStarted(this, downloadInfo);
                }
            });
        }
    }

    /**
     * 监听贴纸下载进度
     */
    public interface AdListener {
        /**
         * The sticker may be null when nothing was prepared; totalCount carries the category id
         * set in fetchItem.
         */
        void onUpdate(int state, int totalCount, StickerMaterial info);
    }

    /**
     * If a prepared sticker has not been delivered yet, it is delivered once. With no listener
     * set, hasNotified stays false and no new load starts, so a later call retries the delivery.
     */
    public static void loadFeed(Context context) {
        if (!hasNotified && currentSticker != null) {
            if (listener != null) {
                listener.onUpdate(state, totalCount, currentSticker);
                hasNotified = true;
            }
            return;
        }

        if (state == 1) {
            return;
        }
        state = 1;
        MaterialFeedLoader.INSTANCE.loadSticker(context, 0, new ResultCallback<List<CategoryInfo>>() {
            @Override
            public void onResult(List<CategoryInfo> item, boolean shouldCache) {
                if (item != null && !item.isEmpty()) {
                    int categoryId;
                    int range = item.size();
                    int index;

                    // Picks only among the first three categories; with 5 categories the index
                    // falls in 0..2.
                    if (range > 3) {
                        range = 3;
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        SplittableRandom splittableRandom = new SplittableRandom();
                        index = splittableRandom.nextInt(range);
                    } else {
                        Random random = new Random();
                        index = random.nextInt(range);
                    }
                    CategoryInfo categoryInfo = item.get(index);
                    categoryId = categoryInfo.getId();
                    startFetch(context, categoryId);
                } else {
                    state = 2;
                    if (listener != null) {
                        listener.onUpdate(state, totalCount, currentSticker);
                    }
                }
            }

            @Override
            public void onError(HttpResponse error) {
                handleFailure();
            }
        });
    }


    public static void handleFailure() {
        notifyFailed();
    }

    public static void startFetch(final Context context, final int categoryId) {
        fetchItem(context, categoryId);
    }

    /**
     * Cycles the stored index 0→1→…→10→0. Index 10 itself fails the index < 10 test in
     * loadTemplates, so record 0 is used for it.
     */
    public static void nextTemplateIndex() {
        int index = DefaultPrefs.getInt("template_index", 0);
        if (index < 10) {
            DefaultPrefs.putInt("template_index", ++index);
        } else {
            DefaultPrefs.putInt("template_index", 0);
        }
    }

    /**
     * Returns the same field as getCurrentSticker.
     */
    public static StickerMaterial getStickerInfo() {
        return currentSticker;
    }
}
