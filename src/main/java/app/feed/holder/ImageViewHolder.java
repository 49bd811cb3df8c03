/*
 * Binds one watermark item into a row with a single image, showing its preview drawable and
 * marking it selected when its key equals the adapter's selected key.
 */
package app.feed.holder;

import android.view.View;
import android.widget.ImageView;

import com.normetra.cameraorpcts.R;

import app.ui.notch.BaseAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ImageViewHolder extends BaseAdapter.ItemViewHolder {

    public final ImageView ivImage;

    public ImageViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.ivImage = itemView.findViewById(R.id.zz);
    }

    public final void bind(WatermarkBean it, String selectedKey) {
        // A null item leaves the recycled view exactly as its last bind set it.
        if (it != null) {
            this.ivImage.setSelected(Intrinsics.areEqual(it.getKey(), selectedKey));
            this.ivImage.setImageResource(it.getIconPreviewResId());
        }
    }
}
