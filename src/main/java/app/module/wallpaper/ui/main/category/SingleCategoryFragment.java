package app.module.wallpaper.ui.main.category;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bramerel.edit.free.template.VerticalSwipeRefreshLayout;
import norvenix.StateLayout;

import com.bramerel.edit.free.wallpaper.video.WallpaperDeActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.book.model.CategoryInfo;
import app.book.model.ChapterEntity;
import app.wallpaper.model.PageProgress;
import com.normetra.cameraorpcts.R;
import app.cache.pages.parser.ViewIds;
import app.cache.pages.store.parser.DataLoader;
import app.cache.pages.store.parser.data.model.PageResult;
import app.camera.util.ClickThrottle;
import app.cache.pages.parser.BaseFragment;
import app.ui.notch.LoadState;
import app.common.core.toast.ToastUtil;
import app.common.util.StringDecoder;
import app.analytics.event.AnalyticsEvents;

import app.platform.context.AppContext;
import app.cache.pref.RemotePrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SingleCategoryFragment extends BaseFragment {
    public int tabType;
    public String keyword;
    public final DataLoader dataLoader;
    public boolean loaded;
    public CategoryInfo category;
    public int viewMode;
    public boolean isSelectable;
    public PageProgress progress;
    public boolean lastPage;
    public boolean loadingMore;
    public WallpaperListAdapter adapter;
    public final ArrayList<Integer> loadedIds = new ArrayList<>();
    public final Function2<Integer, String, Unit> errorListener;
    public final Function1<PageResult, Unit> successListener;

    public static final CategoryInfo getCategory(SingleCategoryFragment fragment) {
        return fragment.category;
    }

    public static final void setLastPage(SingleCategoryFragment fragment, boolean z) {
        fragment.lastPage = z;
    }

    public SingleCategoryFragment() {
        DataLoader dataLoader = new DataLoader();
        errorListener = (errorCode, message) -> {
            WallpaperListAdapter loadMore = getLoadMore(this);
            if (loadMore != null) {
                loadMore.setLoadState(LoadState.NET_ERROR);
            }
            if (!isLoadingMore(this)) {
                View view = getView();
                ((VerticalSwipeRefreshLayout) (view == null ? null : view.findViewById(ViewIds.refresh_layout))).setRefreshing(false);
            }
            ToastUtil.show(getContext(), StringDecoder.decode(""));
            return Unit.INSTANCE;
        };
        dataLoader.setErrorListener(errorListener);
        successListener = result -> {
            setLastPage(this, result.isFinished());
            if (result.isFinished()) {
                Collection collection = result.getList();
                if (collection == null || collection.isEmpty()) {
                    WallpaperListAdapter loadMore = getLoadMore(this);
                    if (loadMore != null) {
                        loadMore.setLoadState(LoadState.NO_DATA);
                    }
                    ToastUtil.show(getContext(), StringDecoder.decode(""));
                    if (!isLoadingMore(this)) {
                        View view = getView();
                        ((VerticalSwipeRefreshLayout) (view == null ? null : view.findViewById(ViewIds.refresh_layout))).setRefreshing(false);
                    }
                    return Unit.INSTANCE;
                }
            }
            if (!isLoadingMore(this)) {
                getLoadedIds(this).clear();
            }
            ArrayList<ChapterEntity> items = new ArrayList<>();
            Iterator<ChapterEntity> iterator = (Iterator<ChapterEntity>) result.getList().iterator();
            while (iterator.hasNext()) {
                ChapterEntity item = iterator.next();
                if (!getLoadedIds(this).contains(item.getId())) {
                    getLoadedIds(this).add(Integer.valueOf(item.getId()));
                    items.add(item);
                }
            }
            WallpaperListAdapter loadMore = getLoadMore(this);
            if (loadMore != null) {
                loadMore.setLoadState(LoadState.COMPLETE);
            }
            applyResult(this, items, isLoadingMore(this));
            String eventName = StringDecoder.decode(checkSelectable(this) ? "" : "");
            CategoryInfo category = getCategory(this);
            String categoryName = null;
            if (category != null) {
                categoryName = category.getName();
            }
            AnalyticsEvents.logNamedDetailedDefaults(eventName, null, null, null, null, null, null, null, null, null, null, null, null, categoryName, null, 24574, null);
            return Unit.INSTANCE;
        };
        dataLoader.setSuccessListener(successListener);
        this.dataLoader = dataLoader;
    }

    public SingleCategoryFragment(String keyword, int tabType, CategoryInfo category, int viewMode) {
        this();
        this.tabType = tabType;
        this.keyword = keyword;
        this.category = category;
        this.viewMode = viewMode;
        this.isSelectable = true;
        // Kept in the arguments, so a page the system makes again (rotation, process restore)
        // through the no-argument constructor reads them back in onInit.
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        args.putInt("tabType", tabType);
        args.putParcelable("category", category);
        args.putInt("viewMode", viewMode);
        setArguments(args);
    }

    public static final void openWallpaper(SingleCategoryFragment fragment, int position, String imagePath) {
        if (ClickThrottle.allow(1500L)) {
            String eventName = StringDecoder.decode(fragment.isSelectable ? "" : "");
            CategoryInfo category = fragment.category;
            AnalyticsEvents.logEvent(eventName, null, null, null, null, null, null, null, null, null, category == null ? null : category.getName(), null, null, null, null, null, imagePath, 64510, null);
            Context context = fragment.getContext();
            WallpaperListAdapter listAdapter = fragment.adapter;
            WallpaperDeActivity.launch(context, fragment.category, (ArrayList) (listAdapter != null ? listAdapter.getDataList() : null), position, fragment.progress, fragment.viewMode, fragment.isSelectable);
        }
    }

    public static final WallpaperListAdapter getLoadMore(SingleCategoryFragment fragment) {
        return fragment.adapter;
    }

    public static final boolean checkSelectable(SingleCategoryFragment fragment) {
        return fragment.isSelectable;
    }

    public static final void applyResult(SingleCategoryFragment fragment, List list, boolean z) {
        fragment.applyData(list, z);
    }

    public static final void loadDataFor(SingleCategoryFragment fragment, Boolean isLoadMore) {
        fragment.loadData(isLoadMore);
    }

    public static final void refreshData(SingleCategoryFragment fragment) {
        fragment.loadData(Boolean.FALSE);
    }

    public static final boolean isLoadingMore(SingleCategoryFragment fragment) {
        return fragment.loadingMore;
    }

    public static final ArrayList getLoadedIds(SingleCategoryFragment fragment) {
        return fragment.loadedIds;
    }

    @Override
    public void onInit(Bundle bundle) {
        super.onInit(bundle);
        setLayout(R.layout.fragment_single_category);
        Bundle args = getArguments();
        if (args != null) {
            keyword = args.getString("keyword");
            tabType = args.getInt("tabType");
            category = args.getParcelable("category");
            viewMode = args.getInt("viewMode");
            isSelectable = true;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            loadData(null);
            AnalyticsEvents.logNamedTimedDefaults(StringDecoder.decode(""), null, null, null, null, null, null, this.category != null ? this.category.getName() : null, null, null, null, 1918, null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 清理刷新控件
        View view = getView();
        VerticalSwipeRefreshLayout refreshLayout = (VerticalSwipeRefreshLayout) (view == null ? null : view.findViewById(ViewIds.refresh_layout));
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(null);
            refreshLayout.removeAllViews();
            ViewParent viewParent = refreshLayout.getParent();
            ViewGroup viewGroup = viewParent instanceof ViewGroup ? (ViewGroup) viewParent : null;
            if (viewGroup != null) {
                viewGroup.removeAllViews();
            }
        }
        // 清理数据加载回调
        dataLoader.setErrorListener(null);
        dataLoader.setSuccessListener(null);
        // 清理Adapter所有回调
        if (adapter != null) {
            adapter.setLoadMoreListener(null);
            adapter.setRefreshListener(null);
            adapter.setOnItemClick(null);
        }
        View rootView = this.getView();
        RecyclerView rvWallpaperList = (RecyclerView) (rootView == null ? null : rootView.findViewById(ViewIds.rv_wallpaper_list));
        if (rvWallpaperList != null) {
            rvWallpaperList.setAdapter(null);
        }
        // 清理Adapter引用
        this.adapter = null;
    }

    public final void loadMoreIfAvailable() {
        if (this.adapter != null && this.adapter != null && this.adapter.hasMoreData()) {
            loadData(Boolean.TRUE);
        }
    }

    @Override
    public void showLoading() {
        View view = getView();
        StateLayout pageLoadStateView = (StateLayout) (view == null ? null : view.findViewById(ViewIds.page_load_state_view));
        if (pageLoadStateView != null) {
            pageLoadStateView.setLayoutState(StateLayout.LayoutState.LOADING);
        }
    }

    public final void setupViews() {
        // 重新绑定数据加载回调
        dataLoader.setErrorListener(errorListener);
        dataLoader.setSuccessListener(successListener);
        View view = getView();
        VerticalSwipeRefreshLayout refreshLayout = (VerticalSwipeRefreshLayout) (view == null ? null : view.findViewById(ViewIds.refresh_layout));
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeColors(ContextCompat.getColor(refreshLayout.getContext(), R.color.colorPrimary));
            refreshLayout.setOnRefreshListener(() -> refreshData(this));
        }

        int spanCount = viewMode == 0 ? 2 : 3;
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, 1);
        WallpaperListAdapter listAdapter = new WallpaperListAdapter(viewMode == 1);
        listAdapter.setLoadMoreListener(() -> {
            loadDataFor(this, Boolean.TRUE);
            return Unit.INSTANCE;
        });
        listAdapter.setRefreshListener(() -> {
            loadDataFor(this, Boolean.FALSE);
            return Unit.INSTANCE;
        });
        listAdapter.onSearchChanged(keyword);
        this.adapter = listAdapter;

        View listView = getView();
        RecyclerView recyclerView = (RecyclerView) (listView == null ? null : listView.findViewById(ViewIds.rv_wallpaper_list));
        if (recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
            recyclerView.setLayoutManager(layoutManager);
        }
        View stateView = getView();
        StateLayout pageLoadStateView = (StateLayout) (stateView != null ? stateView.findViewById(ViewIds.page_load_state_view) : null);
        if (pageLoadStateView != null) {
            pageLoadStateView.setReloadOnclickListener(new StateLayout.OnReloadListener() {
                @Override
                public void onReload() {
                    loadDataFor(SingleCategoryFragment.this, Boolean.FALSE);
                }
            });
        }
    }

    @Override
    public void showEmpty() {
        View view = getView();
        SwipeRefreshLayout layout = (VerticalSwipeRefreshLayout) (view == null ? null : view.findViewById(ViewIds.refresh_layout));
        if (layout != null) {
            layout.setRefreshing(false);
        }
        View stateView = getView();
        StateLayout pageLoadStateView = (StateLayout) (stateView != null ? stateView.findViewById(ViewIds.page_load_state_view) : null);
        if (pageLoadStateView != null) {
            pageLoadStateView.setLayoutState(StateLayout.LayoutState.EMPTY_NO_TRY);
        }
    }

    public final void loadData(Boolean isLoadMore) {
        // The last page was already reached: a further load-more request only reports no data
        if (this.lastPage && Boolean.TRUE.equals(isLoadMore)) {
            ToastUtil.show(getContext(), StringDecoder.decode(""));
            WallpaperListAdapter loadMore = adapter;
            if (loadMore != null) {
                loadMore.setLoadState(LoadState.NO_DATA);
            }
            View view = getView();
            ((VerticalSwipeRefreshLayout) (view != null ? view.findViewById(ViewIds.refresh_layout) : null)).setRefreshing(false);
            return;
        }

        PageProgress nextProgress = null;
        if (Boolean.TRUE.equals(isLoadMore)) {
            PageProgress current = progress;
            if (current != null) {
                nextProgress = current.next();
            }
        } else {
            nextProgress = createPageProgress();
        }
        progress = nextProgress;
        loadingMore = isLoadMore != null ? isLoadMore.booleanValue() : false;
        PageProgress request = progress;
        if (request != null) {
            dataLoader.loadPage(viewMode, request, Boolean.FALSE.equals(isLoadMore));
        }
    }

    public final PageProgress createPageProgress() {
        if (tabType == 1) {
            return new PageProgress(1, 20, 1, -1);
        }
        else if (tabType == 2) {
            return new PageProgress(1, 20, -1, -1);
        }
        else {
            return new PageProgress(1, 20, 0, tabType);
        }
    }

    public final void applyData(List<ChapterEntity> items, boolean isLoadMore) {
        if (!isAlive()) return;
        View view = getView();
        ((VerticalSwipeRefreshLayout) (view == null ? null : view.findViewById(ViewIds.refresh_layout))).setRefreshing(false);
        loadingMore = isLoadMore;
        if (isLoadMore) {
            if (adapter != null) adapter.appendData(items);
        } else {
            if (adapter != null) adapter.replaceData(items);
        }

        if (adapter != null) {
            adapter.setOnItemClick((position, imagePath) -> openWallpaper(this, position, imagePath));
        }
        Integer status = progress == null ? null : progress.getMax();
        if (status != null && status.intValue() == 1
                && RemotePrefs.getBoolean3(AppContext.getContext(), StringDecoder.decode(""), StringDecoder.decode(""), true)
                && RemotePrefs.getBoolean3(AppContext.getContext(), StringDecoder.decode(""), StringDecoder.decode(""), false)) {
            WallpaperDeActivity.launch(getContext(), category, (ArrayList) (adapter != null ? adapter.getDataList() : null), 0, progress, viewMode, isSelectable);
            RemotePrefs.putBoolean(AppContext.getContext(), StringDecoder.decode(""), StringDecoder.decode(""), false);
        }
        if (adapter != null) {
            adapter.setLoadState(LoadState.COMPLETE);
        }
    }

    @Override
    public void showError(String message) {
        View view = getView();
        SwipeRefreshLayout layout = (VerticalSwipeRefreshLayout) (view == null ? null : view.findViewById(ViewIds.refresh_layout));
        if (layout != null) {
            layout.setRefreshing(false);
        }
        View stateView = getView();
        StateLayout pageLoadStateView = (StateLayout) (stateView != null ? stateView.findViewById(ViewIds.page_load_state_view) : null);
        if (pageLoadStateView != null) {
            pageLoadStateView.setLayoutState(StateLayout.LayoutState.NO_NET);
        }
    }

    @Override
    public void showData() {
        View view = getView();
        StateLayout pageLoadStateView = (StateLayout) (view == null ? null : view.findViewById(ViewIds.page_load_state_view));
        if (pageLoadStateView != null) {
            pageLoadStateView.setLayoutState(StateLayout.LayoutState.DATA);
        }
    }
}
