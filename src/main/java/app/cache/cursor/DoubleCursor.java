/*
 * Patches the encoded-array section of a dex, which holds static field values. Each item is read
 * from a buffer as an encoded array, remapped through the index map, and appended to the
 * encodedArrays section of the previous dex, whose table-of-contents size grows by one per write.
 * Deletions and moves are tracked by the second value of each position pair.
 */
package app.cache.cursor;

import com.tencent.tinker.android.dex.EncodedValue;
import com.tencent.tinker.android.dex.Dex;
import com.tencent.tinker.android.dex.TableOfContents;
import com.tencent.tinker.android.dex.io.DexDataBuffer;
import com.tencent.tinker.commons.dexpatcher.algorithms.patch.DexSectionPatchAlgorithm;
import com.tencent.tinker.commons.dexpatcher.struct.DexPatchFile;
import com.tencent.tinker.commons.dexpatcher.util.AbstractIndexMap;
import com.tencent.tinker.commons.dexpatcher.util.SparseIndexMap;

public class DoubleCursor extends DexSectionPatchAlgorithm<EncodedValue> {
    /**
     * These hold the table-of-contents entry and the open section of the previous dex. Both stay
     * null when no previous dex is given, and writePatchedItem dereferences both.
     */
    public TableOfContents.Section counter = null;
    public Dex.Section store = null;

    public DoubleCursor(DexPatchFile arc, Dex parent, Dex previous, SparseIndexMap map) {
        super(arc, parent, map);
        if (previous != null) {
            this.counter = previous.getTableOfContents().encodedArrays;
            this.store = previous.openSection(this.counter);
        }
    }

    @Override
    public void markDeletedIndexOrOffset(SparseIndexMap map, int start, int end) {
        // Static values are keyed by the second position, the same one passed to
        // mapStaticValuesOffset below.
        map.markStaticValuesDeleted(end);
    }

    @Override
    public void updateIndexOrOffset(SparseIndexMap map, int axisL, int axisR, int leftL, int leftR) {
        // An item whose position is unchanged needs no map entry: 0x40 moving to 0x58 is recorded,
        // while 0x40 staying at 0x40 is not.
        if (axisR != leftR) {
            map.mapStaticValuesOffset(axisR, leftR);
        }
    }

    @Override
    public int writePatchedItem(EncodedValue object) {
        ++counter.size;
        return store.writeEncodedArray(object);
    }

    @Override
    public TableOfContents.Section getTocSection(Dex prev) {
        return prev.getTableOfContents().encodedArrays;
    }

    @Override
    public EncodedValue nextItem(DexDataBuffer range) {
        return range.readEncodedArray();
    }

    @Override
    public EncodedValue adjustItem(AbstractIndexMap range, EncodedValue value) {
        return range.adjust(value);
    }

    @Override
    public int getItemSize(EncodedValue item) {
        return item.byteCountInDex();
    }
}
