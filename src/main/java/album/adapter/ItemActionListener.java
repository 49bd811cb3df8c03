package album.adapter;

import java.util.ArrayList;

import app.gallery.model.MediaItem2;

/**
 * Callbacks from album rows to the screen that owns the selection.
 */
public interface ItemActionListener {
    void onItemsSelected(ArrayList<MediaItem2> items, int size);

    void onItemClick(MediaItem2 media, int adapterPosition);

    void onItemLongClick(MediaItem2 media, int adapterPosition);

    void onImageClick();


    /**
     * Asked before a row may enter selection mode.
     */
    boolean canSelect();

    void onSelectionChanged();

    /**
     * In single mode a tap on an unpicked cell only reports onLimitReached.
     */
    boolean isSingleMode();

    void onSelected(MediaItem2 media, int adapterPosition);

    void onDeselected(MediaItem2 media, int adapterPosition);

    void onLimitReached();

    void onPreview(ArrayList<MediaItem2> items, int adapterPosition);
}
