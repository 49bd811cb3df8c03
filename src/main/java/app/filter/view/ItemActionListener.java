/*
 * Callback contract reporting an item changed or moved at a position, or removed.
 */
package app.filter.view;

public interface ItemActionListener {
    void onItemChanged(int position);

    void onItemMoved(int position);

    void onItemRemoved();
}
