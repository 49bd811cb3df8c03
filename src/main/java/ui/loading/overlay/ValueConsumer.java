/*
 * Single-method callback that receives one value of type T.
 */
package ui.loading.overlay;

public interface ValueConsumer<T> {
    void accept(T value);
}
