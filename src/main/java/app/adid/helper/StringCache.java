package app.adid.helper;

import java.util.UUID;

/** A UUID made once per process and kept in memory (what the sync requests send as their uuid). */
public final class StringCache {
    private static String value;

    private StringCache() {
    }

    public static synchronized String getValue() {
        if (value == null) {
            value = UUID.randomUUID().toString();
        }
        return value;
    }
}
