/*
 * Extends the base adapter with one extra footer row, placed after all data items, that shows a
 * loading state. The footer has view type Integer.MAX_VALUE and its own holder, and it spans the
 * full row in grid layouts. setLoadState rebinds only that footer. Attaching installs a scroll
 * listener and wraps any grid span lookup, and detaching removes the listener.
 */
package app.ui.notch;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.normetra.cameraorpcts.R;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

abstract public class LoadMoreAdapter<T> extends BaseAdapter<T> {
    public boolean loadMoreEnabled;
    public Function0<Unit> loadMoreListener;
    public Function0<Unit> refreshListener;
    public LoadState loadState = LoadState.NONE;
    public boolean hasData = !getDataList().isEmpty();
    private LoadMoreScrollListener scrollListener;

    @Override
    public int getItemCount() {
        // Ten items give a count of 11, with the footer at position 10; an empty list still yields
        // one row, the footer.
        return super.getItemCount() + 1;
    }

    // The last position is the loading footer.
    @Override
    public int getItemViewType(int position) {
        // All non-footer rows share view type 1, so the base path sees a single item type.
        return position == getItemCount() - 1 ? Integer.MAX_VALUE : 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // A new scroll listener is added on every attach and removed again on detach.
        scrollListener = new LoadMoreScrollListener(this);
        recyclerView.addOnScrollListener(scrollListener);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            // The earlier lookup is kept so item rows keep their span sizes, and only the footer
            // is widened to the full span count.
            final GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return LoadMoreAdapter.this.getItemViewType(position) == Integer.MAX_VALUE
                            ? grid.getSpanCount() : previous.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
    }

    public final void setLoadState(LoadState value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (loadState != value) {
            loadState = value;
            // The footer is always the last adapter position, so only that row is rebound, and
            // only when the state really changes.
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Footer holders draw from loadState and get no click listeners; other holders go through
        // the base bind, which wires clicks.
        if (holder instanceof LoadingFooterHolder) {
            ((LoadingFooterHolder) holder).setState(loadState);
        } else {
            super.onBindViewHolder(holder, i);
        }
    }

    public final void appendData(List<? extends T> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        getDataList().addAll(data);
        // Refreshing everything after the append also rebinds the footer at its new last position.
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BaseAdapter.ItemViewHolder holder;
        if (viewType == Integer.MAX_VALUE) {
            Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "parent.context");
            View view = getLayoutInflater(context).inflate(R.layout.loading_footer, parent, false);
            RecyclerView recyclerView = getRecyclerView();
            // With either grid manager, the footer gets full-span staggered layout params. With a
            // linear manager, or with no RecyclerView yet, it keeps the params from inflation and
            // is returned at once.
            if (!((recyclerView == null ? null : recyclerView.getLayoutManager()) instanceof StaggeredGridLayoutManager)) {
                RecyclerView recyclerView2 = getRecyclerView();
                if (!((recyclerView2 == null ? null : recyclerView2.getLayoutManager()) instanceof GridLayoutManager)) {
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    holder = new LoadingFooterHolder(view, this);
                    return holder;
                }
            }
            // In grid layouts the footer spans the full width.
            StaggeredGridLayoutManager.LayoutParams lp;
            (lp = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).setFullSpan(true);
            view.setLayoutParams(lp);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            holder = new LoadingFooterHolder(view, this);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }

        return holder;
    }

    public void resetData(List<? extends T> data, boolean rangeChange) {
        Intrinsics.checkNotNullParameter(data, "data");
        // changeStart is the old footer position, which equals the old item count. For example,
        // with 4 old items and 6 new ones it is 4, and positions 4 to 9 are notified.
        int changeStart = getItemCount() - 1;
        getDataList().clear();
        getDataList().addAll(data);
        if (rangeChange) {
            notifyItemRangeChanged(changeStart, data.size());
        } else {
            notifyDataSetChanged();
        }
    }

    public final void setLoadMoreEnabled(boolean value) {
        loadMoreEnabled = value;
    }

    public final void setLoadMoreListener(Function0<Unit> listener) {
        loadMoreListener = listener;
    }

    public final boolean isLoadMoreEnabled() {
        return this.loadMoreEnabled;
    }

    public final void setRefreshListener(Function0<Unit> listener) {
        refreshListener = listener;
    }

    public final Function0<Unit> getLoadMoreListener() {
        return loadMoreListener;
    }

    public final Function0<Unit> getRefreshListener() {
        return refreshListener;
    }

    public final LoadState getLoadState() {
        return loadState;
    }

    public final boolean hasData() {
        // Checks the live list on every call, so the footer row is never counted.
        return !getDataList().isEmpty();
    }
}
