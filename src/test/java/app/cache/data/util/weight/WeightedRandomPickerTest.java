package app.cache.data.util.weight;

import static org.junit.Assert.assertEquals;

import androidx.core.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeightedRandomPickerTest {

    @Test
    public void eachItemIsKeyedByTheRunningTotalOfTheWeights() {
        List<Pair<String, Double>> pairs = Arrays.asList(new Pair<>("a", 0.25), new Pair<>("b", 0.75));

        WeightedRandomPicker<String> settings = new WeightedRandomPicker<>(pairs);

        assertEquals(Arrays.asList(0.25, 1.0), Arrays.asList(settings.weightMap.keySet().toArray()));
        assertEquals("a", settings.weightMap.get(0.25));
        assertEquals("b", settings.weightMap.get(1.0));
    }

    @Test(expected = IllegalStateException.class)
    public void weightsThatDoNotAddUpToOneAreRefused() {
        new WeightedRandomPicker<>(Arrays.asList(new Pair<>("a", 0.5), new Pair<>("b", 0.25)));
    }

    @Test
    public void tenEvenWeightsAddUpToOne() {
        WeightedRandomPicker<String> settings = new WeightedRandomPicker<>(
                EvenWeightList.of("a", "b", "c", "d", "e", "f", "g", "h", "i", "j").toWeighted(1.0));

        assertEquals(10, settings.weightMap.size());
    }

    @Test
    public void evenWeightsFromTheListAlwaysPickOneOfItsItems() {
        WeightedRandomPicker<String> settings = new WeightedRandomPicker<>(EvenWeightList.of("a", "b").toWeighted(1.0));

        String picked = settings.pick("none");

        assertEquals(true, picked.equals("a") || picked.equals("b"));
    }
}
