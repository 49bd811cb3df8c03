package app.cache.data.util.weight;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.util.Pair;

import com.google.common.collect.Lists;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class AdListener<T> {

    @NonNull
    public final List<T> items;

    public AdListener(@NonNull List<T> items) {
        this.items = items;
    }

    @SafeVarargs
    @SuppressWarnings("varargs")
    @NonNull
    public static <T> AdListener<T> of(@NonNull T... items) {
        return new AdListener<>(Lists.newArrayList(items));
    }

    public List<Pair<T, Double>> toWeighted(Double totalWeight) {
        return Lists.transform(
                items,
                item -> new Pair<>(item, totalWeight / items.size())
        );
    }
}
