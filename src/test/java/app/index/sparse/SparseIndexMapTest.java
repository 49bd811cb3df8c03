package app.index.sparse;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SparseIndexMapTest {

    @Test
    public void aMappingWinsOverRemovalAndOtherIndexesPassThrough() {
        SparseIndexMap map = new SparseIndexMap();
        map.addHeadMapping(5, 3);
        map.markHeadRemoved(5);
        map.markHeadRemoved(7);

        assertEquals(3, map.mapHead(5));
        assertEquals(-1, map.mapHead(7));
        assertEquals(9, map.mapHead(9));
        // Categories are kept apart: the head entries leave the up table untouched.
        assertEquals(5, map.mapUp(5));
        assertEquals(-2, map.mapHead(-2));
    }
}
