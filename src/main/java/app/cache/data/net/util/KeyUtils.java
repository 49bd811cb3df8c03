package app.cache.data.net.util;

import java.util.List;

/**
 * Builds the key under which concurrent loads of the same URLs are merged.
 */
public final class KeyUtils {

    private KeyUtils() {
    }

    public static String join(List<String> urls) {
        return String.join(",", urls);
    }
}
