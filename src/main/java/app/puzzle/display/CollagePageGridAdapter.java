package app.puzzle.display;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.core.sdk.ads.model.NativeAd;

/**
 * The grid adapter of one collage display page: item count, view types, views, taps and ads of page
 * {@code pageIndex} all go through the page's {@link ChildFragmentListener}.
 */
public final class CollagePageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int pageIndex;
    private ChildFragmentListener listener;

    public CollagePageGridAdapter(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setListener(ChildFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return listener == null ? 0 : listener.getItemCountAt(pageIndex);
    }

    @Override
    public int getItemViewType(int position) {
        return listener == null ? -1 : listener.getAdPositionAt(pageIndex, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return listener.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        listener.onBindViewHolder(pageIndex, position, holder);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onItemsMoved(pageIndex, at);
            }
        });
    }

    /** An ad row spans the whole grid row. */
    public boolean isFullSpan(int position) {
        return getItemViewType(position) == 1;
    }

    public void setAdAt(int position, NativeAd nativeAd, boolean refresh) {
        if (listener != null) {
            listener.onNativeAdChanged(pageIndex, position, nativeAd, refresh);
        }
    }

    public void replaceAd(int position, NativeAd nativeAd) {
        if (listener != null) {
            listener.onNativeAdFilled(pageIndex, position, nativeAd);
        }
    }
}
