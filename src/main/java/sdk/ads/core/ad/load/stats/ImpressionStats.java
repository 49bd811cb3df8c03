package sdk.ads.core.ad.load.stats;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the impressions of interstitial ad units in this process. */
public final class ImpressionStats {

    private static final AtomicInteger COUNT = new AtomicInteger();

    private ImpressionStats() {
    }

    public static void record() {
        COUNT.incrementAndGet();
    }

    public static int count() {
        return COUNT.get();
    }
}
