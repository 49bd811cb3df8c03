package ad.mediation.core.util.mediation;

import java.util.Random;

/** Picks one value at random; each entry is chosen in proportion to its weight. */
public final class WeightedPicker<T> {

    public static Random random = new Random();

    private final WeightedEntry<T>[] entries;

    @SafeVarargs
    public WeightedPicker(WeightedEntry<T>... entries) {
        this.entries = entries;
    }

    /** A value of the chosen entry, or the fallback when no entry has weight or values. */
    public T pick(T fallback) {
        double total = 0;
        for (WeightedEntry<T> entry : entries) {
            if (entry.weight > 0) total += entry.weight;
        }
        if (total <= 0) return fallback;
        double r = random.nextDouble() * total;
        for (WeightedEntry<T> entry : entries) {
            if (entry.weight <= 0) continue;
            r -= entry.weight;
            if (r < 0) {
                return entry.values.isEmpty() ? fallback : entry.values.get(random.nextInt(entry.values.size()));
            }
        }
        return fallback;
    }
}
