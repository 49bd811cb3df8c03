/*
 * Shows a list of watermark beans, picking a row layout and holder from each item's DataType and
 * highlighting the item whose key matches selectedKey. getItemViewType turns the DataType into its
 * ordinal. onCreateItemViewHolder turns that ordinal back into a DataType to choose a layout.
 * onBindItemViewHolder passes each holder its item and the selected key. Changing the selection
 * rebinds every row.
 */
package app.feed.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.normetra.cameraorpcts.R;

import app.ui.notch.BaseAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class WatermarkAdapter extends BaseAdapter<WatermarkBean> {

    /**
     * Compared against each item's key during binding; while null, only an item with a null key
     * shows as selected.
     */
    public String selectedKey;

    // The view type is the ordinal of the item's DataType
    @Override
    public int getItemViewType(int position) {
        WatermarkBean dataBean = getData(position);
        if (dataBean != null) {
            // Reordering DataType constants changes these numbers, but creation decodes the same
            // ordinal, so the two sides stay in step.
            return dataBean.getDataType().ordinal();
        } else {
            return super.getItemViewType(position);
        }
    }

    public final String getSelectedKey() {
        return this.selectedKey;
    }

    public final void setSelectedKey(String value) {
        this.selectedKey = value;
        // Rebinds all rows instead of only the old and new selection, since no positions are
        // tracked for either key.
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemViewHolder viewHolder ;
        // Precondition: viewType must be a DataType ordinal (0 to 3); anything else throws
        // ArrayIndexOutOfBoundsException here.
        switch (DataType.values()[viewType]) {
            case CUSTOM_IMAGE:
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                // Passing parent with attachToRoot false gives the row parent's layout params
                // without adding it to parent yet.
                View view = getLayoutInflater(context).inflate(com.normetra.cameraorpcts.R.layout.tb, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "view");
                viewHolder = new SubscribeViewHolder(view);
                break;
            case OFFICIAL:
                Context context2 = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "parent.context");
                View view2 = getLayoutInflater(context2).inflate(com.normetra.cameraorpcts.R.layout.tc, parent, false);
                Intrinsics.checkNotNullExpressionValue(view2, "view");
                viewHolder = new ImageViewHolder(view2);
                break;
            case NAME:
                Context context3 = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "parent.context");
                View view3 = getLayoutInflater(context3).inflate(com.normetra.cameraorpcts.R.layout.tf, parent, false);
                Intrinsics.checkNotNullExpressionValue(view3, "view");
                viewHolder = new WatermarkHolder(view3);
                break;
            // SOCIAL reaches this default branch and gets a FontHolder.
            default:
                Context context4 = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "parent.context");
                View view4 = getLayoutInflater(context4).inflate(com.normetra.cameraorpcts.R.layout.td, parent, false);
                Intrinsics.checkNotNullExpressionValue(view4, "view");
                viewHolder = new FontHolder(view4);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Dispatch is by holder class rather than view type; a null item from getData is passed on
        // to bind unchanged.
        if (viewHolder instanceof SubscribeViewHolder) {
            ((SubscribeViewHolder) viewHolder).bind(this.getData(position), this.selectedKey);
        } else if (viewHolder instanceof ImageViewHolder) {
            ((ImageViewHolder) viewHolder).bind(this.getData(position), this.selectedKey);
        } else if (viewHolder instanceof WatermarkHolder) {
            ((WatermarkHolder) viewHolder).bind(this.getData(position), this.selectedKey);
        } else if (viewHolder instanceof FontHolder) {
            ((FontHolder) viewHolder).bind(this.getData(position), this.selectedKey);
        }
    }
}
