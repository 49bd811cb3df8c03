package app.filter2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map helper for the filter code.
 */
public final class LinkedHashMapCopier {
    /** Returns a new LinkedHashMap holding the same entries in the same order. */
    public static final <K, V> LinkedHashMap<K, V> copyToLinkedHashMap(LinkedHashMap<K, V> map) {
        LinkedHashMap<K, V> copy = new LinkedHashMap<>();
        for (Map.Entry<K, V> entry : map.entrySet()) {
            copy.put(entry.getKey(), entry.getValue());
        }
        return copy;
    }
}
