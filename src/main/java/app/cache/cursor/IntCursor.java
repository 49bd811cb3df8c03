/*
 * Patches the type-id section of a dex, where each item is one 4-byte int holding a string index.
 * Items are read as ints, their string index is remapped, and they are appended to the typeIds
 * section of the previous dex. Deletions and moves are tracked by the first value of each position
 * pair, the item index.
 */
package app.cache.cursor;

import com.tencent.tinker.android.dex.Dex;
import com.tencent.tinker.android.dex.SizeOf;
import com.tencent.tinker.android.dex.TableOfContents;
import com.tencent.tinker.android.dex.io.DexDataBuffer;
import com.tencent.tinker.commons.dexpatcher.algorithms.patch.DexSectionPatchAlgorithm;
import com.tencent.tinker.commons.dexpatcher.struct.DexPatchFile;
import com.tencent.tinker.commons.dexpatcher.util.AbstractIndexMap;
import com.tencent.tinker.commons.dexpatcher.util.SparseIndexMap;

public class IntCursor extends DexSectionPatchAlgorithm<Integer> {
    /**
     * Set only when a previous dex is given; writePatchedItem uses both and counts up this entry's
     * size.
     */
    public TableOfContents.Section counter = null;
    public Dex.Section store = null;

    public IntCursor(DexPatchFile arc, Dex parent, Dex previous, SparseIndexMap map) {
        super(arc, parent, map);
        if (previous != null) {
            this.counter = previous.getTableOfContents().typeIds;
            this.store = previous.openSection(this.counter);
        }
    }

    @Override
    public void markDeletedIndexOrOffset(SparseIndexMap map, int start, int end) {
        map.markTypeIdDeleted(start);
    }

    @Override
    public void updateIndexOrOffset(SparseIndexMap map, int axisL, int axisR, int leftL, int leftR) {
        // Only a changed index is mapped. Index 5 becoming 3 records 5 to 3, while an item keeping
        // index 5 adds nothing.
        if (axisL != leftL) {
            map.mapTypeIds(axisL, leftL);
        }
    }

    @Override
    public int writePatchedItem(Integer value) {
        // The write position is taken before the int is appended, so the new item's offset is
        // returned.
        int res = store.position();
        store.writeInt(value);
        ++counter.size;
        return res;
    }

    @Override
    public TableOfContents.Section getTocSection(Dex prev) {
        return prev.getTableOfContents().typeIds;
    }

    @Override
    public Integer nextItem(DexDataBuffer range) {
        return range.readInt();
    }

    @Override
    public Integer adjustItem(AbstractIndexMap range, Integer value) {
        // The stored int is a string index, so it is remapped through the string mapping rather
        // than the type mapping.
        return range.adjustStringIndex(value);
    }

    @Override
    public int getItemSize(Integer item) {
        // Every item has the same fixed width, so the size never depends on the value.
        return SizeOf.UINT;
    }
}
