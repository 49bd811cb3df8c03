package app.cache.data.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;
import com.google.common.base.Strings;

/**
 * A class with utilities for parsing a {@link Number} from a {@link String}.
 * All methods are {@code @NonNull}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class NumberParser {
    /**
     * If {@code value} can be parsed to an {@link Integer}, it is returned.
     * Otherwise, {@link Optional#absent()} is returned.
     */
    public static @NonNull Optional<Integer> parseInt(@Nullable String value) {
        // Empty is rejected up front so it reads as absent rather than relying on the exception
        // path.
        if (Strings.isNullOrEmpty(value)) {
            return Optional.absent();
        }
        try {
            // Surrounding whitespace, decimals or values beyond the int range throw, so " 5" or
            // "2147483648" both give absent.
            return Optional.of(Integer.parseInt(value));
        } catch (NumberFormatException e) {
            return Optional.absent();
        }
    }

    /**
     * If {@code value} can be parsed to a {@link Long}, it is returned.
     * Otherwise, {@link Optional#absent()} is returned.
     */
    public static @NonNull Optional<Long> parseLong(@Nullable String value) {
        if (Strings.isNullOrEmpty(value)) {
            return Optional.absent();
        }
        try {
            // Same rules as parseInt, with the long range; "3.0" still gives absent.
            return Optional.of(Long.parseLong(value));
        } catch (NumberFormatException e) {
            return Optional.absent();
        }
    }
}
