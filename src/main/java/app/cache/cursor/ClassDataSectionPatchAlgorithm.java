/*
 * Fits class data items into the base class's section patch flow. The base class reads each item
 * with nextItem, rewrites its references through an index map with adjustItem, and passes the
 * result to writePatchedItem. That method appends the item to the dependency's class data section
 * and raises the section's size. Deleted and moved items are recorded by offset in the shared
 * SparseIndexMap, so later sections can redirect their references to class data.
 */
package app.cache.cursor;

import com.tencent.tinker.android.dex.ClassData;
import com.tencent.tinker.android.dex.Dex;
import com.tencent.tinker.android.dex.TableOfContents;
import com.tencent.tinker.android.dex.io.DexDataBuffer;
import com.tencent.tinker.commons.dexpatcher.algorithms.patch.DexSectionPatchAlgorithm;
import com.tencent.tinker.commons.dexpatcher.struct.DexPatchFile;
import com.tencent.tinker.commons.dexpatcher.util.AbstractIndexMap;
import com.tencent.tinker.commons.dexpatcher.util.SparseIndexMap;

public class ClassDataSectionPatchAlgorithm extends DexSectionPatchAlgorithm<ClassData> {

    public TableOfContents.Section counter = null;
    public Dex.Section delegate = null;
    /**
     * counter is assigned inside the argument, so it names the same table entry that openSection
     * opens; with a null dependency both fields stay null, and writePatchedItem then has no
     * section to write to.
     */
    public ClassDataSectionPatchAlgorithm(DexPatchFile db, Dex parent, Dex dependency, SparseIndexMap owner) {
        super(db, parent, owner);
        if(dependency != null) {
            delegate = dependency.openSection(counter = dependency.getTableOfContents().classDatas);
        }
    }

    @Override
    public void markDeletedIndexOrOffset(SparseIndexMap indexes, int first, int last) {
        // Class data is keyed by offset, so only last is recorded and first is ignored.
        indexes.markClassDataDeleted(last);
    }

    @Override
    public void updateIndexOrOffset(SparseIndexMap tree, int pKey, int pColumn, int cKey, int cColumn) {
        // A mapping is added only when the item moved; an item that keeps its offset adds nothing
        // to the map.
        if(pColumn != cColumn) {
            tree.mapClassDataOffset(pColumn, cColumn);
        }
    }

    @Override
    public int writePatchedItem(ClassData item) {
        // size counts items, one per call, not bytes; getItemSize gives the byte length.
        counter.size++;
        return delegate.writeClassData(item);
    }

    @Override
    public TableOfContents.Section getTocSection(Dex parent) {
        // Reads from the dex passed in, which need not be the dependency that writePatchedItem
        // writes to.
        return parent.getTableOfContents().classDatas;
    }

    @Override
    public ClassData nextItem(DexDataBuffer arena) {
        return arena.readClassData();
    }

    @Override
    public ClassData adjustItem(AbstractIndexMap db, ClassData node) {
        return db.adjust(node);
    }

    @Override
    public int getItemSize(ClassData item) {
        return item.byteCountInDex();
    }
}
