/*
 * Shows one category tab of a sticker resource grid. It reads the tab's name and type from the
 * arguments and builds a grid whose column count and empty-state height depend on the type. A
 * TabResourceRecyclerViewAdapter handed in through setTabAdapter holds the items and does the
 * paging. The adapter reports loading progress through a FragmentStateListener, which this
 * fragment turns into StateLayout states and toasts; the last state is kept in loadState, so a
 * view created later still shows it. For type 0 tabs, the titles of visible stickers are reported
 * as a display event when scrolling settles, after a data reset, on lazy load and when the
 * Router's drawer state changes, each subject to the Router checks in sendCutoutExposure.
 */
package app.classify.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norvenix.StateLayout;

import app.ui.core.feature.store.R;
import app.material.pager.TabResourceRecyclerViewAdapter;
import material.model.StickerMaterial;
import app.analytics.event.EventSender;
import app.camera.util.FeatureFlags;
import app.ui.guide.gate.QualeNorGate;
import app.common.core.toast.ToastUtil;

/**
 * Expects setTabAdapter before onViewCreated, because the span lookup, the RecyclerView's adapter
 * and the type 10 select flag are all read from tabAdapter at that point.
 */
public final class ClassifyTabFragment extends BaseFragment {
    private GridLayoutManager layoutManager;
    private String classifyName;
    /**
     * Holds 4 only until onCreate replaces it with the normalized argument value.
     */
    private int classifyType = 4;
    /**
     * Last state passed to setLoadState; it starts at LOADING and is applied again in
     * onViewCreated, since the StateLayout exists only while a view does.
     */
    private StateLayout.LayoutState loadState;
    /**
     * Gates scroll-triggered paging in loadMoreIfEnabled; onMoreLoaded clears it, and apart from
     * the constructor only access$setRefreshEnabled sets it again.
     */
    private boolean refreshEnabled;
    private TabResourceRecyclerViewAdapter tabAdapter;
    /**
     * Set to TRUE by scrollToTop and consumed by scrollToTopWhenLaidOut on the next onViewCreated;
     * null and FALSE both mean nothing is pending.
     */
    private Boolean scrollToTopPending;
    /**
     * Registered only for type 0 tabs and removed in onDestroyView.
     */
    private Router.DrawerStateChangeListener routerListener;
    /**
     * Remembers the QualeNorGate result last applied to the adapter, so onResumeTab redraws the
     * list only when the gate turns true after having been false.
     */
    private boolean adapterSynced;

    public ClassifyTabFragment() {
        this.loadState = StateLayout.LayoutState.LOADING;
        this.refreshEnabled = true;
    }

    // Static accessors for callers outside this class.
    public static final void access$loadMoreIfEnabled(ClassifyTabFragment fragment) {
        fragment.loadMoreIfEnabled();
    }

    public static final void exposeCutoutAfterResume(ClassifyTabFragment fragment) {
        fragment.sendCutoutExposure();
    }

    public static final void access$loadMore(ClassifyTabFragment fragment) {
        fragment.loadMore();
    }

    public static final void access$sendCutoutExposure(ClassifyTabFragment fragment) {
        fragment.sendCutoutExposure();
    }

    public static final int access$getClassifyType(ClassifyTabFragment fragment) {
        return fragment.classifyType;
    }

    public static final GridLayoutManager access$getLayoutManager(ClassifyTabFragment fragment) {
        return fragment.layoutManager;
    }

    public static final void access$setRefreshEnabled(ClassifyTabFragment fragment, boolean enabled) {
        fragment.refreshEnabled = enabled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captures the gate's value at creation, so lazyLoad redraws the adapter only if the gate
        // opens later.
        this.adapterSynced = QualeNorGate.INSTANCE.shouldShow();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            bundle.getInt("classify_id");
        }
        bundle = this.getArguments();
        // Missing arguments or a missing name both lead to an empty string, so classifyName is
        // never null after onCreate.
        this.classifyName = bundle != null ? bundle.getString("classify_name") : null;
        if (this.classifyName == null) {
            this.classifyName = "";
        }
        bundle = this.getArguments();
        // getInt gives 0 both without arguments and without the key, and 0 is the type
        // isCutoutType checks for.
        int n = bundle != null ? bundle.getInt("classify_type") : 0;
        int n2 = 0;
        // Known types are kept as they are, any other type falls back to 5.
        switch (n) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 10: {
                n2 = n;
                break;
            }
            default: {
                n2 = 5;
                break;
            }
        }
        this.classifyType = n2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_layout, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Router.DrawerStateChangeListener listener = this.routerListener;
        if (listener != null) {
            Router.Companion.getInstance().removeListener(listener);
            this.routerListener = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Type 0 gets the cutout empty-state height and every other type the sticker height, so
        // the empty state is sized to suit the tab's kind.
        if (this.classifyType == 0) {
            View root = this.getView();
            ((StateLayout) (root == null ? null : root.findViewById(R.id.resource_exception_layout)))
                    .getLayoutParams().height = this.getResources().getDimensionPixelSize(R.dimen.exception_cutout_tab_height);
        } else {
            View root = this.getView();
            ((StateLayout) (root == null ? null : root.findViewById(R.id.resource_exception_layout)))
                    .getLayoutParams().height = this.getResources().getDimensionPixelSize(R.dimen.exception_sticker_tab_height);
        }
        // Column count: types 0 to 3 and the fallback 5 get 3 columns, while 4, 6 and 10 get 4.
        // Case 10 keeps the initial 4 and turns on sticker selection, but only if an adapter is
        // already set.
        int n = 4;
        switch (this.classifyType) {
            case 0: {
                n = 3;
                break;
            }
            case 1: {
                n = 3;
                break;
            }
            case 2: {
                n = 3;
                break;
            }
            case 3: {
                n = 3;
                break;
            }
            case 4: {
                n = 4;
                break;
            }
            case 6: {
                n = 4;
                break;
            }
            case 10: {
                TabResourceRecyclerViewAdapter tabResourceRecyclerViewAdapter = this.tabAdapter;
                if (tabResourceRecyclerViewAdapter == null) break;
                tabResourceRecyclerViewAdapter.setStickerSelectEnabled(true);
                break;
            }
            default: {
                n = 3;
                break;
            }
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getContext(), n);
        this.layoutManager = gridLayoutManager;
        // The span lookup is wired only when the adapter arrived before the view was created; a
        // later setTabAdapter does not repeat it.
        TabResourceRecyclerViewAdapter adapter = this.tabAdapter;
        if (adapter != null) {
            adapter.setupSpanSizeLookup(gridLayoutManager);
        }
        // Shows the stored state, which may have been set by adapter callbacks while no view
        // existed.
        this.setLoadState(this.loadState);
        View root = this.getView();
        RecyclerView recyclerView = (RecyclerView) (root == null ? null : root.findViewById(R.id.recyclerView));
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setAdapter(this.tabAdapter);
        recyclerView.addOnScrollListener(new ClassifyScrollListener());
        // With no item animator, the notifyDataSetChanged redraws used here change rows without
        // animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new LastItemSpacingDecoration(recyclerView, this));
        // The empty-state reload button asks the adapter for the next page, the same call that
        // initData makes.
        View root2 = this.getView();
        ((StateLayout) (root2 != null ? root2.findViewById(R.id.resource_exception_layout) : null))
                .setReloadOnclickListener(new StateLayout.OnReloadListener() {

            @Override
            public void onReload() {
                ClassifyTabFragment.this.loadMore();
            }
        });
        // Carries out a scrollToTop requested before this view existed, once the new list has been
        // laid out.
        this.scrollToTopWhenLaidOut();
        // Only cutout tabs listen to the router, and the null check keeps one listener per
        // fragment. onDestroyView removes it and clears the field, so a later onViewCreated
        // registers it again.
        if (this.isCutoutType() && this.routerListener == null) {
            this.routerListener = new Router.DrawerStateChangeListener() {

                @Override
                public void onStateChanged(int mode) {
                    // viewCreated comes from the base class; drawer changes send the exposure only
                    // while it is set.
                    if (ClassifyTabFragment.this.viewCreated) {
                        ClassifyTabFragment.this.sendCutoutExposure();
                    }
                }
            };
            Router router = Router.Companion.getInstance();
            router.addListener(this.routerListener);
        }
    }

    /**
     * Runs when the tab is lazily shown. It sends the cutout exposure again if items are present,
     * redraws the rows once if QualeNorGate opened since the last sync, and sends an event
     * carrying the tab name.
     */
    @Override
    public void lazyLoad() {
        TabResourceRecyclerViewAdapter tabResourceRecyclerViewAdapter;
        TabResourceRecyclerViewAdapter tabResourceRecyclerViewAdapter2 = this.tabAdapter;
        int n = tabResourceRecyclerViewAdapter2 != null ? tabResourceRecyclerViewAdapter2.getItemCount() : 0;
        if (n > 0) {
            // The exposure is posted so it runs after the RecyclerView's pending layout, when the
            // visible positions match the current items.
            View view = this.getView();
            ((RecyclerView) (view == null ? null : view.findViewById(R.id.recyclerView)))
                    .post(() -> exposeCutoutAfterResume(this));
        }
        if (!this.adapterSynced && QualeNorGate.INSTANCE.shouldShow()) {
            tabResourceRecyclerViewAdapter = this.tabAdapter;
            if (tabResourceRecyclerViewAdapter != null) {
                tabResourceRecyclerViewAdapter.notifyDataSetChanged();
            }
            // Stores the gate value read again after the redraw, so later calls skip the redraw
            // while it stays true.
            this.adapterSynced = QualeNorGate.INSTANCE.shouldShow();
        }
        String string = this.classifyName;
        // The tab name goes in as the third argument of a five-argument event whose name is a
        // fixed escaped string.
        EventSender.sendFive("\u4e8c\u7ea7\u5206\u7c7b\u70b9\u51fb", null, string, null, null);
    }

    /**
     * Stores the adapter and subscribes to its load callbacks. Each callback maps to one
     * StateLayout state through setLoadState, which also keeps the state while no view exists.
     */
    public final void setTabAdapter(TabResourceRecyclerViewAdapter tabResourceRecyclerViewAdapter) {
        this.tabAdapter = tabResourceRecyclerViewAdapter;
        if (tabResourceRecyclerViewAdapter != null) {
            tabResourceRecyclerViewAdapter.setFragmentStateListener(new TabResourceRecyclerViewAdapter.FragmentStateListener() {

                // Static helper, so the lambda posted in onDataReset holds only the fragment it
                // was given.
                public static final void exposeCutoutOnPost(ClassifyTabFragment classifyTabFragment) {
                    classifyTabFragment.sendCutoutExposure();
                }

                @Override
                public void onEmptyLoaded() {
                    ClassifyTabFragment.this.setLoadState(StateLayout.LayoutState.EMPTY);
                }

                @Override
                public void onEmptyLoadEnd() {
                    ClassifyTabFragment.this.setLoadState(StateLayout.LayoutState.NO_NET);
                }

                @Override
                public void onEmptyFirstPage() {
                    ClassifyTabFragment.this.setLoadState(StateLayout.LayoutState.ERROR);
                }

                @Override
                public void onMoreLoaded() {
                    // Clearing refreshEnabled stops scroll-triggered paging once this callback
                    // fires.
                    ClassifyTabFragment.this.refreshEnabled = false;
                    ClassifyTabFragment.this.setLoadState(StateLayout.LayoutState.DATA);
                }

                @Override
                public void onFirstPageLoading() {
                    ClassifyTabFragment.this.setLoadState(StateLayout.LayoutState.LOADING);
                }

                @Override
                public void onDataReset() {
                    ClassifyTabFragment.this.setLoadState(StateLayout.LayoutState.DATA);
                    // After a reset the visible items change, so the exposure is posted to run
                    // after the next layout.
                    if (ClassifyTabFragment.this.viewCreated) {
                        View view = ClassifyTabFragment.this.getView();
                        ViewGroup group = (RecyclerView) (view == null ? null : view.findViewById(R.id.recyclerView));
                        if (group != null) {
                            ClassifyTabFragment fragment = ClassifyTabFragment.this;
                            group.post(() -> exposeCutoutOnPost(fragment));
                        }
                    }
                }

                @Override
                public void onFirstPageLoaded() {
                    ClassifyTabFragment.this.setLoadState(StateLayout.LayoutState.DATA);
                    // isAdded guards getContext, which returns null while the fragment is
                    // detached.
                    if (ClassifyTabFragment.this.isAdded()) {
                        ToastUtil.show(ClassifyTabFragment.this.getContext(), R.string.store_load_failed);
                    }
                }

                @Override
                public void onLoadEnd() {
                    ClassifyTabFragment.this.setLoadState(StateLayout.LayoutState.DATA);
                    if (ClassifyTabFragment.this.isAdded()) {
                        ToastUtil.show(ClassifyTabFragment.this.getContext(), R.string.no_network);
                    }
                }
            });
        }
    }

    /**
     * True only for type 0. Router registration and every exposure report depend on it.
     */
    private final boolean isCutoutType() {
        boolean bl = this.classifyType == 0;
        return bl;
    }

    /**
     * Redraws this page's rows in place; the pager calls it on every page (its callers' "refresh"),
     * so a page returned to shows its stickers' current state.
     */
    public final void release() {
        if (this.tabAdapter != null) {
            this.tabAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        // The first page loads through the same adapter loadMore that is used for paging and
        // reload.
        this.loadMore();
    }

    /**
     * Scrolls at once when a view exists, and also leaves the flag TRUE, so the next onViewCreated
     * scrolls again after layout.
     */
    public final void scrollToTop() {
        this.scrollToTopPending = Boolean.TRUE;
        View view = this.getView();
        RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(R.id.recyclerView));
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    private final void scrollToTopWhenLaidOut() {
        if (!Boolean.TRUE.equals(this.scrollToTopPending)) {
            return;
        }
        this.scrollToTopPending = Boolean.FALSE;
        View view = this.getView();
        RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(R.id.recyclerView));
        // Waits for a layout with a measured height above 0 before scrolling. The listener removes
        // itself only then, so zero-height layouts keep it registered for later passes.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                View view = ClassifyTabFragment.this.getView();
                if ((view == null ? null : view.findViewById(R.id.recyclerView)) == null) {
                    return;
                }
                View view2 = ClassifyTabFragment.this.getView();
                if (((RecyclerView) (view2 == null ? null : view2.findViewById(R.id.recyclerView))).getMeasuredHeight() > 0) {
                    LinearLayoutManager manager = ClassifyTabFragment.this.layoutManager;
                    if (manager != null) {
                        manager.scrollToPosition(0);
                    }
                    // FeatureFlags.enabled picks which of the two ViewTreeObserver removal calls
                    // is used; both are given this same listener.
                    if (FeatureFlags.enabled) {
                        View view3 = ClassifyTabFragment.this.getView();
                        ((RecyclerView) (view3 != null ? view3.findViewById(R.id.recyclerView) : null))
                                .getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        View view3 = ClassifyTabFragment.this.getView();
                        ((RecyclerView) (view3 != null ? view3.findViewById(R.id.recyclerView) : null))
                                .getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            }
        });
    }

    private final void loadMore() {
        TabResourceRecyclerViewAdapter tabResourceRecyclerViewAdapter = this.tabAdapter;
        if (tabResourceRecyclerViewAdapter != null) {
            tabResourceRecyclerViewAdapter.loadMore();
        }
    }

    /**
     * Used by scroll paging and the access$loadMoreIfEnabled accessor; reload and initData call
     * loadMore directly and ignore the flag.
     */
    private final void loadMoreIfEnabled() {
        if (this.refreshEnabled) {
            this.loadMore();
        }
    }

    /**
     * Reports visible sticker titles for type 0 tabs only. It also needs the Router's state to be
     * 0, its default state not to be 2, and both layoutManager and adapter to be set.
     */
    private final void sendCutoutExposure() {
        if (!this.isCutoutType()) {
            return;
        }
        if (Router.Companion.getInstance().getState() != 0 || this.classifyType != 0) {
            return;
        }
        int n = Router.Companion.getInstance().getDefaultState();
        if (n == 2) {
            return;
        }
        LinearLayoutManager manager = this.layoutManager;
        if (manager == null) {
            return;
        }
        if (this.tabAdapter == null) {
            return;
        }
        // A first position of -1 means nothing is visible. A last position at or past getItemCount
        // means the layout still holds positions from older data. Both cases skip the report.
        int n2 = manager.findFirstVisibleItemPosition();
        int n3 = this.layoutManager.findLastVisibleItemPosition();
        if (n2 >= 0 && n2 <= n3) {
            int n4;
            TabResourceRecyclerViewAdapter adapter = this.tabAdapter;
            if (n3 >= adapter.getItemCount()) {
                return;
            }
            int n5 = 0;
            String string = "";
            if (n2 <= n3) {
                n4 = n2;
                // Walks from first to last inclusive, counting StickerMaterial items and joining
                // their titles with commas while skipping other item kinds. For example, if
                // positions 3 to 5 are visible, 4 is not a sticker, and 3 and 5 have titles A and
                // C, the report gets "A,C" and a count of "2".
                do {
                    TabResourceRecyclerViewAdapter current = this.tabAdapter;
                    Object object = current == null ? null : current.getItem(n4);
                    if (object instanceof StickerMaterial) {
                        ++n5;
                        if (string.length() == 0) {
                            string = ((StickerMaterial) object).getTitle();
                        } else {
                            string = string + "," + ((StickerMaterial) object).getTitle();
                        }
                    }
                    if (n4 == n3) {
                        break;
                    }
                    ++n4;
                } while (true);
            }
            // n4 is reused as a flag: 1 when the Router's default state is nonzero (it is already
            // known not to be 2), otherwise 0.
            n4 = n != 0 ? 1 : 0;
            MaterialDisplayReporter.reportMaterialDisplay(string, "cutout_edit_page", n4, String.valueOf(n5));
        }
    }

    /**
     * Always stores the state, but shows it only while the view and its StateLayout exist;
     * onViewCreated applies the stored one later.
     */
    public final void setLoadState(StateLayout.LayoutState loadingState) {
        this.loadState = loadingState;
        View view = this.getView();
        StateLayout stateLayout = (StateLayout) (view == null ? null : view.findViewById(R.id.resource_exception_layout));
        if (stateLayout != null) {
            stateLayout.setLayoutState(loadingState);
        }
    }

    /**
     * Drives both cutout exposure and bottom-of-list paging from the RecyclerView's scroll events.
     */
    public final class ClassifyScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // State 0 is RecyclerView.SCROLL_STATE_IDLE, so exposure is sent once a scroll or
            // fling settles.
            if (newState == 0) {
                ClassifyTabFragment.this.sendCutoutExposure();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Fires on a downward scroll once extent plus offset reaches the range, meaning the
            // bottom is on screen. For example, an extent of 800 plus an offset of 1200 against a
            // range of 2000 loads more. Tabs of type 1 and 3 never page from scrolling.
            if (dy > 0 && recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                    >= recyclerView.computeVerticalScrollRange()
                    && ClassifyTabFragment.this.classifyType != 1
                    && ClassifyTabFragment.this.classifyType != 3) {
                ClassifyTabFragment.this.loadMoreIfEnabled();
            }
        }
    }
}
