/*
 * Supplies a list adapter of WatermarkBean rows in four layouts, picked by each item's DataType.
 * getItemViewType turns the type into its ordinal, onCreateItemViewHolder maps that ordinal back
 * to a layout and holder, and onBindItemViewHolder passes the row's item together with filterText
 * to that holder's bind. filterText is the one piece of shared state: the font holders mark a row
 * selected when its item's key equals it, so changing it redraws all rows.
 */
package app.font.picker.item;

import android.view.View;
import android.view.ViewGroup;

import com.normetra.cameraorpcts.R;

import app.feed.holder.WatermarkBean;
import app.feed.holder.DataType;
import app.ui.notch.BaseAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FontAdapter extends BaseAdapter<WatermarkBean> {

    /**
     * Compared against each item's key on bind; Intrinsics.areEqual treats two nulls as equal, so
     * a null value selects an item whose key is also null.
     */
    public String filterText;

    public final String getFilterText() {
        return this.filterText;
    }

    public final void setFilterText(String value) {
        this.filterText = value;
        // Rebinds every row so the old selection is cleared and the new one is shown.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        WatermarkBean item = getData(position);
        // The ordinal is decoded again in onCreateItemViewHolder through DataType.values(), so the
        // two methods must stay in step; the base class value used for a null item also ends up as
        // an index there.
        return item != null ? item.getDataType().ordinal() : super.getItemViewType(position);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // OFFICIAL, CUSTOM_IMAGE and NAME get their own layouts; every other DataType falls
        // through to the simple font row.
        switch (DataType.values()[viewType]) {
            case OFFICIAL:
                {
                    View itemView = getLayoutInflater(parent.getContext()).inflate(R.layout.tc, parent, false);
                    Intrinsics.checkNotNullExpressionValue(itemView, "view");
                    return (ItemViewHolder)(new SelectableImageHolder(itemView));
                }
            case CUSTOM_IMAGE:
                {
                    View itemView = getLayoutInflater(parent.getContext()).inflate(R.layout.tb, parent, false);
                    Intrinsics.checkNotNullExpressionValue(itemView, "view");
                    return (ItemViewHolder)(new MediaCardHolder(itemView));
                }
            case NAME:
                {
                    View itemView = getLayoutInflater(parent.getContext()).inflate(R.layout.tf, parent, false);
                    Intrinsics.checkNotNullExpressionValue(itemView, "view");
                    return (ItemViewHolder)(new FontNameViewHolder(itemView));
                }
            default:
                {
                    View itemView = getLayoutInflater(parent.getContext()).inflate(R.layout.td, parent, false);
                    Intrinsics.checkNotNullExpressionValue(itemView, "view");
                    return (ItemViewHolder)(new FontSimpleViewHolder(itemView));
                }
        }
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Each holder receives the same pair of item and filterText; a holder of any other class
        // is left unbound.
        if (viewHolder instanceof MediaCardHolder) {
            ((MediaCardHolder)viewHolder).bind(getData(position), this.filterText);
        } else if (viewHolder instanceof SelectableImageHolder) {
            ((SelectableImageHolder)viewHolder).bind(getData(position), this.filterText);
        } else if (viewHolder instanceof FontNameViewHolder) {
            ((FontNameViewHolder)viewHolder).bind(getData(position), this.filterText);
        } else if (viewHolder instanceof FontSimpleViewHolder) {
            ((FontSimpleViewHolder)viewHolder).bind(getData(position), this.filterText);
        }

    }
}
