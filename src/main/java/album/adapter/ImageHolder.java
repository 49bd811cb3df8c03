/*
 * Finds an album row's image view and, after bind, forwards taps on it to onImageClick.
 */
package album.adapter;

import android.view.View;
import android.widget.ImageView;

import app.ui.notch.BaseAdapter;
import album.ViewIds;

public final class ImageHolder extends BaseAdapter.ItemViewHolder {
    public final ImageView imageView;
    public final ItemActionListener listener;
    public ImageHolder(View v, ItemActionListener itemListener) {
        super(v);
        listener=itemListener;
        // Null when the row layout lacks this id, so bind wires nothing.
        imageView = v.findViewById(ViewIds.image_view);
    }

    public final void bind() {
        if (imageView != null) {
            imageView.setOnClickListener(v -> {
                // With no listener, a tap is simply dropped.
                if (listener!=null) {
                    listener.onImageClick();
                }
            });
        }
    }
}
