/*
 * Binds a watermark item into a row with a main image, a badge image and a container whose
 * selected state marks the current choice. Keys "add" and "0" show fixed drawables with a 6dp
 * inner padding, while any other key loads the item's file through Glide with no padding. The
 * badge shows only for items with a positive price.
 */
package app.feed.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.normetra.cameraorpcts.R;

import app.ui.guide.gate.QualeNorGate;
import app.ui.notch.BaseAdapter;
import app.imaging.bitmap.DensityUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SubscribeViewHolder extends BaseAdapter.ItemViewHolder {

    public final ImageView ivSubscribe;
    public final ImageView ivImage;
    public final ConstraintLayout clContainer;

    public SubscribeViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.ivSubscribe = (ImageView) itemView.findViewById(R.id.a2a);
        this.ivImage = (ImageView) itemView.findViewById(R.id.zz);
        this.clContainer = (ConstraintLayout) itemView.findViewById(R.id.a4r);
    }

    public final void bind(WatermarkBean it, String selectedKey) {
        if (it != null) {
            ImageView imageView = this.ivSubscribe;
            // GONE rather than INVISIBLE, so an unpriced item's badge takes no layout space.
            imageView.setVisibility(it.getPrice() > 0 ? View.VISIBLE : View.GONE);
            // Selection is drawn on the container, not the image; areEqual is null-safe, so a null
            // selectedKey matches only an item whose key is also null.
            this.clContainer.setSelected(Intrinsics.areEqual(it.getKey(), selectedKey));
            String key = it.getKey();
            int padding;
            if (Intrinsics.areEqual(key, "add")) {
                this.ivSubscribe.setImageResource(com.normetra.cameraorpcts.R.drawable.alj);
                Context context = this.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                padding = DensityUtils.dpToPx(context, 6.0F);
                this.ivImage.setPadding(padding, padding, padding, padding);
                this.ivImage.setImageResource(com.normetra.cameraorpcts.R.drawable.amk);
                // Stops here; the if/else below handles "0" and every other key.
                return;
            }
            if (Intrinsics.areEqual(key, "0")) {
                // The "0" key is the only one whose badge varies, switching on QualeNorGate; "add"
                // and file images use the same badge drawable.
                this.ivSubscribe.setImageResource(QualeNorGate.INSTANCE.shouldShow()
                        ? com.normetra.cameraorpcts.R.drawable.alp
                        : com.normetra.cameraorpcts.R.drawable.alj);
                Context context = this.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                padding = DensityUtils.dpToPx(context, 6.0F);
                this.ivImage.setPadding(padding, padding, padding, padding);
                this.ivImage.setImageResource(com.normetra.cameraorpcts.R.drawable.aml);
            } else {
                // Any other key is a user image loaded from its file path
                this.ivSubscribe.setImageResource(com.normetra.cameraorpcts.R.drawable.alj);
                // Padding is reset because holders are recycled; without it, a row last bound to
                // "add" or "0" would keep its 6dp inset around the file image.
                padding = 0;
                this.ivImage.setPadding(padding, padding, padding, padding);
                // With disk caching off, nothing is written to or read from Glide's disk cache, so
                // a changed file at the same path is not served stale from disk; centerCrop fills
                // the view.
                Intrinsics.checkNotNullExpressionValue(Glide.with(this.ivImage.getContext())
                        .load(it.getFilePath())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop()
                        .into(this.ivImage),
                        "{\n                    ivSubscribe.setImageResource(R.drawable.icon_try)\n                    val padding = 0\n                    ivImage.setPadding(padding, padding, padding, padding)\n                    Glide.with(ivImage.context)\n                        .load(it.filePath)\n                        .diskCacheStrategy(DiskCacheStrategy.NONE)\n                        .centerCrop()\n                        .into(ivImage)\n                }");
            }
        }
    }
}
