package app.usage.monitor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the usage ids that event clients hand over (in memory, for this process), each with the
 * time it was first handed over.
 */
public final class UsageMonitor {

    private static final UsageMonitor INSTANCE = new UsageMonitor();

    private final Map<String, Long> created = new ConcurrentHashMap<>();

    private UsageMonitor() {
    }

    public static UsageMonitor getInstance() {
        return INSTANCE;
    }

    /** Starts the usage record of the id; an id already known keeps its first time. */
    public void create(String id) {
        if (id != null) {
            created.putIfAbsent(id, System.currentTimeMillis());
        }
    }
}
