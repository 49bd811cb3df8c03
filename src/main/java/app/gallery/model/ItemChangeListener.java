/*
 * Reports an item added, or changed with its selection state, by position.
 */
package app.gallery.model;

public interface ItemChangeListener {
    void onItemAdded(int position, MediaItem2 item);
    void onItemChanged(int position, MediaItem2 item, boolean isSelected);
}
