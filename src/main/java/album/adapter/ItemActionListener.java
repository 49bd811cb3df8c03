package album.adapter;

import java.util.ArrayList;

import app.album.image.GuideRegistry;
import app.album.image.PictureSelector;
import app.gallery.model.MediaItem2;

/**
 * Callbacks from album rows to the screen that owns the selection. A screen with no use for a
 * plain row callback leaves it to the default, which ignores it.
 */
public interface ItemActionListener {
    default void onItemsSelected(ArrayList<MediaItem2> items, int size) {
    }

    default void onItemClick(MediaItem2 media, int adapterPosition) {
    }

    default void onItemLongClick(MediaItem2 media, int adapterPosition) {
    }

    void onImageClick();


    /**
     * Asked before a row may enter selection mode.
     */
    boolean canSelect();

    default void onSelectionChanged() {
    }

    /**
     * In single mode a tap on an unpicked cell only reports onLimitReached. The album pages follow
     * the first registered selector.
     */
    default boolean isSingleMode() {
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        return selector != null && selector.isSingleMode();
    }

    void onSelected(MediaItem2 media, int adapterPosition);

    void onDeselected(MediaItem2 media, int adapterPosition);

    default void onLimitReached() {
    }

    void onPreview(ArrayList<MediaItem2> items, int adapterPosition);
}
