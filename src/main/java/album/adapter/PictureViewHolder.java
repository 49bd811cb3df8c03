/*
 * Binds one picture cell of the album grid and turns taps on its check box into selection changes.
 * bind loads the thumbnail, numbers the badge from the item's place in the selected-id list, shows
 * or hides the cover and sets two click handlers. The check handler calls onItemClick, which flips
 * the item's selected flag, tells the listener and asks the adapter to redraw. The listener is
 * optional: every call on it is null-checked, and without one the holder behaves as multi-select.
 */
package album.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import album.DrawableIds;
import album.ViewIds;
import app.album.image.GuideRegistry;
import app.album.image.PictureSelector;
import app.gallery.model.MediaItem2;
import app.ui.notch.BaseAdapter;
import app.common.util.ImageLoader;
import app.camera.util.ClickThrottle;
import kotlin.jvm.internal.Intrinsics;

public final class PictureViewHolder extends BaseAdapter.ItemViewHolder {
    public final ImageView imageView;

    public final FrameLayout coverView;

    public final View checkView;

    public final TextView checkValue;

    public final ItemActionListener listener;

    public PictureViewHolder(View v, ItemActionListener listener) {
        super(v);
        this.listener = listener;
        imageView = (ImageView) v.findViewById(ViewIds.img_item_icon);
        coverView = (FrameLayout) v.findViewById(ViewIds.fl_cover_view);
        checkView = v.findViewById(ViewIds.check_view);
        checkValue = (TextView) v.findViewById(ViewIds.tv_check_value);
    }

    // Shows the 1-based selection order for indexes 0..9; any other index resets the badge.
    public final void setSelectionNumber(int index) {
        if (index >= 0 && index <= 9) {
            TextView textView = this.checkValue;
            if (textView != null) {
                textView.setBackgroundResource(DrawableIds.bg_circle_red);
                // Index 2 shows "3"; index 10 takes the else branch and clears the text.
                textView.setText(String.valueOf(index + 1));
            }
        } else {
            TextView textView2 = this.checkValue;
            if (textView2 != null) {
                textView2.setBackgroundResource(DrawableIds.ic_album_select_state_normal);
                textView2.setText("");
            }
        }
    }

    /**
     * An item already in sIds is deselected in either mode. In single mode, a tap on an unselected
     * item does not select it and only reports onLimitReached. Single mode redraws the whole
     * adapter so other cells' badges refresh, while multi mode redraws only this position.
     */
    public final void onItemClick(MediaItem2 picture, List<Long> sIds, int position, AlbumAdapter adapter) {
        ItemActionListener itemActionListener = this.listener;
        boolean isSingleMode = itemActionListener == null ? false : itemActionListener.isSingleMode();
        if (sIds.contains(picture.getId())) {
            picture.setSelected(false);
            ItemActionListener itemActionListener2 = this.listener;
            if (itemActionListener2 != null) {
                itemActionListener2.onDeselected(picture, position);
            }
            if (isSingleMode) {
                adapter.notifyDataSetChanged();
                return;
            } else {
                adapter.notifyItemChanged(position);
                return;
            }
        }
        if (isSingleMode) {
            ItemActionListener itemActionListener3 = this.listener;
            if (itemActionListener3 != null) {
                itemActionListener3.onLimitReached();
                return;
            }
            return;
        }
        ItemActionListener itemActionListener4 = this.listener;
        if (itemActionListener4 != null) {
            // The listener is told before setSelected(true) runs, so it gets the item while its
            // flag is still unset.
            itemActionListener4.onSelected(picture, position);
        }
        picture.setSelected(true);
        ItemActionListener itemActionListener5 = this.listener;
        if (itemActionListener5 != null && itemActionListener5.isSingleMode()) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemChanged(position);
        }
    }

    public final void bind(final MediaItem2 picture, final List<Long> sIds, final int position, final AlbumAdapter adapter) {
        int selectionNumber;
        ImageView imageView = this.imageView;
        if (imageView != null) {
            ImageLoader.loadImage(imageView, picture.path, 0, 0, null, false, false, 62, null);
        }

        View checkView = this.checkView;
        if (checkView != null) {

            PictureSelector selector = GuideRegistry.instance.getFirstSelector();
            // The check box shows only when a selector exists and its isPreviewOnly() is false;
            // with no selector, areEqual(null, FALSE) is false and the box is hidden.
            checkView.setVisibility(Intrinsics.areEqual(selector == null ? null : Boolean.valueOf(selector.isPreviewOnly()), Boolean.FALSE) ? View.VISIBLE : View.GONE);

            checkView.setOnClickListener(v -> {
                if (ClickThrottle.isAllowed(500L)) {
                    onItemClick(picture, sIds, position, adapter);
                }
            });
        }

        // The badge number is the id's index in sIds: with sIds [7, 3, 9], the item with id 3 gets
        // 1 and shows "2"; an id not in the list gets -1, which resets the badge.
        if (sIds.contains(picture.getId())) {
            selectionNumber = sIds.indexOf(picture.getId());
        } else {
            selectionNumber = -1;
        }
        setSelectionNumber(selectionNumber);

        ItemActionListener itemActionListener = this.listener;
        boolean isSingleMode = itemActionListener == null ? false : itemActionListener.isSingleMode();

        FrameLayout layout = this.coverView;
        if (layout != null) {
            int visibility = View.GONE;
            // In single mode the cover shows on every cell, but its selected state is true only
            // when the item is in sIds.
            if (sIds.contains(picture.getId()) || isSingleMode) {
                layout.setSelected(selectionNumber > -1);
                visibility = View.VISIBLE;
            }
            layout.setVisibility(visibility);
        }

        this.itemView.setOnClickListener(v -> {
            if (!ClickThrottle.isFastClick()) {
                return;
            }
            ItemActionListener itemActionListener2 = this.listener;
            if (itemActionListener2 != null) {
                // Tapping the cell body opens a preview at this position with an empty list and
                // leaves the selection unchanged; the handler returns early when isFastClick() is
                // false.
                itemActionListener2.onPreview(new ArrayList<>(), position);
            }
        });
    }
}
