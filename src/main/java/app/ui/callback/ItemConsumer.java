/*
 * Generic single-method callback taking an index and its item, so it fits a lambda.
 */
package app.ui.callback;

public interface ItemConsumer<T> {
    void accept(int index, T item);
}
