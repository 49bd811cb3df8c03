package app.cache.cursor;

import static org.junit.Assert.assertEquals;

import com.tencent.tinker.android.dex.Dex;
import com.tencent.tinker.commons.dexpatcher.util.SparseIndexMap;

import org.junit.Test;

/** The section patchers: what they write into the patched dex and what they note in the index map. */
public class DexCursorTest {

    @Test
    public void typeIdsAreWrittenCountedAndRemappedByIndex() {
        Dex patched = new Dex(64);
        patched.getTableOfContents().typeIds.off = 16;
        patched.getTableOfContents().typeIds.byteCount = 8;
        SparseIndexMap map = new SparseIndexMap();
        IntCursor cursor = new IntCursor(null, null, patched, map);

        assertEquals(16, cursor.writePatchedItem(7));
        assertEquals(20, cursor.writePatchedItem(9));
        assertEquals(2, patched.getTableOfContents().typeIds.size);
        Dex.Section written = patched.openSection(patched.getTableOfContents().typeIds);
        assertEquals(7, written.readInt());
        assertEquals(9, written.readInt());

        cursor.updateIndexOrOffset(map, 2, 100, 5, 200);
        cursor.markDeletedIndexOrOffset(map, 3, 300);
        assertEquals(5, map.adjustTypeIdIndex(2));
        assertEquals(-1, map.adjustTypeIdIndex(3));
        assertEquals(4, map.adjustTypeIdIndex(4));
    }

    @Test
    public void offsetSectionsRemapByOffsetAndIgnoreTheIndex() {
        SparseIndexMap map = new SparseIndexMap();
        TypeListSectionPatchAlgorithm typeLists = new TypeListSectionPatchAlgorithm(null, null, null, map);

        typeLists.updateIndexOrOffset(map, 1, 40, 1, 80);
        typeLists.updateIndexOrOffset(map, 2, 60, 9, 60);
        typeLists.markDeletedIndexOrOffset(map, 7, 120);
        assertEquals(80, map.adjustTypeListOffset(40));
        assertEquals(60, map.adjustTypeListOffset(60));
        assertEquals(-1, map.adjustTypeListOffset(120));
        assertEquals(7, map.adjustTypeListOffset(7));
    }
}
