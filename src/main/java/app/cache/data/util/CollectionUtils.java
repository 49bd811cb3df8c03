package app.cache.data.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.util.Consumer;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.Lists;

import app.common.util.StringDecoder;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * A class with utility methods for common operations on {@link Collection} types.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class CollectionUtils {
    /**
     * Returns {@code true} if {@code collection} is null or has no elements.
     */
    public static boolean isEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Returns the single element of {@code collection} of which {@code predicate.apply(element)}
     * returns {@code true}. If no such element exists, or more than one such element exists,
     * an exception will be thrown.
     */
    public static @NonNull <T> T findOnly(@NonNull Collection<? extends T> collection,
            @NonNull Predicate<T> predicate) {
        Preconditions.checkNotNull(collection);
        Preconditions.checkNotNull(predicate);
        // hasFound, not found != null, marks a match, so a matching null element is returned as a
        // valid result.
        T found = null;
        boolean hasFound = false;
        for (T item : collection) {
            if (predicate.apply(item)) {
                // A second match throws at once, so the rest of the collection is not tested.
                if (hasFound) {
                    throw new IllegalArgumentException(StringDecoder.decode("IgVVOQgCHlA6A0EJVjsZAANXJk0MBUswTRUCWDtNDgRcdQAAHlo9BA8NGTABBAdcOxlP"));
                }
                found = item;
                hasFound = true;
            }
        }
        if (!hasFound) {
            throw new NoSuchElementException(StringDecoder.decode("IgVVOQgCHlA6A0EJVjsZAANXJk0PBRkwAQQHXDsZQQdYIQ4JA1cyTRUCXHUdEw9dPA4AHlx7"));
        }
        return found;
    }

    /**
     * Returns the greatest value that {@code function} gives for the elements of
     * {@code iterable}, or {@link Optional#absent()} if {@code iterable} is empty.
     * If several elements give the greatest value, the first one's value is returned.
     */
    public static @NonNull <T, R extends Comparable<R>> Optional<R> maxBy(@NonNull Iterable<T> iterable,
            @NonNull Function<T, R> function) {
        Iterator<T> iterator = iterable.iterator();
        if (!iterator.hasNext()) {
            return Optional.absent();
        }
        // Comparison is always done on max, so a null first result throws at the first compareTo,
        // and a null later result throws there too; fromNullable only matters for a single null
        // element.
        R max = function.apply(iterator.next());
        while (iterator.hasNext()) {
            R next = function.apply(iterator.next());
            // Strict less-than keeps the earlier value on ties, as the doc promises.
            if (max.compareTo(next) < 0) {
                max = next;
            }
        }
        return Optional.fromNullable(max);
    }

    /**
     * Returns the sum of all elements in {@code iterable}.
     */
    public static double sumOf(@NonNull Iterable<Double> iterable) {
        double total = 0.0;
        for (Double value : iterable) {
            // A null element throws instead of being skipped, and the partial total is lost.
            total += Preconditions.checkNotNull(value);
        }
        return total;
    }

    /**
     * Returns a single, flat list containing all elements of {@code one}, followed by
     * all elements of {@code two}, with null or empty collections treated the same as
     * an empty collection.
     */
    public static @NonNull <T> List<T> concat(@Nullable List<T> one, @Nullable List<T> two) {
        // Always a fresh mutable list, even when both inputs are null, so callers may modify the
        // result without touching either input.
        List<T> list = Lists.newArrayList();
        if (!isNullOrEmpty(one)) {
            list.addAll(one);
        }
        if (!isNullOrEmpty(two)) {
            list.addAll(two);
        }
        return list;
    }

    /**
     * Returns {@code true} if {@code collection} is either {@code null} or {@link Collection#isEmpty()}.
     */
    public static boolean isNullOrEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Returns a new list with the elements of {@code collection} that match {@code predicate}.
     */
    public static @NonNull <E> List<E> filter(@NonNull List<E> collection,
            @NonNull Predicate<? super E> predicate) {
        Objects.requireNonNull(collection);
        Objects.requireNonNull(predicate);
        List<E> list = Lists.newArrayList();
        for (E e : collection) {
            if (predicate.apply(e)) {
                list.add(e);
            }
        }
        return list;
    }

    /**
     * Immutable pair of position and element, handed to forEachIndexed consumers.
     */
    public static final class IndexedValue<T> {
        public final int index;
        public final T value;

        public IndexedValue(int index, T value) {
            this.index = index;
            this.value = value;
        }

        public final int index() {
            return index;
        }

        public final T value() {
            return value;
        }
    }

    /**
     * Iterate over the values of {@code collection}, passing each value with its index
     * to {@code consumer} as an {@link IndexedValue}, starting with {@code index = 0}.
     */
    public static <T> void forEachIndexed(@NonNull Collection<T> collection,
            @NonNull Consumer<IndexedValue<T>> consumer) {
        Objects.requireNonNull(collection);
        Objects.requireNonNull(consumer);
        int index = 0;
        for (T value : collection) {
            // Index follows the collection's iteration order, which for unordered collections is
            // not a stable position.
            consumer.accept(new IndexedValue<>(index++, value));
        }
    }
}
