package ads.sdk.core.nativead.lifecycle.monitor;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the impressions of native ads in this process. */
public final class AdStateMonitor {

    private static final AtomicInteger IMPRESSIONS = new AtomicInteger();

    private AdStateMonitor() {
    }

    public static void onAdImpressed() {
        IMPRESSIONS.incrementAndGet();
    }

    public static int getImpressions() {
        return IMPRESSIONS.get();
    }
}
