package ad.mediation.core.util.mediation;

import java.util.Arrays;
import java.util.List;

/** Values offered to a {@link WeightedPicker} with the weight they are picked by. */
public final class WeightedEntry<T> {

    public final List<T> values;
    public double weight = 1.0;

    private WeightedEntry(List<T> values) {
        this.values = values;
    }

    @SafeVarargs
    public static <T> WeightedEntry<T> of(T... values) {
        return new WeightedEntry<>(Arrays.asList(values));
    }

    public WeightedEntry<T> withWeight(double weight) {
        this.weight = weight;
        return this;
    }
}
