/*
 * Adapter for a row of tappable result items, each showing a node's name and image, with the
 * selected one highlighted. Item width is fixed once when the adapter is created. Each bound item
 * carries a click handler that moves the selection, redraws every item and then hands the tapped
 * node to the listener.
 */
package app.magic.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;


import app.ui.notch.BaseAdapter;
import app.imaging.bitmap.DensityUtils;
import com.normetra.cameraorpcts.R;
import app.ads.callbacks.DrawableResources;
import app.model.tree.TreeNode;
import app.platform.context.AppContext;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ResultTapAdapter extends BaseAdapter<TreeNode> {
    public Function1<? super TreeNode, Unit> listener;
    public float itemWidth;

    /**
     * Starts at 0, so the first item is drawn as selected until another is tapped.
     */
    public int selectedPosition;

    public ResultTapAdapter() {
        // fit three and a half items into the screen width less 80dp
        itemWidth = (DensityUtils.getScreenWidth(AppContext.getContext()) - DensityUtils.dpToPx(AppContext.getContext(), 80f)) / 3.5f;
    }

    public final void setListener(Function1<? super TreeNode, Unit> function1) {
        this.listener = function1;
    }

    public final Function1<TreeNode, Unit> getListener() {
        return (Function1<TreeNode, Unit>) this.listener;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater(parent.getContext()).inflate(R.layout.item_header_result_tap, parent, false);
        // Replaces the inflated width so every item gets the width computed in the constructor.
        view.getLayoutParams().width = (int) itemWidth;
        return new ResultItemHolder(view);
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int position) {
        TreeNode data;

        data = getData(position);
        if (data == null) {
            return;
        }
        // A holder of any other type becomes null and is left unbound.
        if (!(viewHolder instanceof ResultItemHolder)) {
            viewHolder = null;
        }
        ResultItemHolder itemHolder = (ResultItemHolder) viewHolder;
        if (itemHolder != null) {
            // The selected position gets the primary colour here and the selected background
            // below; every other item gets grey text and the plain background.
            int colorId = this.selectedPosition == position ? R.color.colorPrimary : R.color.color_666666;
            TextView vName = itemHolder.getTitle();
            if (vName != null) {
                vName.setText(data.getName());
                vName.setTextColor(ContextCompat.getColor(vName.getContext(), colorId));
            }
            ImageView vIcon = itemHolder.getIcon();
            if (vIcon != null) {
                Glide.with(itemHolder.itemView).load(data.getUrl()).into(vIcon);
            }

            int drawableId = this.selectedPosition == position ? DrawableResources.bg_header_tap_selected : DrawableResources.age_fusion_origin_bg;
            View vBg = itemHolder.getRoot();
            if (vBg != null) {
                vBg.setBackgroundResource(drawableId);
                vBg.setOnClickListener((v) -> {
                    setSelectedPosition(position);
                    // Every item is rebound so the previously selected one loses its highlight;
                    // the listener is called only after the new selection is stored.
                    notifyDataSetChanged();
                    Function1<? super TreeNode, Unit> listener = getListener();
                    if (listener != null) {
                        listener.invoke(data);
                    }
                });
            }
        }
    }
}
