/*
 * Triggers a load-more request for a RecyclerView adapter once scrolling stops near the end of the
 * list. onScrolled records the last completely visible position for staggered, grid or linear
 * layouts. onScrollStateChanged reads that value when scrolling goes idle, moves the adapter to
 * LOADING and calls its load-more callback. The adapter is held weakly, so the listener does
 * nothing once the adapter is gone.
 */
package app.ui.notch;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final WeakReference<LoadMoreAdapter<?>> adapterRef;
    /**
     * Written by onScrolled and read by onScrollStateChanged; it stays 0 until the first scroll
     * event arrives.
     */
    public int lastVisiblePosition;
    /**
     * Allocated once, with one slot per span, and reused on every later staggered scroll.
     */
    public int[] lastPositions;

    public LoadMoreScrollListener(LoadMoreAdapter<?> adapter) {
        this.adapterRef = new WeakReference<>(adapter);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int childCount = layoutManager.getChildCount();
            int itemCount = layoutManager.getItemCount();
            // Acts only when newState is 0 and more than one child is laid out. With itemCount 20,
            // last visible positions 18 and 19 pass the next check.
            if (newState == 0 && childCount > 1) {
                if (this.lastVisiblePosition >= itemCount - 2) {
                    LoadMoreAdapter<?> adapter = this.adapterRef.get();
                    if (adapter == null) {
                        return;
                    }
                    if (adapter.getLoadState() == LoadState.COMPLETE || adapter.getLoadState() == LoadState.NET_ERROR || (adapter.isLoadMoreEnabled() && adapter.getLoadState() == LoadState.NO_DATA)) {
                        // LOADING is set before the callback runs. Because LOADING is not one of
                        // the accepted states, later idle events skip the request until the
                        // adapter moves to another state.
                        adapter.setLoadState(LoadState.LOADING);
                        Function0<Unit> it = adapter.getLoadMoreListener();
                        if (it != null) {
                            it.invoke();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (this.lastPositions == null) {
                this.lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            }
            ((StaggeredGridLayoutManager) layoutManager).findLastCompletelyVisibleItemPositions(this.lastPositions);
            this.lastVisiblePosition = findMaxPosition(this.lastPositions);
        } else if (layoutManager instanceof GridLayoutManager) {
            this.lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            this.lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        } else {
            // Any layout manager outside these three families throws on every scroll.
            throw new RuntimeException("Unsupported LayoutManager.");
        }
    }

    public final int findMaxPosition(int[] lastPositions) {
        if (lastPositions == null) {
            return 0;
        }
        // Returns the largest entry, so {4, 7, 5} gives 7; a null array gives 0.
        int maxLastPosition = lastPositions[0];
        int i = 1;
        int length = lastPositions.length;
        while (i < length) {
            int it = lastPositions[i];
            int maxLastPosition2 = Math.max(maxLastPosition, it);
            i++;
            maxLastPosition = maxLastPosition2;
        }
        return maxLastPosition;
    }
}
