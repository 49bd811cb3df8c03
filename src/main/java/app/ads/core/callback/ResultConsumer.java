package app.ads.core.callback;

/**
 * Same as {@link java.util.function.Consumer}.
 *
 */
public interface ResultConsumer<T> {

    /**
     * Called once per value handed over; the caller decides whether that value may be null.
     */
    void accept(T t);
}
