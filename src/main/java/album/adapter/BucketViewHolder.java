/*
 * Holds one bucket row's delete icon, indicator text and cover image, found by id once when the
 * holder is created, so binding code reads them through the fields or the matching getters.
 */
package album.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import album.ViewIds;

public final class BucketViewHolder extends RecyclerView.ViewHolder {

    public final ImageView deleteView;

    public final TextView indicator;

    public final ImageView coverView;

    public BucketViewHolder(View itemView) {
        super(itemView);
        // Each cast expects the inflated row to hold a view of that type under the id; an id
        // missing from the row leaves the field null.
        this.deleteView = (ImageView) itemView.findViewById(ViewIds.iv_delete);
        this.indicator = (TextView) itemView.findViewById(ViewIds.tv_indicator);
        this.coverView = (ImageView) itemView.findViewById(ViewIds.iv_album_cover);
    }

    public final TextView getIndicator() {
        return this.indicator;
    }

    public final ImageView getCoverView() {
        return this.coverView;
    }

    public final ImageView getDeleteView() {
        return this.deleteView;
    }
}
