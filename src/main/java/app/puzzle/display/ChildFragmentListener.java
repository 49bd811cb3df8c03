package app.puzzle.display;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.core.sdk.ads.model.NativeAd;

/**
 * What a collage display page asks of its host view ({@code norvenix.EditDisplayView}): the items
 * of page {@code pageIndex}, their views and ads all come from the display view's data adapter.
 */
public interface ChildFragmentListener {
    /** Loads the items of the page. */
    void load(int pageIndex);

    int getItemCountAt(int pageIndex);

    /** 1 for a native ad, 0 for a photo, -1 for no such item. */
    int getAdPositionAt(int pageIndex, int position);

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    void onBindViewHolder(int pageIndex, int position, RecyclerView.ViewHolder holder);

    /** A tap on the item at {@code position}. */
    void onItemsMoved(int pageIndex, int position);

    /** Puts the ad in place of the item at {@code position}. */
    void onNativeAdFilled(int pageIndex, int position, NativeAd nativeAd);

    /** Inserts the ad at {@code position}, refreshing the page when {@code refresh} is set. */
    void onNativeAdChanged(int pageIndex, int position, NativeAd nativeAd, boolean refresh);
}
