package app.cache4;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * When each keyed event was last recorded (in memory, for this process), so the next one can
 * carry the time since it.
 */
public final class ThrottleCache {

    private static final Map<String, Long> LAST_TIMES = new ConcurrentHashMap<>();

    private ThrottleCache() {
    }

    /** Milliseconds since the key was last recorded, or -1 when it never was. */
    public static long parseDelay(String key) {
        if (key == null) {
            return -1L;
        }
        Long last = LAST_TIMES.get(key);
        if (last == null) {
            return -1L;
        }
        return Math.max(0L, System.currentTimeMillis() - last);
    }

    /** Records now as the key's last time. */
    public static void record(String key) {
        if (key != null) {
            LAST_TIMES.put(key, System.currentTimeMillis());
        }
    }
}
