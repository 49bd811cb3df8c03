/*
 * Shows one watermark entry as a card with a badge image, a main image and a container whose
 * selected state marks the current choice. bind picks one of three looks from the item's key: the
 * "add" entry and the "0" entry get fixed drawables with 6 dp padding, and any other key loads the
 * item's file path through Glide. The badge is visible only for a price above zero. Any earlier
 * Glide request on the view is cleared before each bind, because holders are recycled between
 * items.
 */
package app.font.picker.item;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.normetra.cameraorpcts.R;

import java.util.Objects;

import app.ui.guide.gate.QualeNorGate;
import app.feed.holder.WatermarkBean;
import app.ui.notch.BaseAdapter;
import app.imaging.bitmap.DensityUtils;

/**
 * 媒体卡片的ViewHolder
 */
public final class MediaCardHolder extends BaseAdapter.ItemViewHolder {
    public final ImageView badgeView;
    public final ImageView imageView;
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public MediaCardHolder(@NonNull View itemView) {
        super(itemView);
        badgeView = itemView.findViewById(R.id.a2a);
        imageView = itemView.findViewById(R.id.zz);
        container = itemView.findViewById(R.id.a4r);
    }

    public void bind(final WatermarkBean item, String selectionKey) {
        if (item == null) return;
        // A price of 0 or below hides the badge entirely (GONE), for example 0 → GONE and 5 →
        // VISIBLE.
        badgeView.setVisibility(item.getPrice() > 0 ? View.VISIBLE : View.GONE);
        // Objects.equals also counts a null key as selected when selectionKey is null.
        container.setSelected(Objects.equals(item.getKey(), selectionKey));

        String key = item.getKey();
        // Cancels a load started for the item this recycled holder showed before, so a late result
        // cannot replace the drawable set below.
        Glide.with(imageView.getContext()).clear(imageView);
        if (Objects.equals(key, "add")) {
            badgeView.setImageResource(R.drawable.alj);
            // The cast truncates the converted value, for example 6 dp at density 2.75 gives 16.5,
            // which becomes 16 px.
            int padding = (int) DensityUtils.dipToPx(itemView.getContext(), 6);
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setImageResource(R.drawable.amk);
        } else if (Objects.equals(key, "0")) {
            // The badge drawable follows QualeNorGate, so it changes once that gate is shown
            // and the list is rebound.
            badgeView.setImageResource(QualeNorGate.INSTANCE.shouldShow() ? R.drawable.alp : R.drawable.alj);
            int padding = (int) DensityUtils.dipToPx(itemView.getContext(), 6);
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setImageResource(R.drawable.aml);
        } else {
            // any other entry shows its image file
            badgeView.setImageResource(R.drawable.alj);
            // Padding is reset to zero because a recycled holder may still carry the 6 dp padding
            // of a fixed entry.
            int padding = 0;
            imageView.setPadding(padding, padding, padding, padding);
            // Skipping the disk cache means each bind decodes the file at that path again.
            Glide.with(imageView.getContext())
                    .load(item.getFilePath())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop()
                    .into(imageView);
        }
    }

}
