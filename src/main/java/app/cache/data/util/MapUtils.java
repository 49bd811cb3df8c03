package app.cache.data.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import app.common.util.StringDecoder;

import java.util.Iterator;
import java.util.Map;

/**
 * A class with utility methods for common operations on {@link Map}s.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class MapUtils {
    /**
     * Returns {@code true} if {@code map} is either {@code null} or empty.
     */
    public static boolean isNullOrEmpty(@Nullable Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * Returns a String listing the entries of {@code map}; a null or empty map
     * gives a fixed String.
     */
    public static @NonNull String mapToString(@Nullable Map<?, ?> map) {
        if (isNullOrEmpty(map)) {
            // Null and empty maps return the same fixed string so callers need no null check.
            return StringDecoder.decode("Ghc=");
        }

        Iterator<?> iterator = map.entrySet().iterator();
        StringBuilder builder = new StringBuilder(StringDecoder.decode("Gg=="));

        // The separator goes before every entry except the first, so no trailing separator is left
        // to trim.
        for (boolean first = true; iterator.hasNext(); first = false) {
            if (!first) {
                builder.append(StringDecoder.decode("TUo="));
            }
            builder.append(iterator.next());
        }

        // Each entry is printed through its own toString, so keys and values appear as Map.Entry
        // formats them.
        return builder.append('}').toString();
    }
}
