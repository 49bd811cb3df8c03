package app.avatar.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The grow-old process offers "now" and the configured ages, preselects the first age, and spends
 * one unlock per new option (a repeat tap is free).
 */
@RunWith(RobolectricTestRunner.class)
public class GrowOldStateTest {

    @Test
    public void offersTheAgesPreselectsTheFirstAndSpendsOneUnlockPerOption() {
        GrowOldState process = new GrowOldState();
        List<AgeOption> items = process.provideFaceResult().getItems();
        assertEquals(4, items.size());
        assertEquals("0", items.get(0).getId());

        AgeOption first = process.getTappedItem(null);
        assertSame(items.get(1), first);
        assertEquals(1, process.getDefaultCount());

        process.resetRemainingCount();
        assertTrue(process.unlockByKey(first, false));
        assertTrue(process.unlockByKey(first, false));
        assertFalse(process.unlockByKey(items.get(2), false));
        assertTrue(process.unlockByKey(items.get(2), true));
    }
}
