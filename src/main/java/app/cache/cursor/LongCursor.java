/*
 * Patches the proto-id section of a dex. Each item is read as a ProtoId, its references are
 * remapped through the index map, and it is written into the protoIds section of the previous dex,
 * whose table-of-contents size grows by one per write. Deletions and moves use the first value of
 * each position pair.
 */
package app.cache.cursor;

import com.tencent.tinker.android.dex.ProtoId;
import com.tencent.tinker.android.dex.Dex;
import com.tencent.tinker.android.dex.TableOfContents;
import com.tencent.tinker.android.dex.io.DexDataBuffer;
import com.tencent.tinker.commons.dexpatcher.algorithms.patch.DexSectionPatchAlgorithm;
import com.tencent.tinker.commons.dexpatcher.struct.DexPatchFile;
import com.tencent.tinker.commons.dexpatcher.util.AbstractIndexMap;
import com.tencent.tinker.commons.dexpatcher.util.SparseIndexMap;

public class LongCursor extends DexSectionPatchAlgorithm<ProtoId> {
    /**
     * Null unless a previous dex is given; otherwise they point at its protoIds entry and its open
     * section.
     */
    public TableOfContents.Section counter = null;
    public Dex.Section store = null;

    public LongCursor(DexPatchFile arc, Dex parent, Dex previous, SparseIndexMap map) {
        super(arc, parent, map);
        if (previous != null) {
            this.counter = previous.getTableOfContents().protoIds;
            this.store = previous.openSection(this.counter);
        }
    }

    @Override
    public void markDeletedIndexOrOffset(SparseIndexMap map, int start, int end) {
        map.markProtoIdDeleted(start);
    }

    @Override
    public void updateIndexOrOffset(SparseIndexMap map, int axisL, int axisR, int leftL, int leftR) {
        // An unchanged index is left out of the map. Index 7 moved to 4 is recorded as 7 to 4.
        if (axisL != leftL) {
            map.mapProtoIds(axisL, leftL);
        }
    }

    @Override
    public int writePatchedItem(ProtoId object) {
        ++counter.size;
        return store.writeProtoId(object);
    }

    @Override
    public TableOfContents.Section getTocSection(Dex prev) {
        return prev.getTableOfContents().protoIds;
    }

    @Override
    public ProtoId nextItem(DexDataBuffer range) {
        return range.readProtoId();
    }

    @Override
    public ProtoId adjustItem(AbstractIndexMap range, ProtoId value) {
        return range.adjust(value);
    }

    @Override
    public int getItemSize(ProtoId item) {
        // The size comes from the item's own encoding rather than a fixed width.
        return item.byteCountInDex();
    }
}
