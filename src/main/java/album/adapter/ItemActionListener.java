package album.adapter;

import java.util.ArrayList;

import app.gallery.ui.album.model.MediaItem;

/**
 * Callbacks from album rows to the screen that owns the selection.
 */
public interface ItemActionListener {
    void onItemsSelected(ArrayList<MediaItem> items, int size);

    void onItemClick(MediaItem media, int adapterPosition);

    void onItemLongClick(MediaItem media, int adapterPosition);

    void onImageClick();


    /**
     * Asked before a row may enter selection mode.
     */
    boolean canSelect();

    void onSelectionChanged();
}
