package ads.bidding.bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterRuleTest {

    @Test
    public void networkNotListedGetsNoLimitAndIsNotCounted() {
        ValueEntry entry = new ValueEntry("network", 3);

        assertFalse(FilterRule.countLimitFilter().get(entry).isPresent());
        assertFalse(FilterRule.dailyLimitFilter().get(entry).isPresent());
        assertEquals(0, FilterRule.CounterStore.getTotalCount());
        assertEquals(0, FilterRule.CounterStore.getDailyCount());
    }
}
