/*
 * Holds the views of the sample row. When bound, it shows the text, sets the image from the item's
 * resource id and wires a click that reports an empty selection and the row's position to the
 * listener.
 */
package album.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import album.ViewIds;
import app.album.model.AlbumSampleItem;
import app.ui.notch.BaseAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SampleViewHolder extends BaseAdapter.ItemViewHolder {
    public final ItemActionListener listener;
    public final ImageView imageView;
    public final TextView textView;

    public SampleViewHolder(@NonNull View v, @Nullable ItemActionListener listener) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
        this.listener = listener;
        // Either view may be absent from the inflated layout; bind checks each for null and skips
        // any that is missing.
        this.imageView = v.findViewById(ViewIds.image_view);
        this.textView = v.findViewById(ViewIds.tv_sample);
    }

    public final void bind(@NonNull AlbumSampleItem info, int position) {
        Intrinsics.checkNotNullParameter(info, "info");
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }
        if (imageView != null) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageResource(info.getImageResId());
            // The position is captured at bind time, so a click reports where the row was when it
            // was last bound; with no listener set, the click does nothing.
            imageView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemsSelected(new ArrayList<>(), position);
                }
            });
        }
    }
}
