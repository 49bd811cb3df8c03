package app.cache.ads.model;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The user's recent ad value: the prices of the last few ads shown (the last {@link #COUNT});
 * the score is their rounded mean, 0 before any was shown.
 */
public final class RangeScoreStore {

    public static final int COUNT = 2;

    private static final RangeScoreStore INSTANCE = new RangeScoreStore();

    private final Deque<Double> prices = new ArrayDeque<>();

    public static RangeScoreStore getInstance() {
        return INSTANCE;
    }

    public static RangeScoreStore get() {
        return INSTANCE;
    }

    /** Notes the price of an ad shown for the placement. */
    public synchronized void putScore(String placementId, double price) {
        prices.addLast(price);
        while (prices.size() > COUNT) {
            prices.removeFirst();
        }
    }

    public synchronized int getScore() {
        if (prices.isEmpty()) {
            return 0;
        }
        double sum = 0;
        for (double p : prices) {
            sum += p;
        }
        return (int) Math.round(sum / prices.size());
    }
}
