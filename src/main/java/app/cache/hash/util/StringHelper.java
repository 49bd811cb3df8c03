package app.cache.hash.util;

import java.util.Locale;

/**
 * Builds the text keys of cache entries.
 */
public final class StringHelper {

    private StringHelper() {
    }

    /**
     * Formats with a fixed locale, so a key does not change with the device language.
     */
    public static String format(String pattern, Object... args) {
        return String.format(Locale.ROOT, pattern, args);
    }

    /**
     * The key of an entry is its text as given; a null text is the empty key.
     */
    public static String keyOf(String text) {
        return text == null ? "" : text;
    }
}
