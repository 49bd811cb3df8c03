/*
 * Shows a two-span staggered grid of template cards and promotion entries, with swipe-to-refresh
 * and a state layout for loading, empty and no-network pages. A TemplateFeedPresenter is created
 * in onCreate, cleared in onDestroyView and rebuilt in onViewCreated, and it reports back through
 * the TemplateFeedView callbacks such as onDataLoaded, onRefreshResult and onLoadMoreResult. The
 * first onResume on each view starts the load. When scrolling stops, the class logs exposure
 * events once per item id, tells the adapter which positions are fully visible and resumes image
 * requests; while scrolling, it pauses them. The adapter's delete, load-more, refresh and
 * text-click callbacks are forwarded to the presenter.
 */
package app.home.launch;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import norvenix.StateLayout;

import com.filter.camera.lite.R;

import java.util.HashSet;
import java.util.List;

import app.page.base.BaseFragment;
import app.ui.notch.BaseAdapter;
import app.ui.notch.LoadState;
import app.analytics.event.AnalyticsEvents;
import app.common.base.core.ad.listener.DeleteListener;
import app.feed.ad.manage.AdRecordStore;
import app.common.core.ui.feed.bean.FeedBean;
import app.template.ui.TemplateFeedAdapter;
import app.core.base.module.home.feed.view.TemplateFeedView;
import com.filter.camera.lite.home.template.presenter.TemplateFeedPresenter;
import material.model.StickerMaterial;
import app.common.core.toast.ToastUtil;
import app.promotion.PromotionBanner;

import com.bumptech.glide.RequestManager;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 联网模板 Feed 流 Fragment。
 */
public final class TemplateFeedFragment extends BaseFragment implements TemplateFeedView, StateLayout.OnReloadListener {

    /**
     * Null between onDestroyView and the next onViewCreated, so every caller, including listeners
     * created earlier, checks for null first and does nothing in that window.
     */
    public TemplateFeedPresenter presenter;
    public TemplateFeedAdapter adapter;
    /**
     * Read by the scroll listener through imageLoaderOf; while it is null, pausing and resuming
     * image requests is skipped.
     */
    public RequestManager imageLoader;
    public boolean firstResumeDone = false;

    /**
     * Exposure dedupe keys: StickerMaterial ids and banner activity ids as strings, in one shared
     * set. The set is final and never cleared, so an item reported once is not reported again
     * after the view is recreated on the same fragment instance.
     */
    public final HashSet<String> reportedIds = new HashSet<>();
    /**
     * Shared buffer for both visible-position lookups; StaggeredGridLayoutManager rejects an array
     * shorter than its span count, and the second lookup overwrites the first, so the first result
     * must be used before the second call.
     */
    public final int[] visibleIndices = new int[2];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TemplateFeedPresenter p = new TemplateFeedPresenter();
        // The presenter is handed to addOverlay before it is stored; onViewCreated repeats the
        // same two steps when it rebuilds the presenter.
        addOverlay(p);
        this.presenter = p;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        View view = getView();
        if (view != null) {
            RecyclerView rv = view.findViewById(R.id.rv_template_feed);
            if (rv != null) {
                rv.setAdapter(null);
            }
        }
        // Dropping both references makes every adapter and presenter callback still held by old
        // listeners or posted runnables a no-op.
        adapter = null;
        presenter = null;
        // Cleared so that the first onResume on a recreated view starts a fresh load.
        firstResumeDone = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is first requested on the first resume rather than in onCreate or onViewCreated.
        // The flag is reset only when the view is destroyed, so later resumes on the same view
        // only forward onResume to the presenter.
        if (!firstResumeDone) {
            if (presenter != null) presenter.load();
            firstResumeDone = true;
        }
        if (presenter != null) presenter.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on each stop while the view and adapter are kept, so a page brought back without
        // recreating its view starts from a reset adapter.
        if (adapter != null) adapter.reset();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // onCreate does not run again when only the view is recreated, so the presenter cleared in
        // onDestroyView is rebuilt here, before initViews wires listeners that read it.
        if (presenter == null) {
            TemplateFeedPresenter p = new TemplateFeedPresenter();
            addOverlay(p);
            this.presenter = p;
        }
        initViews();
    }

    @Override
    public boolean canScrollUp() {
        View view = getView();
        RecyclerView rv = view == null ? null : view.findViewById(R.id.rv_template_feed);
        // At offset 0 the refresh spinner is shown and true is returned; otherwise nothing changes
        // and false is returned.
        if (rv.getScrollY() == 0) {
            View view2 = getView();
            SwipeRefreshLayout srl = view2 == null ? null : view2.findViewById(R.id.refresh_layout);
            if (srl != null) {
                srl.setRefreshing(true);
            }
            return true;
        }
        return false;
    }

    /**
     * Does the same as the swipe-to-refresh listener: it asks the presenter to hide the banner.
     */
    public final void refreshData() {
        if (presenter != null) {
            presenter.hideBanner();
        }
    }

    public final void initViews() {
        View view = getView();
        final SwipeRefreshLayout swipeRefreshLayout = view == null ? null : view.findViewById(R.id.refresh_layout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(swipeRefreshLayout.getContext(),
                    com.normetra.cameraorpcts.R.color.c1));
            // The pull gesture is disabled here and nothing in this class enables it again.
            swipeRefreshLayout.setEnabled(false);
            swipeRefreshLayout.setOnRefreshListener(() -> refreshPresenter(TemplateFeedFragment.this));
        }
        // The adapter reports a position, and the presenter is read when the callback fires, not
        // when it is created.
        TemplateFeedAdapter adapter = new TemplateFeedAdapter(new DeleteListener() {
            @Override
            public void onDelete(int position) {
                if (presenter != null) {
                    presenter.removeAd(position);
                }
            }
        });
        adapter.setLoadMoreEnabled(true);
        // The load-more and refresh callbacks both call presenter.showBanner; they return Unit
        // because the adapter takes Kotlin function types.
        adapter.setLoadMoreListener(() -> {
            if (presenter != null) {
                presenter.showBanner();
            }
            return Unit.INSTANCE;
        });
        adapter.setRefreshListener(() -> {
            if (presenter != null) {
                presenter.showBanner();
            }
            return Unit.INSTANCE;
        });
        adapter.setTextClickListener(it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            if (presenter != null) {
                presenter.removeById(it);
            }
            return Unit.INSTANCE;
        });
        this.adapter = adapter;

        View view2 = getView();
        RecyclerView rv = view2 == null ? null : view2.findViewById(R.id.rv_template_feed);
        if (rv != null) {
            rv.setAdapter(this.adapter);
            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                    super.onScrollStateChanged(recyclerView, newState);
                    // Exposure logging, the visible-range report and image requests run only once
                    // scrolling settles. During a drag or fling the adapter gets -1,-1 in place of
                    // real positions and image loading is paused.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        logVisibleItems();
                        reportVisibleRange();
                        RequestManager imageLoader = imageLoaderOf(TemplateFeedFragment.this);
                        if (imageLoader != null) imageLoader.resumeRequests();
                    } else {
                        TemplateFeedAdapter adapter = getAdapter(TemplateFeedFragment.this);
                        if (adapter != null) adapter.refreshRange(-1, -1);
                        RequestManager imageLoader = imageLoaderOf(TemplateFeedFragment.this);
                        if (imageLoader != null) imageLoader.pauseRequests();
                    }
                }
            });
        }

        View view3 = getView();
        StateLayout stateLayout = view3 == null ? null : view3.findViewById(R.id.page_load_state_view);
        if (stateLayout != null) {
            stateLayout.setReloadOnclickListener(this);
        }
    }

    /**
     * Uses completely visible positions but reads only the first span's entry of each array. For
     * example, first [4,5] and last [10,11] give refreshRange(4,10). If the layout manager is not
     * a StaggeredGridLayoutManager, nothing is sent.
     */
    public final void reportVisibleRange() {
        View view = getView();
        RecyclerView rv = view == null ? null : view.findViewById(R.id.rv_template_feed);
        if (rv == null) return;

        View view2 = getView();
        RecyclerView rv2 = view2 == null ? null : view2.findViewById(R.id.rv_template_feed);
        int[] start = null;
        RecyclerView.LayoutManager lm1 = rv2 == null ? null : rv2.getLayoutManager();
        if (lm1 instanceof StaggeredGridLayoutManager) {
            start = ((StaggeredGridLayoutManager) lm1).findFirstCompletelyVisibleItemPositions(null);
        }

        View view3 = getView();
        RecyclerView rv3 = view3 == null ? null : view3.findViewById(R.id.rv_template_feed);
        int[] end = null;
        RecyclerView.LayoutManager lm2 = rv3 == null ? null : rv3.getLayoutManager();
        if (lm2 instanceof StaggeredGridLayoutManager) {
            end = ((StaggeredGridLayoutManager) lm2).findLastCompletelyVisibleItemPositions(null);
        }

        Boolean startValid = start == null ? null : start.length != 0;
        Boolean endValid = end == null ? null : end.length != 0;
        // Each array has one entry per span, so both checks pass for any grid with at least one
        // span. A span with no fully visible item reports -1, and that value is passed on
        // unchanged.
        if (Intrinsics.areEqual(startValid, Boolean.TRUE) && Intrinsics.areEqual(endValid, Boolean.TRUE)) {
            int minPos = start[0];
            int maxPos = end[0];
            if (adapter != null) adapter.refreshRange(minPos, maxPos);
        }
    }

    @Override
    public void onLoadSuccess() {
        View view = getView();
        StateLayout stateLayout = view == null ? null : view.findViewById(R.id.page_load_state_view);
        if (stateLayout != null) {
            // Only the page state changes; the swipe spinner is left as it is, unlike in the empty
            // and error callbacks.
            stateLayout.setLayoutState(StateLayout.LayoutState.DATA);
        }
    }

    @Override
    public void showEmpty() {
        View view = getView();
        SwipeRefreshLayout srl = view == null ? null : view.findViewById(R.id.refresh_layout);
        if (srl != null) srl.setRefreshing(false);
        View view2 = getView();
        StateLayout stateLayout = view2 == null ? null : view2.findViewById(R.id.page_load_state_view);
        if (stateLayout != null) {
            stateLayout.setLayoutState(StateLayout.LayoutState.EMPTY_NO_TRY);
        }
    }

    @Override
    public void showLoading() {
        View view = getView();
        StateLayout stateLayout = view == null ? null : view.findViewById(R.id.page_load_state_view);
        if (stateLayout != null) {
            stateLayout.setLayoutState(StateLayout.LayoutState.LOADING);
        }
    }

    @Override
    public void onLoadError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        View view = getView();
        SwipeRefreshLayout srl = view == null ? null : view.findViewById(R.id.refresh_layout);
        if (srl != null) srl.setRefreshing(false);
        View view2 = getView();
        StateLayout stateLayout = view2 == null ? null : view2.findViewById(R.id.page_load_state_view);
        if (stateLayout != null) {
            // The page shows NO_NET whatever the message says; retrying from that page reaches
            // onReload through the listener set in initViews.
            stateLayout.setLayoutState(StateLayout.LayoutState.NO_NET);
        }
    }

    @Override
    public void onRefreshResult(Boolean success, String message) {
        // Returns before any view or toast work while isActive() is false.
        if (!isActive()) return;
        View view = getView();
        SwipeRefreshLayout srl = view == null ? null : view.findViewById(R.id.refresh_layout);
        if (srl != null) srl.setRefreshing(false);
        // Branch order matters. A non-blank message wins and shows a fixed string resource, not
        // the message. Only a false result with a blank or null message also switches to the empty
        // page. A true or null result scrolls to the top. For example, (false, "x") shows the
        // toast without the empty page.
        if (message != null && !StringsKt.isBlank(message)) {
            ToastUtil.show(requireContext(), getString(com.normetra.cameraorpcts.R.string.a1k));
        } else if (Intrinsics.areEqual(success, Boolean.FALSE)) {
            ToastUtil.show(requireContext(), getString(com.normetra.cameraorpcts.R.string.o1));
            View view2 = getView();
            StateLayout stateLayout = view2 == null ? null : view2.findViewById(R.id.page_load_state_view);
            if (stateLayout != null) {
                stateLayout.setLayoutState(StateLayout.LayoutState.EMPTY_NO_TRY);
            }
        } else {
            View view3 = getView();
            RecyclerView rv = view3 == null ? null : view3.findViewById(R.id.rv_template_feed);
            if (rv != null) {
                rv.scrollToPosition(0);
            }
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onDataLoaded(List<FeedBean> list, boolean isRefresh) {
        Intrinsics.checkNotNullParameter(list, "list");
        if (!isActive()) return;
        View view = getView();
        SwipeRefreshLayout srl = view == null ? null : view.findViewById(R.id.refresh_layout);
        if (srl != null) srl.setRefreshing(false);
        // The adapter is told whether this is a refresh or a further page.
        if (adapter != null) adapter.resetData(list, isRefresh);
        View view2 = getView();
        RecyclerView rv = view2 == null ? null : view2.findViewById(R.id.rv_template_feed);
        if (rv != null) {
            // Posted so that exposure logging runs after the new items are laid out. If the view
            // is gone before it runs, the null lookups in logVisibleItems return early.
            rv.post(() -> logVisibleItemsLater(TemplateFeedFragment.this));
        }
        View view3 = getView();
        RecyclerView rv2 = view3 == null ? null : view3.findViewById(R.id.rv_template_feed);
        if (rv2 != null) {
            // The range report is delayed 1000 ms, after the immediate exposure pass;
            // reportVisibleRange returns early if the view is destroyed in the meantime.
            rv2.postDelayed(() -> reportVisibleRangeLater(TemplateFeedFragment.this), 1000L);
        }
    }

    @Override
    public void onItemsChanged(List<FeedBean> newData) {
        // The contract's default (absent) is taken as its twin page does it: the list changed in
        // place, so the adapter takes it and redraws.
        if (adapter != null) adapter.setDataWithoutNotify(newData);
        // A full notify, so every visible item is rebound.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreResult(Boolean success, String message) {
        if (!isActive()) return;
        // A non-null result decides the state: true gives COMPLETE and false gives NO_DATA. Only a
        // null result with a non-blank message gives NET_ERROR and toasts that message itself. A
        // null result with a blank message leaves the load state unchanged.
        if (success != null) {
            if (Intrinsics.areEqual(success, Boolean.TRUE)) {
                if (adapter != null) adapter.setLoadState(LoadState.COMPLETE);
            } else if (Intrinsics.areEqual(success, Boolean.FALSE)) {
                if (adapter != null) adapter.setLoadState(LoadState.NO_DATA);
            }
        } else if (message != null && !StringsKt.isBlank(message)) {
            if (adapter != null) adapter.setLoadState(LoadState.NET_ERROR);
            ToastUtil.show(requireContext(), message);
        }
    }

    @Override
    public void onReload() {
        // Called from the state layout's retry action; it repeats the initial load without going
        // through onResume.
        if (presenter != null) presenter.load();
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // Every view id looked up in this class, for the list, the refresh layout and the state
        // layout, comes from this layout.
        setContentView(com.normetra.cameraorpcts.R.layout.p7);
    }

    @Override
    public RecyclerView getRecyclerView() {
        View view = getView();
        // Returns null once the view is gone, so scrollToTop does nothing then.
        return view == null ? null : view.findViewById(R.id.rv_template_feed);
    }

    @Override
    public void scrollToTop() {
        RecyclerView rv = getRecyclerView();
        if (rv != null) rv.scrollToPosition(0);
    }

    /**
     * Static bridges used by the listeners and posted runnables to reach instance state. This one
     * is the swipe-to-refresh body and matches refreshData.
     */
    public static final void refreshPresenter(TemplateFeedFragment self) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        if (self.presenter != null) {
            self.presenter.hideBanner();
        }
    }

    public static final RequestManager imageLoaderOf(TemplateFeedFragment self) {
        return self.imageLoader;
    }

    public static final TemplateFeedPresenter presenterOf(TemplateFeedFragment self) {
        return self.presenter;
    }

    public static final TemplateFeedAdapter getAdapter(TemplateFeedFragment self) {
        return self.adapter;
    }

    public static final void reportVisibleRangeOf(TemplateFeedFragment self) {
        self.reportVisibleRange();
    }

    public static final void logVisibleItemsOf(TemplateFeedFragment self) {
        self.logVisibleItems();
    }

    /**
     * Target of the rv.post in onDataLoaded; the method below is the target of the delayed post.
     */
    public static final void logVisibleItemsLater(TemplateFeedFragment self) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        self.logVisibleItems();
    }

    public static final void reportVisibleRangeLater(TemplateFeedFragment self) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        self.reportVisibleRange();
    }

    /**
     * 曝光埋点：可见范围内的模板卡片与运营位各上报一次（按 id 去重）。
     */
    public final void logVisibleItems() {
        View view = getView();
        RecyclerView rv = view == null ? null : view.findViewById(R.id.rv_template_feed);
        RecyclerView.LayoutManager lm = rv == null ? null : rv.getLayoutManager();
        StaggeredGridLayoutManager manager = lm instanceof StaggeredGridLayoutManager ? (StaggeredGridLayoutManager) lm : null;
        if (manager == null) return;

        // Both lookups fill the same two-slot array, one for each span, so the grid is assumed to
        // have two spans. The first visible position is the lowest over both spans and the last is
        // the highest, ignoring a span that has no visible item.
        int[] firstPositions = manager.findFirstVisibleItemPositions(visibleIndices);
        // Example: first positions [3,-1] give 3 and [3,2] give 2; last positions [9,10] give 10.
        int first = firstPositions[0] < 0 ? firstPositions[1]
                : (firstPositions[1] < 0 ? firstPositions[0] : Math.min(firstPositions[0], firstPositions[1]));
        int[] lastPositions = manager.findLastVisibleItemPositions(visibleIndices);
        int last = Math.max(lastPositions[0], lastPositions[1]);
        // Skips the pass when nothing is visible, when the range is inverted, or when the last
        // position is past the adapter's count (for example after the data shrank). A null adapter
        // counts as zero items, so any visible range is skipped then.
        if (first < 0 || first > last || last >= (adapter == null ? 0 : adapter.getItemCount())) return;
        for (int pos = first; pos <= last; pos++) {
            BaseAdapter feedAdapter = adapter;
            FeedBean bean = (feedAdapter != null) ? (FeedBean) feedAdapter.getData(pos) : null;
            Object data = bean == null ? null : bean.getData();
            // Items with no payload, and payloads of other types, are passed over without being
            // recorded in reportedIds.
            if (data == null) continue;
            // The reported position is one less than the adapter position; adapter position 5 is
            // logged as "4".
            int index = pos - 1;
            if (data instanceof StickerMaterial) {
                StickerMaterial info = (StickerMaterial) data;
                // The id is checked before logging and added only after the event is sent.
                if (reportedIds.contains(info.getId())) continue;
                AnalyticsEvents.logSessionExposureDefaults("template_card", "home_page", info.getId(), info.getTitle(), String.valueOf(index), null, String.valueOf(info.getTopicId()), String.valueOf(info.getType()), info.getTopicName(), "cutout_template", null, null, 3104, null);
                reportedIds.add(info.getId());
            } else if (data instanceof PromotionBanner) {
                PromotionBanner banner = (PromotionBanner) data;
                // A null activity id becomes the key "null" through String.valueOf, so only the
                // first banner without an id is reported.
                if (reportedIds.contains(String.valueOf(banner.getActivityId()))) continue;
                Integer adId = banner.getActivityId();
                // A null activity id is recorded as 0 in the ad store.
                AdRecordStore.recordShown(requireContext(), adId != null ? adId : 0);
                AnalyticsEvents.logNamedTimedDefaults("operation_entrance", null, null, banner.getTitle(), null, "feed", null, "home_page", null, null, null, 1878, null);
                reportedIds.add(String.valueOf(banner.getActivityId()));
            }
        }
    }
}
