package app.filter2;

import java.util.LinkedHashMap;

/**
 * Copies of the filter maps handed out to callers, in the same order.
 */
public final class LinkedMapCopyKt {
    private LinkedMapCopyKt() {
    }

    public static <K, V> LinkedHashMap<K, V> copy(LinkedHashMap<K, V> map) {
        return new LinkedHashMap<>(map);
    }
}
