package runtime.support.internal;

/** A value a lambda may change. */
public final class ValueHolder<T> {
    public T value;
}
