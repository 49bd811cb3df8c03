package app.cache.data.util.weight;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.util.Pair;

import com.google.common.collect.Lists;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class EvenWeightList<T> {

    @NonNull
    public final List<T> items;

    public EvenWeightList(@NonNull List<T> items) {
        this.items = items;
    }

    @SafeVarargs
    @SuppressWarnings("varargs")
    @NonNull
    public static <T> EvenWeightList<T> of(@NonNull T... items) {
        return new EvenWeightList<>(Lists.newArrayList(items));
    }

    public List<Pair<T, Double>> toWeighted(Double totalWeight) {
        return Lists.transform(
                items,
                item -> new Pair<>(item, totalWeight / items.size())
        );
    }
}
