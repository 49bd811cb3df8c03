package usage.monitor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The background thread of the usage monitor: event clients hand their usage ids over on it, so
 * the caller's thread never waits for the monitor.
 */
public final class UsageMonitorExecutor {

    private UsageMonitorExecutor() {
    }

    public static final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "usage-monitor");
        thread.setDaemon(true);
        return thread;
    });
}
