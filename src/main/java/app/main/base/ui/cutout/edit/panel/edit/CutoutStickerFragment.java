/*
 * Shows a sticker or background picker inside the cutout editor, backed by a StickerCategoryView
 * that this fragment feeds with data from MaterialFeedLoader. The flow runs from setTabType, which
 * picks a loader mode, to lazyLoad or the reload button, which load the category list, and then to
 * TemplateFeedPresenter, which loads each page's stickers, downloads a tapped sticker and applies
 * it. Each asynchronous callback first checks isNotAdded and drops its result if the fragment is
 * no longer attached. Selections and applied resources go out through RefreshCallback, and pending
 * state such as resourceId and selectedFile is kept in fields until the matching data arrives.
 */
package app.main.base.ui.cutout.edit.panel.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import norvenix.StickerCategoryView;

import com.normetra.cameraorpcts.R;

import java.util.List;

import app.ui.callback.SelectionListener;
import app.promo.ui.tab.tool.crop.pager.page.PagerStatePage;
import app.classify.callback.ClassifyListener;
import app.quanodor.store.download.StickerDownloader;
import material.ad.ResultCallback;
import material.model.StickerClassify;
import material.model.StickerMaterial;
import material.response.HttpResponse;
import app.model2.CategoryInfo;
import app.material.download.DownloadHelperKt;
import app.material.download.DownloadListener;
import app.classify.tab.BaseFragment;
import app.pager.RefreshCallback;
import app.analytics.event.StatsHelper;
import com.liulishuo.filedownloader.BaseDownloadTask;

public class CutoutStickerFragment extends BaseFragment implements PagerStatePage, StickerCategoryView.TabChangedListener, SelectionListener {
    /**
     * Passed as the page size to loadTopicPage in fetchStickers.
     */
    public static final Integer pageSize = 80;
    /**
     * Passed unchanged to loadTopics for every category page load.
     */
    public static final Integer baseScale = 7;
    public StickerCategoryView categoryView;
    /**
     * Id of the sticker the user last tapped through onNameChanged; a finished download is applied
     * only if its item id equals this value.
     */
    public String selectedFile = "";
    public int type;
    /**
     * Loader mode derived from the tab type by setTabType (10 to 0, 12 to 2, 13 to 4) and passed
     * to every feed request.
     */
    public int mode = 0;
    public View rootView;
    public RefreshCallback refreshCallback;
    public boolean isBackground;
    public String pageName;

    public String resourcePath;
    /**
     * Resource waiting to be highlighted once its category's stickers have loaded; -1 means
     * nothing is pending.
     */
    public int resourceId = -1;
    public int groupId = -1;
    /**
     * Last selection reported through onSelected, kept so the no-argument onSelected can replay it
     * onto the view.
     */
    public int itemId = -1;
    public String itemName = null;
    public StickerMaterial stickerInfo = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pageName = "cutout_edit_page";
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments leave isBackground false.
            isBackground = bundle.getBoolean("key_is_background", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated only once and then reused, so the category view and its loaded data
        // survive while the fragment instance is alive.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.ow, container, false);
            categoryView = (StickerCategoryView) rootView.findViewById(R.id.np);
            categoryView.setBackgroundMode(isBackground);
            categoryView.setReloadOnclickListener(v -> reloadCategories());
            categoryView.setTabChangedListener(this);
        } else {
            // A reused view may still be attached to its previous container, and Android refuses
            // to add a view that already has a parent, so it is detached first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (categoryView != null) {
            categoryView.release();
        }
    }

    /**
     * Modes 0, 2 and 4 all reload the same way; any other mode does nothing, so a tab type outside
     * 10, 12 and 13 never triggers a load.
     */
    public final void reloadCategories() {
        switch (mode) {
            case 0:
                loadCategories();
                break;
            case 2:
                loadCategories();
                break;
            case 4:
                loadCategories();
                break;
            default:
                break;
        }
    }

    public final void loadCategories() {
        material.model.MaterialFeedLoader.INSTANCE.loadSticker(requireContext(), mode, new ResultCallback<List<CategoryInfo>>() {
            @Override
            public void onResult(List<CategoryInfo> result, boolean isCache) {
                // The request finishes asynchronously, so the fragment may have been detached in
                // the meantime; touching the view then would be unsafe.
                if (isNotAdded()) {
                    return;
                }
                // isCache tells the view whether this list came from cache, so the same callback
                // may run for cached and fresh data.
                setupCategories(result, isCache);
            }

            @Override
            public void onError(HttpResponse Error) {
                if (isNotAdded()) {
                    return;
                }
                categoryView.showResponseError(Error);
            }
        });
    }

    public final boolean isNotAdded() {
        return !isAdded();
    }

    public final void setupCategories(List<CategoryInfo> categoryList, Boolean isCache) {
        if (isNotAdded()) {
            return;
        }
        // A new presenter is created on each call; the view drives per-page loading and item
        // clicks through it.
        categoryView.setupCategories(categoryList,
                isCache,
                new TemplateFeedPresenter(),
                this,
                this.pageName,
                mode,
                getChildFragmentManager());
    }

    public void setRefreshCallback(RefreshCallback callback) {
        refreshCallback = callback;
    }

    public void setTabType(int tabType) {
        this.type = tabType;
        // Other tab types leave mode at its previous value, which starts as 0.
        switch (this.type) {
            case 10:
                mode = 0;
                break;
            case 12:
                mode = 2;
                break;
            case 13:
                mode = 4;
                break;
        }
    }


    @Override
    public void onTabSelected(int tabPos) {

    }

    /**
     * Loads the stickers of one category; categoryId identifies the page both in the request and
     * in the view updates.
     */
    public final void loadCategoryStickers(final int categoryId, final int styleId) {
        material.model.MaterialFeedLoader.INSTANCE.loadTopics(requireContext(), mode, categoryId, baseScale, styleId, new ResultCallback<List<StickerClassify>>() {
            @Override
            public void onResult(List<StickerClassify> result, boolean isCache) {
                if (isNotAdded()) {
                    return;
                }
                categoryView.clearLoading();
                categoryView.setCategoryStickers(categoryId, result, isCache);
                // If updateState arrived before this category had loaded, the stored resource is
                // highlighted now. The 100 ms delay lets the view take in the new list first, and
                // resetting resourceId to -1 makes this happen only once.
                if (resourceId == categoryId) {
                    categoryView.postDelayed(() -> {
                        categoryView.updateResourceId(categoryId, resourcePath);
                    }, 100);
                    resourceId = -1;
                }
            }

            @Override
            public void onError(HttpResponse Error) {
                if (isNotAdded()) {
                    return;
                }
                categoryView.showLoadError(Error, categoryId);
            }
        });
    }

    /**
     * The mode parameter shadows the field, so the request uses the caller's value rather than the
     * fragment's current mode.
     */
    public final void fetchStickers(int categoryId, int offset, final int styleId, int mode, boolean loadCache, boolean useCache) {
        material.model.MaterialFeedLoader.INSTANCE.loadTopicPage(requireContext(), categoryId, offset, styleId, mode, pageSize, loadCache, useCache, new ResultCallback<List<StickerMaterial>>() {
            @Override
            public void onResult(List<StickerMaterial> result, boolean isCache) {
                // Like the other callbacks this one checks isNotAdded, so it does not touch
                // categoryView after the fragment is detached.
                if (isNotAdded()) {
                    return;
                }
                // Results are keyed by styleId in the view, and errors below use the same key.
                categoryView.setStickerList(styleId, result, isCache);
            }

            @Override
            public void onError(HttpResponse Error) {
                if (isNotAdded()) {
                    return;
                }
                categoryView.showLoadError(Error, styleId);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void lazyLoad() {
        // The force-load flag makes the first visible load happen only once; later calls do
        // nothing until the flag is cleared.
        if (isForceLoad() == false) {
            reloadCategories();
            setForceLoad(true);
        }
    }

    public void clearLoading() {
        if (refreshCallback != null) {
            refreshCallback.onRefresh();
        }
    }

    @Override
    public void updateState(int resourceId, String resourcePath) {
        // Stored even when the view is absent, so loadCategoryStickers can apply it once the
        // matching category arrives.
        this.resourceId = resourceId;
        this.resourcePath = resourcePath;
        if (categoryView != null) {
            categoryView.updateResourceId(resourceId, resourcePath);
        }
    }

    @Override
    public void onSelected(int groupId, int itemId, String itemName, StickerMaterial stickerInfo) {
        this.groupId = groupId;
        this.itemId = itemId;
        this.itemName = itemName;
        this.stickerInfo = stickerInfo;
        // The click is stored before it is forwarded, so a later call to the no-argument
        // onSelected can restore it.
        if (refreshCallback != null) {
            refreshCallback.onItemClicked(stickerInfo);
        }
    }

    @Override
    public void onSelected() {
        if (categoryView != null) {
            categoryView.updateSticker(groupId, itemId, itemName, stickerInfo);
        }
    }

    @Override
    public void refresh() {
        if (categoryView != null) {
            categoryView.refresh();
        }
    }

    public class TemplateFeedPresenter implements ClassifyListener {
        @Override
        public void onPageChanged(int pos, int offset) {
            // Modes 0 and 4 load a whole category per page; mode 2 goes through the paged loader
            // with fixed ids, cache use turned on and pos as the key; other modes load nothing.
            switch (mode) {
                case 0:
                case 4:
                    loadCategoryStickers(pos, offset);
                    break;
                case 2:
                    fetchStickers(800000, 8020, pos, offset, true, true);
                    break;
            }
        }


        @Override
        public void onItemSelected(int categoryId, String categoryName, StickerMaterial item) {
            // Each tap starts a new download; progress, completion and failure are routed to the
            // view by category and item id.
            new StickerDownloader().downloadSticker(requireContext(), item, pageName, new DownloadListener() {
                @Override
                public void onStarted(BaseDownloadTask downloadInfo) {
                    // Unlike the other callbacks this one does not check attachment, since it only
                    // passes the task on to the helper.
                    DownloadHelperKt.notifyStarted(this, downloadInfo);
                }

                @Override
                public void onProgress(final int progress) {
                    if (isNotAdded()) {
                        return;
                    }
                    categoryView.updateProgress(categoryId, item.getId(), progress);
                }

                @Override
                public void onCompleted(BaseDownloadTask downloadInfo) {
                    // 下载成功
                    String localPath = downloadInfo.getTargetFilePath();
                    if (isNotAdded()) {
                        return;
                    }
                    // Only the sticker still marked as selected is applied automatically; clearing
                    // selectedFile keeps a later completion from applying it again, while every
                    // finished item still gets its file path below.
                    if (item.getId().equals(selectedFile)) {
                        selectedFile = "";
                        item.setDownloaded(true);
                        item.setFilePath(localPath);
                        TemplateFeedPresenter.this.onItemClick(categoryId, categoryName, item);
                    }
                    categoryView.setStickerFilePath(categoryId, item.getId(), localPath);
                }

                @Override
                public void onStopped(BaseDownloadTask downloadInfo) {
                    if (isNotAdded()) {
                        return;
                    }
                    categoryView.showDownloadError(categoryId, item.getId(), downloadInfo);

                }
            });
        }

        @Override
        public void onItemClick(int categoryId, String categoryName, StickerMaterial item) {
            // The type passed out is the raw tab type, not the derived mode.
            if (refreshCallback != null) {
                refreshCallback.onItemSelected(item, type);
            }
            // Background modes also update the highlighted resource in the view; mode 2 only logs
            // a foreground event.
            if (mode == 0 || 7 == mode || 8 == mode) {
                categoryView.updateResourceId(categoryId, item.getId());
                StatsHelper.sendShareEvent("apply_btn", pageName, "background", categoryName, item.getId());
            } else if (2 == mode) {
                StatsHelper.sendShareEvent("apply_btn", pageName, "foreground", categoryName, item.getId());
            }
        }

        @Override
        public void onNameChanged(String assetsFileName, String localId) {
            // Records the tapped sticker so the download completion in onItemSelected can tell
            // whether it should be applied.
            selectedFile = assetsFileName;
            if (2 == mode) {
                StatsHelper.sendShareEvent("store_asset_click", pageName, "foreground", localId, "" + assetsFileName);
            } else if (mode == 0 || 7 == mode || 8 == mode) {
                StatsHelper.sendShareEvent("store_asset_click", pageName, "background", localId, "" + assetsFileName);
            }
        }
    }
}
