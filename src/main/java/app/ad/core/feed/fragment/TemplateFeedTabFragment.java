/*
 * Shows a two-column staggered feed of sticker materials and relays its paging, refresh and
 * selection events to a TemplateFeedPresenter, which calls back through the page-view methods here
 * (load, show, setItems, showProgress, hideProgress, hide, setMessage). Each view gets its own
 * presenter in onViewCreated, and onDestroyView drops both the adapter and the presenter, so the
 * callbacks check isActive or a null field before using them. A StateLayout in the same view
 * switches between loading, data, empty and no-network states, while the adapter keeps its own
 * footer load state. Scroll state changes go to an optional FeedScrollStateListener set from
 * outside.
 */
package app.ad.core.feed.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ad.fragment.FilterListAdapter;
import app.feed.home.template.list.FeedScrollStateListener;
import app.mine.presenter.async.TemplateFeedPresenter;
import app.page.base.BaseFragment;
import app.imaging.bitmap.DensityUtils;
import app.ui.notch.LoadState;
import app.config.remote.RemoteConfigFlags;
import app.common.util.StringDecoder;
import app.ads.banner.adapter.TemplateFeedCallbacks;
import material.model.StickerMaterial;
import app.common.core.toast.ToastUtil;

import norvenix.StateLayout;

import com.filter.camera.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * 模板 Fragment。
 * 使用 RecyclerView + StaggeredGrid，数据由 TemplateFeedPresenter 驱动。
 */
public final class TemplateFeedTabFragment extends BaseFragment implements app.ads.banner.adapter.TemplateFeedPageView, StateLayout.OnReloadListener {

    /**
     * Created per view in onViewCreated and nulled in onDestroyView; every use goes through a null
     * check because resumes and callbacks can arrive while no view exists.
     */
    public TemplateFeedPresenter presenter;
    /**
     * Cleared after the first onResume, so later resumes request data only when the presenter
     * reports no items.
     */
    public boolean firstResume = true;
    /**
     * Stays null until setLoadingState is called, and onDestroyView does not clear it, so it
     * outlives a recreated view.
     */
    public FeedScrollStateListener loadingState;
    /**
     * -1 marks an unset type; the value is handed to the presenter and also used as the adapter's
     * selected position.
     */
    public int feedType = -1;
    /**
     * Rebuilt by setupRecyclerView for each view and nulled in onDestroyView.
     */
    public FilterListAdapter adapter;

    static {
        // 类加载时解码一次
        StringDecoder.decode("KQVUMDkADW0wABEGWCEIJxhYMgAEBE0=");
    }

    /**
     * Used by the framework when it recreates the fragment; the type then comes only from the
     * arguments read in onCreate.
     */
    public TemplateFeedTabFragment() {
    }

    /**
     * This chains to the no-argument constructor, then overrides the default type of -1 and keeps
     * the type in the arguments, so a fragment the system makes again (rotation, process restore)
     * through the no-argument constructor reads it back in onCreate.
     */
    public TemplateFeedTabFragment(int type) {
        this();
        this.feedType = type;
        Bundle args = new Bundle();
        args.putInt("feedType", type);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key yields -1, the same value as the field default.
            feedType = getArguments().getInt("feedType", -1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        View root = getView();
        RecyclerView recyclerView = (RecyclerView) (root == null ? null : root.findViewById(R.id.rv_template_feed));
        if (recyclerView != null) {
            // Detaching the adapter lets the RecyclerView drop it, along with the listener objects
            // that reference this fragment.
            recyclerView.setAdapter(null);
        }
        // With both fields null, late presenter callbacks fall through their null checks instead
        // of updating a released adapter.
        adapter = null;
        presenter = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 首次恢复时刷新；之后仅在 isLoaded() 为 true 时刷新
        if (firstResume) {
            // The first resume requests a page whenever a presenter exists, whether or not items
            // are already loaded.
            if (presenter != null) presenter.loadMore();
            firstResume = false;
        } else {
            // Later resumes request a page only when the presenter reports an empty item list;
            // Boolean.TRUE.equals treats a null answer as not empty.
            if (presenter != null && Boolean.TRUE.equals(presenter.isItemsEmpty())) {
                presenter.loadMore();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter for each view, since onDestroyView releases the registered ones.
        TemplateFeedPresenter p = new TemplateFeedPresenter(feedType);
        addOverlay(p);
        // addOverlay binds through detach (the page bases' form); this presenter's base binds on attach
        p.attach(this);
        presenter = p;
        // Runs after presenter is assigned, so the adapter callbacks created there can reach the
        // new presenter.
        setupRecyclerView();
    }

    public final void setupRecyclerView() {
        // Two vertical spans; items of differing heights are laid out into the two columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        // White background unless the remote dark-theme flag is on, in which case a color parsed
        // from a decoded string is used.
        if (!RemoteConfigFlags.isDarkTheme()) {
            View root = getView();
            ((RecyclerView) (root == null ? null : root.findViewById(R.id.rv_template_feed))).setBackgroundColor(Color.WHITE);
        } else {
            View root = getView();
            ((RecyclerView) (root == null ? null : root.findViewById(R.id.rv_template_feed)))
                    .setBackgroundColor(Color.parseColor(StringDecoder.decode("QlsJZS5TWg==")));
        }
        View layoutRoot = getView();
        ((RecyclerView) (layoutRoot == null ? null : layoutRoot.findViewById(R.id.rv_template_feed))).setLayoutManager(layoutManager);
        // The adapter's three callbacks are inner classes that read the presenter field when they
        // fire, so they follow whichever presenter is current.
        FilterListAdapter filterListAdapter = new FilterListAdapter();
        filterListAdapter.setLoadMoreEnabled(true); // 设置开启加载更多
        // 设置 MVP 回调
        filterListAdapter.setLoadMoreListener(new EmptyClickAction(filterListAdapter, this));
        filterListAdapter.setRefreshListener(new ReloadAction());
        filterListAdapter.setSelectListener(new ErrorAction());
        // The feed type doubles as the adapter's selected position, passed unchanged even when it
        // is the default -1.
        filterListAdapter.setSelectedPosition(feedType);
        adapter = filterListAdapter;

        View feedRoot = getView();
        RecyclerView feedView = (RecyclerView) (feedRoot == null ? null : feedRoot.findViewById(R.id.rv_template_feed));
        if (feedView != null) {
            feedView.setAdapter(adapter);

            feedView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Only the idle state calls onIdle; both dragging and settling report
                    // onScrolling. Nothing is reported when no FeedScrollStateListener has been set.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 空闲状态
                        if (loadingState != null) loadingState.onScrollIdle();
                    } else {
                        // 滚动或拖动状态
                        if (loadingState != null) loadingState.onScrolling();
                    }
                }
            });

            feedView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // 获取当前item的位置
                    int position = parent.getChildAdapterPosition(view);
                    // 如果是第一行或第二行的item
                    if (position < 2) {
                        // 设置顶部间距为 10dp
                        Context context = view.getContext();
                        outRect.top = DensityUtils.dp2px(context, 10);
                    }
                }
            });
        }
        View stateRoot = getView();
        StateLayout stateLayout = (StateLayout) (stateRoot != null ? stateRoot.findViewById(R.id.page_load_state_view) : null);
        if (stateLayout != null) {
            // Makes this fragment the target of the StateLayout's reload action, which calls
            // onReload.
            stateLayout.setReloadOnclickListener(this);
        }
    }

    @Override
    public void onReload() {
        View root = getView();
        int scrollY = ((RecyclerView) (root == null ? null : root.findViewById(R.id.rv_template_feed))).getScrollY();
        if (scrollY == 0) {

        }
    }

    /**
     * 数据加载回调
     *
     * @param hasMoreData 为 TRUE 时设置完成状态，为 FALSE 时设置无数据状态
     * @param error       hasMoreData 为空时的错误信息
     */
    @Override
    public void load(@Nullable Boolean hasMoreData, @Nullable String error) {
        // Returns before anything else, including requireContext, once the fragment is no longer
        // active.
        if (!isActive()) return;
        // Null with a non-blank error sets the footer to NET_ERROR and toasts the error text; TRUE
        // sets COMPLETE; FALSE sets NO_DATA. Null with a null or blank error changes nothing.
        if (hasMoreData == null) {
            if (error != null && !StringsKt.isBlank(error)) {
                // 出错时设置错误状态
                if (adapter != null) adapter.setLoadState(LoadState.NET_ERROR);
                ToastUtil.show(requireContext(), error);
            }
        } else if (Boolean.TRUE.equals(hasMoreData)) {
            if (adapter != null) adapter.setLoadState(LoadState.COMPLETE);
        } else if (Boolean.FALSE.equals(hasMoreData)) {
            if (adapter != null) adapter.setLoadState(LoadState.NO_DATA);
        }
    }

    @Override
    public void showProgress() {
        View root = getView();
        StateLayout stateLayout = (StateLayout) (root == null ? null : root.findViewById(R.id.page_load_state_view));
        if (stateLayout != null) {
            stateLayout.setLayoutState(StateLayout.LayoutState.LOADING);
        }
    }

    @Override
    public void hide() {
        View root = getView();
        StateLayout stateLayout = (StateLayout) (root == null ? null : root.findViewById(R.id.page_load_state_view));
        if (stateLayout != null) {
            // Switches to the empty state without a retry option rather than hiding the
            // StateLayout.
            stateLayout.setLayoutState(StateLayout.LayoutState.EMPTY_NO_TRY);
        }
    }

    public final void setLoadingState(FeedScrollStateListener loadingState) {
        this.loadingState = loadingState;
    }

    @Override
    public void show(@Nullable Boolean hasData, @Nullable String error) {
        if (!isActive()) return;
        // Any non-blank error toasts a fixed string resource instead of the error text and leaves
        // the layout state as it is.
        if (error != null && !StringsKt.isBlank(error)) {
            ToastUtil.show(requireContext(), getString(com.normetra.cameraorpcts.R.string.a1k));
        } else {
            // Only an explicit FALSE counts as empty; TRUE and null both scroll the list back to
            // position 0.
            if (Boolean.FALSE.equals(hasData)) {
                // 空数据时，显示占位状态
                View root = getView();
                StateLayout stateLayout = (StateLayout) (root != null ? root.findViewById(R.id.page_load_state_view) : null);
                if (stateLayout != null) {
                    stateLayout.setLayoutState(StateLayout.LayoutState.EMPTY_NO_TRY);
                }
                ToastUtil.show(requireContext(), getString(com.normetra.cameraorpcts.R.string.o1));
            } else {
                // 有数据时，滚动到顶部
                View root = getView();
                RecyclerView recyclerView = (RecyclerView) (root != null ? root.findViewById(R.id.rv_template_feed) : null);
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
            }
        }
    }

    @Override
    public void setItems(@NonNull List<StickerMaterial> newData, boolean isRefresh) {
        if (!isActive()) return;
        // isRefresh is not passed on; the adapter's data is reset with the new list and false in
        // both the refresh and the append case.
        if (adapter != null) adapter.resetData(newData, false);
    }

    public void onRefresh() {
        if (presenter != null) {
            // Requests the next page through loadMore, whereas reloadPresenter below calls
            // refresh.
            presenter.loadMore();
        }
    }

    /**
     * 接受重载事件，重新加载presenter
     */
    public final void reloadPresenter() {
        if (presenter != null) presenter.refresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        setContentView(com.normetra.cameraorpcts.R.layout.p_);
    }

    @Override
    public void setMessage(@NonNull String message) {
        View root = getView();
        StateLayout stateLayout = (StateLayout) (root == null ? null : root.findViewById(R.id.page_load_state_view));
        if (stateLayout != null) {
            // The message text is not displayed; every call switches the StateLayout to its
            // no-network state.
            stateLayout.setLayoutState(StateLayout.LayoutState.NO_NET);
        }
    }

    @Override
    public void hideProgress() {
        View root = getView();
        StateLayout stateLayout = (StateLayout) (root == null ? null : root.findViewById(R.id.page_load_state_view));
        if (stateLayout != null) {
            stateLayout.setLayoutState(StateLayout.LayoutState.DATA);
        }
    }

    public void scrollToTop() {
        View root = getView();
        RecyclerView recyclerView = (RecyclerView) (root == null ? null : root.findViewById(R.id.rv_template_feed));
        // Stopping the current fling first keeps it from fighting the smooth scroll to the first
        // item.
        if (recyclerView != null) recyclerView.stopScroll();
        View root1 = getView();
        RecyclerView recyclerView1 = (RecyclerView) (root1 != null ? root1.findViewById(R.id.rv_template_feed) : null);
        if (recyclerView1 != null) recyclerView1.smoothScrollToPosition(0);
    }

    /**
     * Adapts the adapter's refresh callback, a Kotlin no-argument function, to presenter.refresh;
     * super(0) declares that arity.
     */
    final class ReloadAction extends Lambda implements Function0 {
        ReloadAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            this.invokeReload();
            // A Kotlin function typed to return Unit must hand back Unit.INSTANCE when implemented
            // in Java.
            return Unit.INSTANCE;
        }

        public final void invokeReload() {
            if (presenter != null) presenter.refresh();
        }
    }

    /**
     * Adapts the adapter's select callback, a one-argument Kotlin function, to
     * presenter.onTemplateClick; the argument is cast to String before it is passed on.
     */
    final class ErrorAction extends Lambda implements Function1 {
        ErrorAction() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            showErrorMessage((String) o);
            return Unit.INSTANCE;
        }

        public final void showErrorMessage(@NonNull String message) {
            if (presenter != null) presenter.onTemplateClick(message);
        }
    }

    /**
     * Load-more callback that keeps explicit references to the adapter and fragment rather than
     * reaching them through the outer instance.
     */
    final class EmptyClickAction extends Lambda implements Function0 {
        EmptyClickAction(FilterListAdapter filterListAdapter, TemplateFeedTabFragment adVideoListFragment) {
            super(0);
            this.filterAdapter = filterListAdapter;
            this.fragment = adVideoListFragment;
        }

        @Override
        public Object invoke() {
            this.invokeEmptyClick();
            return Unit.INSTANCE;
        }

        public final void invokeEmptyClick() {
            // At five or fewer items the empty click reports a "no data" result through TemplateFeedCallbacks
            // instead of paging; above five it asks the presenter for the next page.
            if (this.filterAdapter.getItemCount() <= 5) {
                // 数据不多时直接按无数据回调刷新结果
                TemplateFeedCallbacks.LoadCallback.show$default(fragment, Boolean.FALSE, null, 2, null);
            } else {
                // Above the threshold, for example at 6 items, the presenter's refreshIfLoading is
                // called when a presenter exists.
                if (fragment.presenter != null) fragment.presenter.refreshIfLoading();
            }
        }

        public final FilterListAdapter filterAdapter;

        public final TemplateFeedTabFragment fragment;
    }
}
