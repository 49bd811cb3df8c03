package app.cache.data.util;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;

/**
 * An interface representing a function that produces an object on-demand.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ValueProvider<T> {
    /**
     * Returns the provided value, or {@link Optional#absent()} if there is none.
     */
    @NonNull Optional<T> get();
}
