package app.index.core.map.Companion.cursor.Companion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.index.core.Companion.Companion.IndexedSectionItem;
import app.index.sparse.SparseIndexMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The section patchers, driven through their base: what they note in the index map and write. */
@RunWith(RobolectricTestRunner.class)
public class SectionPatcherTest {

    @Test
    public void anIndexSectionNotesMovedAndRemovedIndexesAndCountsEachWrite() {
        app.index.core.Companion.Companion.PatchedFile parent = new app.index.core.Companion.Companion.PatchedFile();
        SparseIndexMap map = new SparseIndexMap();
        SectionPatcher<IndexedSectionItem> patcher = new ActivityTracker(null, null, parent, map);

        patcher.removeRange(map, 2, 40, 5, 80);
        patcher.removeRange(map, 3, 40, 3, 90);
        patcher.insertLeft(map, 7, 120);
        assertEquals(5, map.mapLeft(2));
        assertEquals(1, map.leftMap.size());
        assertEquals(-1, map.mapLeft(7));

        IndexedSectionItem a = new IndexedSectionItem();
        app.index.core.Companion.Companion.source.SectionItemSource source =
                new app.index.core.Companion.Companion.source.SectionItemSource(a, new IndexedSectionItem());
        app.index.core.map.Companion.sparse.SectionItemMender mender = new app.index.core.map.Companion.sparse.SectionItemMender();
        assertEquals(0, patcher.sizeOf(patcher.resolve(mender, patcher.nextOf(source))));
        assertEquals(1, patcher.sizeOf(patcher.resolve(mender, patcher.nextOf(source))));
        assertSame(parent.getInfo().insertLeft, patcher.lookupOf(parent));
        assertEquals(2, parent.getInfo().insertLeft.count);
        assertSame(a, parent.lookupFrom(parent.getInfo().insertLeft).items.get(0));

        assertNull(new ActivityTracker(null, null, null, map).lookup);
    }

    @Test
    public void anOffsetSectionNotesOffsetsAndIgnoresTheIndex() {
        SparseIndexMap map = new SparseIndexMap();
        SectionPatcher<app.index.core.Companion.Companion.Companion> patcher = new EndSectionPatcher(null, null, null, map);

        patcher.removeRange(map, 1, 40, 9, 40);
        patcher.removeRange(map, 1, 60, 1, 96);
        patcher.insertLeft(map, 7, 120);
        assertEquals(1, map.endMap.size());
        assertEquals(96, map.mapEnd(60));
        assertEquals(-1, map.mapEnd(120));
        assertEquals(7, map.mapEnd(7));
    }
}
