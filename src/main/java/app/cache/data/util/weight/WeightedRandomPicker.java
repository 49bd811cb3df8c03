package app.cache.data.util.weight;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.util.Pair;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Random;
import java.util.TreeMap;

import app.cache.data.util.CollectionUtils;

import app.common.util.StringDecoder;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class WeightedRandomPicker<T> {

    @NonNull
    public final List<Pair<T, Double>> pairs;

    @NonNull
    public final List<T> items;

    @NonNull
    public final List<Double> weights;

    @NonNull
    public Double totalWeight = 0.0;

    @NonNull
    public final NavigableMap<Double, T> weightMap = new TreeMap();

    @SafeVarargs
    @SuppressWarnings("varargs")
    public WeightedRandomPicker(@NonNull List<Pair<T, Double>>... pairs) {
        this.pairs = concatAll(pairs);
        this.items = Lists.transform(this.pairs, pair -> pair.first);
        this.weights = Lists.transform(this.pairs, pair -> pair.second);

        buildWeightMap();
    }

    @SafeVarargs
    @SuppressWarnings("varargs")
    public static <T> List<Pair<T, Double>> concatAll(@NonNull List<Pair<T, Double>>... lists) {
        ArrayList<Pair<T, Double>> concatList = Lists.newArrayList();
        for (List<Pair<T, Double>> list : lists) {
            concatList.addAll(list);
        }
        return concatList;
    }

    @NonNull
    public T pick(@NonNull T defaultItem) {
        double randomWeight = new Random().nextDouble() * totalWeight;
        final Map.Entry<Double, T> ceilingEntry = weightMap.ceilingEntry(randomWeight);

        return ceilingEntry != null ? ceilingEntry.getValue() : defaultItem;
    }

    public final void buildWeightMap() {
        Preconditions.checkState(Math.abs(CollectionUtils.sumOf(weights) - 1.0) <= weights.size() * Math.ulp(1.0), StringDecoder.decode(""));

        // Keys are running totals, so ceilingEntry picks each item by its share of the weight.
        CollectionUtils.forEachIndexed(weights, item -> {
            totalWeight += item.value();
            weightMap.put(totalWeight, items.get(item.index()));
        });
    }
}
