/*
 * Fits type list items into the base class's section patch flow. Each item read with nextItem has
 * the type indexes inside it adjusted through the index map. It is then written to the
 * dependency's type list section, and that section's size is raised by one. Deletions and moves
 * are recorded by offset in the shared SparseIndexMap, so later sections that refer to type lists
 * can be redirected.
 */
package app.cache.cursor;

import com.tencent.tinker.android.dex.TypeList;
import com.tencent.tinker.android.dex.Dex;
import com.tencent.tinker.android.dex.TableOfContents;
import com.tencent.tinker.android.dex.io.DexDataBuffer;
import com.tencent.tinker.commons.dexpatcher.algorithms.patch.DexSectionPatchAlgorithm;
import com.tencent.tinker.commons.dexpatcher.struct.DexPatchFile;
import com.tencent.tinker.commons.dexpatcher.util.AbstractIndexMap;
import com.tencent.tinker.commons.dexpatcher.util.SparseIndexMap;

public class TypeListSectionPatchAlgorithm extends DexSectionPatchAlgorithm<TypeList> {

    public TableOfContents.Section counter = null;
    public Dex.Section delegate = null;
    /**
     * The assignment inside the call makes counter the exact entry whose section is opened; a null
     * dependency leaves both fields null.
     */
    public TypeListSectionPatchAlgorithm(DexPatchFile db, Dex parent, Dex dependency, SparseIndexMap owner) {
        super(db, parent, owner);
        if(dependency != null) {
            delegate = dependency.openSection(counter = dependency.getTableOfContents().typeLists);
        }
    }


    @Override
    public void markDeletedIndexOrOffset(SparseIndexMap indexes, int first, int last) {
        // Type lists are keyed by offset, so last is recorded and first goes unused.
        indexes.markTypeListDeleted(last);
    }

    @Override
    public void updateIndexOrOffset(SparseIndexMap tree, int pKey, int pColumn, int cKey, int cColumn) {
        // Only a changed offset is mapped; for example, a list moving from 0x100 to 0x120 records
        // 0x100 to 0x120, while one staying at 0x100 records nothing.
        if(pColumn != cColumn) {
            tree.mapTypeListOffset(pColumn, cColumn);
        }
    }

    @Override
    public int writePatchedItem(TypeList item) {
        // The size counts lists, not bytes.
        counter.size++;
        return delegate.writeTypeList(item);
    }

    @Override
    public TableOfContents.Section getTocSection(Dex parent) {
        return parent.getTableOfContents().typeLists;
    }

    @Override
    public TypeList nextItem(DexDataBuffer arena) {
        return arena.readTypeList();
    }

    @Override
    public TypeList adjustItem(AbstractIndexMap db, TypeList node) {
        // The adjusted list, not the one that was read, is what gets written.
        return db.adjust(node);
    }

    @Override
    public int getItemSize(TypeList item) {
        return item.byteCountInDex();
    }
}
