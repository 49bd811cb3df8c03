package app.stats;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.cloud.sync.ExpiringCacheGate;

/**
 * Runs stats gates later, off the main thread: UpdateHandler hands it the gates it defers while
 * the app is starting. When a tick comes, each gate that is on, not running and due is reported
 * (as a start-up sync). A name scheduled again replaces its pending tick.
 */
public final class TickHandler {
    public static final TickHandler FACTORY = new TickHandler();

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final Map<String, ScheduledFuture<?>> pending = new HashMap<>();

    private TickHandler() {
    }

    /**
     * Ticks {@code gates} after {@code delayMillis} plus {@code offsetMillis} (UpdateHandler gives
     * the downloads gate 0.2 s, the others 2 s: read as an offset, a guess).
     */
    public synchronized void schedule(final String name, final ExpiringCacheGate[] gates, long delayMillis, long offsetMillis) {
        ScheduledFuture<?> old = pending.remove(name);
        if (old != null) {
            old.cancel(false);
        }
        pending.put(name, executor.schedule(new Runnable() {
            @Override
            public void run() {
                synchronized (TickHandler.this) {
                    pending.remove(name);
                }
                for (ExpiringCacheGate gate : gates) {
                    if (gate.isEnabled() && !gate.sent && gate.isExpired()) {
                        gate.report(new ExpiringCacheGate.EventHolder(SyncTrigger.INIT));
                    }
                }
            }
        }, delayMillis + offsetMillis, TimeUnit.MILLISECONDS));
    }
}
