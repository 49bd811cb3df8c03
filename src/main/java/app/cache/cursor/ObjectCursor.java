/*
 * Patches the class-definition section of a dex. Each item is read as a ClassDef, remapped through
 * the index map, and written into the classDefs section of the previous dex, counting up that
 * section's table-of-contents size.
 */
package app.cache.cursor;

import com.tencent.tinker.android.dex.ClassDef;
import com.tencent.tinker.android.dex.Dex;
import com.tencent.tinker.android.dex.TableOfContents;
import com.tencent.tinker.android.dex.io.DexDataBuffer;
import com.tencent.tinker.commons.dexpatcher.algorithms.patch.DexSectionPatchAlgorithm;
import com.tencent.tinker.commons.dexpatcher.struct.DexPatchFile;
import com.tencent.tinker.commons.dexpatcher.util.AbstractIndexMap;
import com.tencent.tinker.commons.dexpatcher.util.SparseIndexMap;

public class ObjectCursor extends DexSectionPatchAlgorithm<ClassDef> {
    /**
     * Null unless a previous dex is given; writePatchedItem counts up the classDefs entry and
     * writes through the section.
     */
    public TableOfContents.Section counter = null;
    public Dex.Section store = null;

    public ObjectCursor(DexPatchFile arc, Dex parent, Dex previous, SparseIndexMap map) {
        super(arc, parent, map);
        if (previous != null) {
            this.counter = previous.getTableOfContents().classDefs;
            this.store = previous.openSection(this.counter);
        }
    }

    @Override
    public int writePatchedItem(ClassDef object) {
        // The size grows by one per call, so after n writes the entry is n above its starting
        // value.
        ++counter.size;
        return store.writeClassDef(object);
    }

    @Override
    public TableOfContents.Section getTocSection(Dex prev) {
        return prev.getTableOfContents().classDefs;
    }

    @Override
    public ClassDef nextItem(DexDataBuffer range) {
        return range.readClassDef();
    }

    @Override
    public ClassDef adjustItem(AbstractIndexMap range, ClassDef value) {
        return range.adjust(value);
    }

    @Override
    public int getItemSize(ClassDef item) {
        // Class definitions are sized from their own encoding.
        return item.byteCountInDex();
    }
}
