/*
 * Generic callback with one hook for a bare index and one for an index paired with its item.
 */
package app.ui.callback;

public interface IndexCallback<T> {
    void onIndex(int index);
    void onItem(int index, T item);
}
