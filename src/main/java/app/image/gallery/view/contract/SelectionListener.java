/*
 * Receives selection events: a whole selection with its index and path, single additions and
 * removals, clearing and resets, count and emptiness queries, and camera requests.
 */
package app.image.gallery.view.contract;

import java.util.ArrayList;

import app.gallery.model.MediaItem2;

public interface SelectionListener {
    void onSelect(ArrayList<MediaItem2> items, int index, String path);
    void onAdd(MediaItem2 item);
    void onRemove(MediaItem2 item);
    boolean isEmpty2();
    int getCount();
    void clearAll();
    void onUpdate();
    void onReset();
    /** The grid's camera cell was tapped. */
    void openCamera();
}
