/*
 * Builds a sticker picker panel. It loads sticker categories through MaterialFeedLoader and turns
 * each one into a grid page with its own adapter, shown in a ViewPager with tabs. Paged topic
 * results, load errors and download events are then routed back to the matching page through a
 * CallbackDispatcher keyed by category id. Loading starts from initViews through startLoad, and
 * the StateLayout shows the loading, empty, no-network, error or data state for the whole panel.
 * Picking a sticker starts a download; when it completes and that sticker is still the selected
 * one, the sticker is applied through the panel's operation. Most async callbacks check the
 * attached flag, and many also check the dispatcher, so results that arrive after onDestroy are
 * dropped.
 */
package app.sticker.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import norvenix.StateLayout;

import com.normetra.cameraorpcts.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.widget.animation.PanelAnimations;
import app.ui.widget.registry.PanelItem;
import app.ui.widget.panel.BasePanel;
import com.liulishuo.filedownloader.BaseDownloadTask;
import app.imaging.bitmap.DensityUtils;
import app.resource.drawable.CallbackDispatcher;
import app.material.pager.TabResourceRecyclerViewAdapter;
import app.classify.callback.ClassifyListener;
import material.ad.ResultCallback;
import app.quanodor.store.download.StickerDownloader;
import material.model.StickerClassify;
import material.model.StickerMaterial;
import material.model.MaterialFeedLoader;
import app.model2.CategoryInfo;
import material.response.HttpResponse;
import app.material.download.DownloadHelperKt;
import app.material.download.DownloadListener;
import app.analytics.event.StatsHelper;
import app.ui.view.RenderListener;

/**
 * StickerTabsFragment
 * <p>
 * Description: 贴图Tab Fragment
 */
public class StickerTabsFragment extends BasePanel<RenderListener> implements View.OnClickListener, StateLayout.OnReloadListener {
    /**
     * Page size passed to loadTopics in startStickerPage, so each topic request asks for at most 7
     * entries.
     */
    public static final Integer PAGE_SIZE = 7;
    /**
     * UI部分
     */
    public Context context;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public StateLayout stateLayout;
    /**
     * 参数部分
     */
    public boolean attached = false;

    /**
     * Stays null until showTabs builds it. Every dispatch path returns early while it is null, so
     * page results or download events that arrive before the tabs exist are dropped.
     */
    public CallbackDispatcher callbackDispatcher;
    /**
     * 当前选中的StickerId
     */
    public String selectedId = "";

    /**
     * Fixed in setItem and reused as the page label for stats events, for downloads and as each
     * adapter's source.
     */
    public String pageName;

    @Override
    public int getLayoutId() {
        return R.layout.rk;
    }

    @Override
    public void setItem(PanelItem item) {
        // applyStickerFrom reads item.id, so setItem must run before any sticker is applied.
        this.item = item;
        this.pageName = "cutout_edit_page";
    }

    @Override
    public void initViews() {
        // Set before loading starts so that the loader callbacks from startLoad pass isActive.
        attached = true;
        context = rootView.getContext();
        tabLayout = rootView.findViewById(R.id.atg);
        stateLayout = rootView.findViewById(R.id.od);
        viewPager = rootView.findViewById(R.id.b7e);

        // Routes the StateLayout reload action to onReload, which repeats the category load.
        stateLayout.setReloadOnclickListener(this);

        // Needs stateLayout, so it must come after the view lookups above.
        startLoad();

        if (null != operation) {
            operation.onMove(4);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onPanelDestroy() {

    }

    @Override
    public void onDestroy() {
        // Clearing the flag makes isActive false, so pending loader and download callbacks return
        // before touching the views and dispatcher that are nulled below.
        attached = false;
        rootView = null;
        tabLayout = null;
        stateLayout = null;
        viewPager = null;
        context = null;
        callbackDispatcher = null;
    }

    @Override
    public void onClick(View v) {
        // Close and refresh are only delegated to operation; nothing happens when operation is
        // null.
        switch (v.getId()) {
            case R.id.j9:
                if (operation != null) {
                    operation.close();
                }
                break;
            case R.id.an0:
                if (operation != null) {
                    operation.refresh();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A new instance is given to each category adapter. It forwards item clicks to
     * applyStickerFrom, name changes to stats, page requests to startStickerPage and selections to
     * a download.
     */
    public class StickerItemListener implements ClassifyListener {
        @Override
        public void onItemClick(int page, String fromSource, StickerMaterial stickerInfo) {
            applyStickerFrom(page, fromSource, stickerInfo);
        }

        @Override
        public void onNameChanged(String classId, String className) {
            StatsHelper.sendShareEvent("store_asset_click", pageName, "sticker", className, classId + "");
        }

        @Override
        public void onPageChanged(int page, int dx) {
            // The second value is passed through unchanged as the classId argument of
            // startStickerPage.
            startStickerPage(page, dx);
        }

        @Override
        public void onItemSelected(int page, String fromSource, StickerMaterial stickerInfo) {
            // Only the latest selection is kept. If A is selected and then B before A finishes,
            // A's completion no longer matches and is not applied, but it is still reported as
            // downloaded.
            selectedId = stickerInfo.getId();

            new StickerDownloader().downloadSticker(context, stickerInfo, pageName, new DownloadListener() {
                @Override
                public void onStarted(BaseDownloadTask info) {
                    // Unlike the other download callbacks, this one runs without the isActive or
                    // dispatcher check.
                    DownloadHelperKt.notifyStarted(this, info);
                }

                @Override
                public void onProgress(int progress) {
                    if (!isActive() || null == callbackDispatcher) {
                        return;
                    }
                    // The page index and sticker id tell the dispatcher which adapter and item
                    // should show the progress.
                    callbackDispatcher.dispatchProgress(page, stickerInfo.getId(), progress);
                }

                @Override
                public void onStopped(BaseDownloadTask info) {
                    if (!isActive() || null == callbackDispatcher) {
                        return;
                    }
                    callbackDispatcher.dispatchError(page, stickerInfo.getId(), info);
                }

                @Override
                public void onCompleted(BaseDownloadTask info) {
                    // The path is read before the guard, but it is only used after the guard
                    // passes.
                    String filePath = info.getTargetFilePath();
                    if (!isActive() || null == callbackDispatcher) {
                        return;
                    }
                    // 如果是当前选中的贴图
                    if (stickerInfo.getId().equals(selectedId)) {
                        // 恢复为空
                        selectedId = "";
                        // 标记已下载
                        stickerInfo.setPremium(true);
                        // 设置本地路径
                        stickerInfo.setFilePath(filePath);

                        // 下载完成应用贴图
                        applyStickerFrom(page, fromSource, stickerInfo);
                    }

                    // Sent whether or not the sticker was applied, so the page can mark the item
                    // as downloaded.
                    callbackDispatcher.dispatchDownloaded(page, stickerInfo.getId(), filePath);
                }
            });
        }
    }

    public final boolean isActive() {
        return attached;
    }

    public final void applyStickerFrom(int page, String classId, StickerMaterial Sticker) {
        if (!isActive()) {
            return;
        }

        if (null == callbackDispatcher) {
            return;
        }

        // Item id 23105 gives the stats source "sticker" and 23106 gives "status_text"; any other
        // id leaves it empty.
        String fromSource = "";
        if (this.item.id == 23105) {
            fromSource = "sticker";
        } else if (this.item.id == 23106) {
            fromSource = "status_text";
        }
        // 应用贴图
        if (null != operation) {
            // The sticker is applied only through operation; the stats event below is sent even
            // when operation is null.
            operation.onSelect(Sticker);
        }
        // 上报
        StatsHelper.sendShareEvent("apply_btn", pageName, fromSource, classId, Sticker.getId() + "");
    }

    /**
     * Requests one page of topics for the category given by classId. Success goes to showStickers
     * and failure goes to reportLoadError, both with the same page index.
     */
    public final void startStickerPage(int page, int classId) {
        MaterialFeedLoader.INSTANCE
                .loadTopics(
                        context,
                        4,
                        page,
                        PAGE_SIZE,
                        classId,
                        new ResultCallback<List<StickerClassify>>() {
                            @Override
                            public void onResult(List<StickerClassify> data, boolean hasMore) {
                                showStickers(data, hasMore, page);
                            }

                            @Override
                            public void onError(HttpResponse code) {
                                reportLoadError(code, page);
                            }
                        }
                );
    }

    /**
     * 展示分页数据
     *
     * @param stickerClassifies 数据
     */
    public final void showStickers(List<StickerClassify> stickerClassifies, boolean hasMore, int page) {
        if (!isActive()) {
            return;
        }
        if (null == callbackDispatcher) {
            return;
        }
        // The dispatcher forwards the page's topics and the hasMore flag to the adapters it holds.
        callbackDispatcher.dispatchTopics(page, stickerClassifies, hasMore, false);
    }

    /**
     * 加载失败
     */
    public final void reportLoadError(HttpResponse code, int page) {
        if (!isActive()) {
            return;
        }

        if (null == callbackDispatcher) {
            return;
        }

        // Per-page error mapping: no network, empty data, and every other code go to three
        // different dispatcher calls. The panel-wide StateLayout is left unchanged.
        switch (code) {
            case CODE_NO_NETWORK:
                callbackDispatcher.dispatchNoNetwork(page);
                break;
            case CODE_DATA_NULL:
                callbackDispatcher.dispatchUpdateLoadState(page);
                break;
            default:
                /**
                 * 1、CODE_REQUEST_ERROR;
                 * 2、CODE_UN_KNOW;
                 * 3、CODE_RESPONSE_NOT_OK;
                 * 4、CODE_PAGE_SIZE_ERROR;
                 * 5、CODE_RESPONSE_SERVICE_ERROR;
                 */
                callbackDispatcher.dispatchCheckLoadResult(page);
                break;
        }
    }


    @Override
    public void onReload() {
        // Same effect as startStickerPage's callers expect on first load: the panel returns to
        // LOADING and categories are fetched again.
        stateLayout.setLayoutState(StateLayout.LayoutState.LOADING);
        loadStickers();
    }

    public final void startLoad() {
        // loadStickers sets LOADING again itself, so this call only repeats that state.
        stateLayout.setLayoutState(StateLayout.LayoutState.LOADING);
        loadStickers();
    }

    public final void loadStickers() {
        stateLayout.setLayoutState(StateLayout.LayoutState.LOADING);
        //加载贴纸分页
        MaterialFeedLoader.INSTANCE
                .loadSticker(
                        context,
                        4,
                        new ResultCallback<List<CategoryInfo>>() {
                            @Override
                            public void onResult(List<CategoryInfo> data, boolean hasMore) {
                                // Skips showTabs once the panel is detached, because it touches
                                // views that onDestroy nulls.
                                if (!isActive()) {
                                    return;
                                }
                                showTabs(data, hasMore);
                            }

                            @Override
                            public void onError(HttpResponse code) {
                                if (!isActive()) {
                                    return;
                                }

                                // Panel-wide mapping of load errors: no network becomes NO_NET,
                                // empty data becomes EMPTY, and any other code becomes ERROR.
                                switch (code) {
                                    case CODE_NO_NETWORK:
                                        stateLayout.setLayoutState(StateLayout.LayoutState.NO_NET);
                                        break;
                                    case CODE_DATA_NULL:
                                        stateLayout.setLayoutState(StateLayout.LayoutState.EMPTY);
                                        break;
                                    default:
                                        /**
                                         * 1、CODE_REQUEST_ERROR;
                                         * 2、CODE_UN_KNOW;
                                         * 3、CODE_RESPONSE_NOT_OK;
                                         * 4、CODE_PAGE_SIZE_ERROR;
                                         * 5、CODE_RESPONSE_SERVICE_ERROR;
                                         */
                                        stateLayout.setLayoutState(StateLayout.LayoutState.ERROR);
                                        break;
                                }
                            }
                        }
                );
    }


    /**
     * 展示Classify
     *
     * @param categoryInfos 分类
     */
    public final void showTabs(List<CategoryInfo> categoryInfos, Boolean hasMore) {
        if (!isActive()) {
            return;
        }

        // Switches to the data view before the pages are built, replacing the loading state.
        stateLayout.setLayoutState(StateLayout.LayoutState.DATA);

        ArrayList<GridPageFragment> fragments = new ArrayList<>();
        HashMap<Integer, TabResourceRecyclerViewAdapter> dispatcherMap = new HashMap<>();

        // One adapter and one fragment per category, kept in list order, so pager page i and tab i
        // both belong to category i.
        for (CategoryInfo categoryInfo : categoryInfos) {
            //创建Adapter
            TabResourceRecyclerViewAdapter adapter = new TabResourceRecyclerViewAdapter(
                    categoryInfo.getId(), categoryInfo.getName(), true
            );
            // Every grid item is 64dp square, converted to pixels for the current screen density.
            adapter.setItemSize(DensityUtils.dpToPx(context, 64.0F), DensityUtils.dpToPx(context, 64.0F));
            adapter.setRequestCallback(new StickerItemListener());
            adapter.setFromSource(pageName);
            adapter.setShowDownloadFlag(false);
            adapter.setShowTitle(true);

            // 创建GridPageFragment
            GridPageFragment fragment = GridPageFragment.newInstance();
            fragment.bindDataSource(adapter);

            // 放入Dispatcher
            dispatcherMap.put(categoryInfo.getId(), adapter);

            fragments.add(fragment);
            tabLayout.addTab(tabLayout.newTab());
        }

        tabLayout.setupWithViewPager(viewPager, false);
        // The cast requires the panel's context to be a FragmentActivity; any other context throws
        // a ClassCastException.
        FragmentPageAdapter pagerAdapter = new FragmentPageAdapter(((FragmentActivity) context).getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        if (viewPager.getParent() != null && viewPager.getParent() instanceof ViewGroup) {
            PanelAnimations.fadeIn((ViewGroup) viewPager.getParent());
        }

        // Created only after all pages exist, so any dispatch before this point returned early.
        callbackDispatcher = new CallbackDispatcher(dispatcherMap);

        // 如果只有1个，就隐藏Tab
        if (categoryInfos.size() == 1) {
            tabLayout.setVisibility(View.INVISIBLE);
            return;
        }

        for (int i = 0; i < categoryInfos.size(); i++) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // Inflated without attaching, because only its TextView is used as the tab's custom
            // view.
            View root = layoutInflater.inflate(R.layout.a1o, tabLayout, false);
            TextView tabName = root.findViewById(R.id.b2x);
            tabName.setText(categoryInfos.get(i).getName());
            // Assumes that a tab exists at every category index, matching the pages built in the
            // first loop.
            tabLayout.getTabAt(i).setCustomView(tabName);
        }
    }
}
