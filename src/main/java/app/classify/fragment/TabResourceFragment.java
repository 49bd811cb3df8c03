package app.classify.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norvenix.StateLayout;

import app.ui.callback.FilterCallback;
import app.ui.callback.SelectionListener;
import app.resource.drawable.ResourceIds;
import app.ui.core.feature.store.R;
import app.classify.tab.BaseFragment;
import app.classify.tab.Router;
import app.classify.tab.MaterialDisplayReporter;
import app.classify.holder.StickerAdapter;
import material.model.StickerMaterial;
import app.camera.util.FeatureFlags;
import app.ui.guide.gate.QualeNorGate;
import app.common.core.toast.ToastUtil;

/**
 * Fragment that shows a single sticker tab.
 * It supports loading stickers, applying a filter selection,
 * and sending resource-visibility events when the user scrolls.
 */
public final class TabResourceFragment extends BaseFragment implements SelectionListener {
    // Tab identifier mapped from the passed category type.
    public int tabType = 4;
    // Name passed with the last selection.
    public String tabName;
    // Paging stops once this is false.
    public boolean canLoadMore = true;
    public boolean dataChecked;
    // Current page state shown by StateLayout.
    public @NonNull StateLayout.LayoutState viewState = StateLayout.LayoutState.LOADING;
    public @Nullable StickerAdapter stickerAdapter;
    public @Nullable LinearLayoutManager layoutManager;
    // Observes global resource-load events for the All tab only.
    public @Nullable Router.DrawerStateChangeListener dataObserver;
    // Currently selected classification and sticker.
    public int selectedClassifyId = -1;
    public int selectedPosition = -1;
    public @Nullable StickerMaterial selectedSticker;
    @Nullable
    public FilterCallback filterCallback;

    public Boolean pendingScrollToTop;

    public static final void triggerLoadMore(TabResourceFragment fragment) {
        fragment.loadMoreIfAllowed();
    }

    public static final void reloadPage(TabResourceFragment fragment) {
        fragment.requestNextPage();
    }

    public static final void reportVisible(TabResourceFragment fragment) {
        fragment.reportVisibleStickers();
    }

    public static final int getTabType(TabResourceFragment fragment) {
        return fragment.tabType;
    }

    public static final LinearLayoutManager getLayoutManager(TabResourceFragment fragment) {
        return fragment.layoutManager;
    }

    public static final void setCanLoadMore(TabResourceFragment fragment, boolean canLoadMore) {
        fragment.canLoadMore = canLoadMore;
    }

    /**
     * Initializes fragment arguments and the derived tab type before the view is created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The gate value is cached here so onFragmentResume can refresh the list once when the
        // gate turns on later.
        dataChecked = QualeNorGate.INSTANCE.shouldShow();
        final Bundle arguments = getArguments();
        final int classifyId = arguments != null ? arguments.getInt("classify_id") : 0;
        final String classifyName = arguments != null ? arguments.getString("classify_name") : null;
        // Known category types are kept as they are; any other type falls back to 5.
        final int type = arguments == null ? 0 : arguments.getInt("classify_type");
        // Types 0 to 4, 6 and 10 keep their value; 5 and all others map to 5. Missing arguments
        // give type 0, which is the All tab.
        switch (type) {
            case 1:
                tabType = 1;
                break;
            case 2:
                tabType = 2;
                break;
            case 3:
                tabType = 3;
                break;
            case 4:
                tabType = 4;
                break;
            case 6:
                tabType = 6;
                break;
            case 10:
                tabType = 10;
                break;
            case 0:
                tabType = 0;
                break;
            default:
                tabType = 5;
                break;
        }
    }

    /**
     * Inflates the sticker list and the empty/error state wrapper.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_layout_v2, container, false);
    }

    /**
     * Releases adapter/listener references and unregisters the All-tab data observer.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        final Router.DrawerStateChangeListener listener = dataObserver;
        if (listener != null) {
            Router.Companion.getInstance().removeListener(listener);
            dataObserver = null;
        }
        // The adapter can outlive the view, so its callbacks are cleared to drop references back
        // to this fragment.
        final StickerAdapter adapter = stickerAdapter;
        if (adapter != null) {
            adapter.setDetailStickerListener(null);
            adapter.setAdapterListener(null);
            adapter.setClassifyListener(null);
        }
    }

    /**
     * Creates the GridLayoutManager, connects the adapter, and starts listening to All-tab loads.
     * RecyclerView is the main sticker list here, and StateLayout wraps it to show loading,
     * empty, error, or no-network states.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The grid has 4 columns; it is held as a LinearLayoutManager because the visibility
        // lookups need only that type.
        layoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        // Re-applies the last state received from the adapter, which may have arrived before the
        // view existed.
        setLayoutState(viewState);
        final View rootView = getView();
        final RecyclerView recyclerView = rootView.findViewById(ResourceIds.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        // Tab type 5 gets the dark item background, and every other type gets the light one.
        if (tabType == 5) {
            if (stickerAdapter != null) {
                stickerAdapter.setItemBackgroundColor("#FF222222");
            }
        } else if (stickerAdapter != null) {
            stickerAdapter.setItemBackgroundColor("#FFECECEC");
        }
        recyclerView.setAdapter(stickerAdapter);
        recyclerView.addOnScrollListener(new ScrollListener());
        // Item animations are turned off for this list.
        recyclerView.setItemAnimator(null);
        final View rootView2 = getView();
        final StateLayout stateLayout = rootView2.findViewById(ResourceIds.resource_exception_layout);
        stateLayout.setReloadOnclickListener(new StateLayout.OnReloadListener() {
            @Override
            public void onReload() {
                requestNextPage();
            }
        });
        scrollToTopAfterLayout();
        // The observer is registered once per view for the All tab; onDestroyView unregisters it
        // and clears the reference.
        if (isAllTab() && dataObserver == null) {
            dataObserver = new Router.DrawerStateChangeListener() {
                @Override
                public void onStateChanged(int loadedTotalCount) {
                    // Load events can arrive while the fragment is paused or detached, so
                    // reporting waits for the resumed state.
                    if (isVisibleResumed()) {
                        reportVisibleStickers();
                    }
                }
            };
            Router.Companion.getInstance().addListener(dataObserver);
        }
    }

    public final void applyFilter() {
        if (stickerAdapter != null) {
            stickerAdapter.onSelectSticker(selectedPosition, selectedClassifyId, tabName, selectedSticker);
        }
    }

    /**
     * Reports visible resources again after the Fragment returns to the foreground.
     */
    @Override
    public void lazyLoad() {
        final int count = stickerAdapter == null ? 0 : stickerAdapter.getItemCount();
        if (count > 0) {
            final RecyclerView recyclerView = getView().findViewById(ResourceIds.recyclerView);
            // Posting delays the report until after the next layout, when visible positions are
            // current.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    reportVisibleStickers();
                }
            });
        }
        // The list is redrawn once when the gate has turned on since the last check. Caching the
        // new value stops repeated full refreshes on every resume.
        if (!dataChecked && QualeNorGate.INSTANCE.shouldShow()) {
            if (stickerAdapter != null) {
                stickerAdapter.notifyDataSetChanged();
            }
            dataChecked = QualeNorGate.INSTANCE.shouldShow();
        }
    }

    /**
     * Redraws this page's rows in place (its pager's callers: "refresh page").
     */
    public final void show() {
        if (stickerAdapter != null) {
            stickerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Redraws this page's rows in place; the pager calls it on every page (its callers: "reload").
     */
    public final void hide() {
        show();
    }

    /**
     * Sets the callback notified when the selected sticker changes.
     */
    public final void setFilterCallback(@Nullable FilterCallback callback) {
        filterCallback = callback;
    }

    /**
     * Stores the classification and sticker currently selected from this tab.
     */
    @Override
    public void onSelected(int classifyId, int position, @NonNull String name, @Nullable StickerMaterial sticker) {
        selectedClassifyId = classifyId;
        selectedPosition = position;
        tabName = name;
        selectedSticker = sticker;
        final FilterCallback callback = filterCallback;
        // Stored selection fields are updated even when no callback is set, so applyFilter can
        // push them later.
        if (callback != null && callback != null) {
            callback.onSelect(sticker);
        }
    }

    /**
     * Attaches the given adapter and wires its loading state callbacks.
     */
    public final void setAdapter(boolean openToDynamicEffect, @NonNull StickerAdapter tabResourceRecyclerViewAdapter) {
        stickerAdapter = tabResourceRecyclerViewAdapter;
        // Only a dynamic-effect adapter reports selections back to this fragment.
        if (openToDynamicEffect && tabResourceRecyclerViewAdapter != null) {
            tabResourceRecyclerViewAdapter.setAdapterListener(this);
        }
        if (stickerAdapter != null) {
            stickerAdapter.setDetailStickerListener(new StickerAdapter.Companion() {
                @Override
                public void showMoreContent() {
                    // A successful load turns paging off; scroll-triggered loading will not run
                    // again until canLoadMore is set back to true.
                    canLoadMore = false;
                    setLayoutState(StateLayout.LayoutState.DATA);
                }

                @Override
                public void showLoading() {
                    setLayoutState(StateLayout.LayoutState.LOADING);
                }

                @Override
                public void showEmptyAfterLoad() {
                    setLayoutState(StateLayout.LayoutState.EMPTY);
                }

                @Override
                public void showEmpty() {
                    setLayoutState(StateLayout.LayoutState.ERROR);
                }

                @Override
                public void showNoMore() {
                    setLayoutState(StateLayout.LayoutState.NO_NET);
                }

                @Override
                public void showData() {
                    setLayoutState(StateLayout.LayoutState.DATA);
                    if (isAdded()) {
                        ToastUtil.show(getContext(), R.string.store_load_failed);
                    }
                }

                @Override
                public void showContent() {
                    setLayoutState(StateLayout.LayoutState.DATA);
                    if (isAdded()) {
                        ToastUtil.show(getContext(), R.string.no_network);
                    }
                }

                @Override
                public void onRefresh() {
                    setLayoutState(StateLayout.LayoutState.DATA);
                    if (isVisibleResumed()) {
                        final View rootView = getView();
                        final RecyclerView recyclerView = rootView == null ? null : rootView.findViewById(ResourceIds.recyclerView);
                        if (recyclerView != null) {
                            recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    reportVisibleStickers();
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Requests the next page while paging is still allowed.
     */
    public final void loadMoreIfAllowed() {
        // Gates only scroll-triggered paging; onPageEnd and the reload button call requestNextPage
        // directly.
        if (canLoadMore) {
            requestNextPage();
        }
    }

    /**
     * Checks the All-tab type before registering resource-load observers.
     */
    public final boolean isAllTab() {
        return tabType == 0;
    }

    @Override
    public void initData() {
        requestNextPage();
    }

    /**
     * Waits for the RecyclerView layout to be ready, then scrolls to the first sticker.
     */
    public final void scrollToTopAfterLayout() {
        // Runs only after scrollToTop has set the flag; the flag is cleared before the listener is
        // added, so one request yields one scroll.
        if (!Boolean.TRUE.equals(pendingScrollToTop)) {
            return;
        }
        pendingScrollToTop = Boolean.FALSE;
        View rootView = getView();
        final RecyclerView recyclerView = rootView.findViewById(ResourceIds.recyclerView);
        // The scroll waits for a pass with a positive measured height, because scrolling an
        // unmeasured list has no effect. The listener removes itself only after that scroll, so
        // passes with zero height keep it attached.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View rootView1 = getView();
                // The layout callback can fire after the view is gone, so the list is looked up
                // again rather than captured.
                if ((rootView1 == null ? null : rootView1.findViewById(ResourceIds.recyclerView)) == null) {
                    return;
                }
                View rootView2 = getView();
                final RecyclerView recyclerViewLocal = rootView2.findViewById(ResourceIds.recyclerView);
                if (recyclerViewLocal.getMeasuredHeight() <= 0) {
                    return;
                }
                LinearLayoutManager manager = layoutManager;
                if (manager != null) {
                    manager.scrollToPosition(0);
                }

                // The flag picks which of the two removal calls is used; both detach this same
                // listener.
                if (FeatureFlags.enabled) {
                    View rootView3 = getView();
                    rootView3.findViewById(ResourceIds.recyclerView).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    View rootView3 = getView();
                    rootView3.findViewById(ResourceIds.recyclerView).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * Finds the visible sticker names and reports them as resource exposure.
     * Events are sent only for the All tab.
     */
    public final void reportVisibleStickers() {
        if (!isAllTab()) {
            return;
        }
        final boolean allTabVisible = Router.Companion.getInstance().getState() == 0 && tabType == 0;
        if (!allTabVisible) {
            return;
        }
        // Network state 2 suppresses the report entirely; any other non-zero state is sent as 1 in
        // the third report argument, and 0 is sent as 0.
        int networkState = Router.Companion.getInstance().getDefaultState();
        if (networkState == 2) {
            return;
        }
        if (layoutManager == null || stickerAdapter == null) {
            return;
        }
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        // A negative first position means nothing is laid out yet, so no event is sent for an
        // empty or unmeasured list.
        if (first < 0 || first > last) {
            return;
        }
        // The visible range can run ahead of the adapter's item count after a data change;
        // reporting is skipped rather than reading past the end.
        if (last >= stickerAdapter.getItemCount()) {
            return;
        }
        String info = "";
        int count = 0;
        if (first <= last) {
            int i = first;
            while (true) {
                int index = i++;
                StickerAdapter adapterLocal = stickerAdapter;
                Object itemLocal = null;
                if (adapterLocal != null) {
                    itemLocal = adapterLocal.getItem(index);
                }
                // Only StickerMaterial items are counted and named, so other item kinds in the visible
                // range are skipped. For example, positions 0 to 7 holding six stickers and two
                // other items give count 6 and six comma-joined names.
                if (itemLocal instanceof StickerMaterial) {
                    count++;
                    if (info.length() == 0) {
                        info = ((StickerMaterial) itemLocal).getTitle();
                    } else {
                        info = info + "," + ((StickerMaterial) itemLocal).getTitle();
                    }
                }
                if (index == last) {
                    break;
                }
            }
        }
        // An empty name string with count "0" is still reported when the visible range holds no
        // StickerMaterial.
        MaterialDisplayReporter.reportMaterialDisplay(info, "cutout_edit_page", (networkState != 0) ? 1 : 0, String.valueOf(count));
    }

    /**
     * Updates the cached state and pushes it into StateLayout.
     */
    public final void setLayoutState(@NonNull StateLayout.LayoutState state) {
        // The state is kept even without a view, so onViewCreated can apply it later.
        viewState = state;
        final View rootView = getView();
        final StateLayout stateLayout = rootView == null ? null : rootView.findViewById(ResourceIds.resource_exception_layout);
        if (stateLayout != null) {
            stateLayout.setLayoutState(state);
        }
    }

    /**
     * Asks the adapter to load the next page.
     */
    public final void requestNextPage() {
        if (stickerAdapter != null) {
            stickerAdapter.loadNextPage();
        }
    }

    /**
     * Marks a pending scroll to the first item and scrolls now if the list already exists.
     */
    public final void scrollToTop() {
        // The flag is set even if the view already exists, so the next onViewCreated also waits
        // for layout and scrolls to the top.
        pendingScrollToTop = Boolean.TRUE;
        final View rootView = getView();
        final RecyclerView recyclerView = rootView == null ? null : rootView.findViewById(ResourceIds.recyclerView);
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Detects when the RecyclerView reaches the bottom while scrolling down.
     * The bottom detection uses scroll offset, visible extent, and total range.
     */
    public final class ScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Reports resource visibility once the scroll gesture comes to rest.
         */
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // State 0 is the idle scroll state, so exposure is reported once the list settles, not
            // on every frame.
            if (newState == 0) {
                reportVisibleStickers();
            }
        }

        /**
         * Starts the next page when the bottom is reached during a downward scroll.
         */
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Upward or zero scrolls never trigger paging.
            if (dy <= 0) {
                return;
            }
            final int offset = recyclerView.computeVerticalScrollOffset();
            final int extent = recyclerView.computeVerticalScrollExtent();
            final int range = recyclerView.computeVerticalScrollRange();
            // The bottom is reached when offset plus visible extent meets the total range. For
            // example, offset 1200 with extent 800 and range 2000 counts as the bottom.
            final boolean atBottom = offset + extent >= range;
            if (!atBottom) {
                return;
            }
            final int type = getTabType(TabResourceFragment.this);
            // Tab types 1 and 3 never load more pages from scrolling.
            if (type == 1 || type == 3) {
                return;
            }
            triggerLoadMore(TabResourceFragment.this);
        }
    }

}
