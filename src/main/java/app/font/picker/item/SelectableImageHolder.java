/*
 * Shows a watermark item's preview icon resource in one image view. The view is marked selected
 * when the item's key equals the given selection key. A null item leaves the view unchanged.
 */
package app.font.picker.item;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.normetra.cameraorpcts.R;

import java.util.Objects;

import app.feed.holder.WatermarkBean;
import app.ui.notch.BaseAdapter;

/**
 * 可选择的图片的ViewHolder
 */
public final class SelectableImageHolder extends BaseAdapter.ItemViewHolder {
    public final ImageView imageView;

    public SelectableImageHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.zz);
    }

    public void bind(final WatermarkBean item, String selectionKey) {
        if (item == null) return;
        imageView.setSelected(Objects.equals(item.getKey(), selectionKey));

        imageView.setImageResource(item.getIconPreviewResId());
    }

}
