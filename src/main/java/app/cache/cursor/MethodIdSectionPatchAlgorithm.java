/*
 * Fits method ID items into the base class's section patch flow. Unlike the offset-keyed sections,
 * this one works by index: deletions mark the first argument and moves map one index to another.
 * Each patched item has its references adjusted through the index map and is then appended to the
 * dependency's method ID section, whose size rises by one per item.
 */
package app.cache.cursor;

import com.tencent.tinker.android.dex.MethodId;
import com.tencent.tinker.android.dex.Dex;
import com.tencent.tinker.android.dex.TableOfContents;
import com.tencent.tinker.android.dex.io.DexDataBuffer;
import com.tencent.tinker.commons.dexpatcher.algorithms.patch.DexSectionPatchAlgorithm;
import com.tencent.tinker.commons.dexpatcher.struct.DexPatchFile;
import com.tencent.tinker.commons.dexpatcher.util.AbstractIndexMap;
import com.tencent.tinker.commons.dexpatcher.util.SparseIndexMap;

public class MethodIdSectionPatchAlgorithm extends DexSectionPatchAlgorithm<MethodId> {

    public TableOfContents.Section counter = null;
    public Dex.Section delegate = null;
    /**
     * counter and delegate are set together from the dependency's method ID entry; without a
     * dependency they stay null.
     */
    public MethodIdSectionPatchAlgorithm(DexPatchFile db, Dex parent, Dex dependency, SparseIndexMap owner) {
        super(db, parent, owner);
        if(dependency != null) {
            delegate = dependency.openSection(counter = dependency.getTableOfContents().methodIds);
        }
    }


    @Override
    public void markDeletedIndexOrOffset(SparseIndexMap indexes, int first, int last) {
        // Method IDs are referred to by index, so first is marked here where offset-keyed sections
        // use last.
        indexes.markMethodIdDeleted(first);
    }

    @Override
    public void updateIndexOrOffset(SparseIndexMap tree, int pKey, int pColumn, int cKey, int cColumn) {
        // Compares the keys rather than the column values, since an index change is what later
        // references must follow; an unchanged index adds no entry.
        if(pKey != cKey) {
            tree.mapMethodIds(pKey, cKey);
        }
    }

    @Override
    public int writePatchedItem(MethodId item) {
        // One increment per item keeps the entry's size equal to the count of method IDs written.
        counter.size++;
        return delegate.writeMethodId(item);
    }

    @Override
    public TableOfContents.Section getTocSection(Dex parent) {
        return parent.getTableOfContents().methodIds;
    }

    @Override
    public MethodId nextItem(DexDataBuffer arena) {
        return arena.readMethodId();
    }

    @Override
    public MethodId adjustItem(AbstractIndexMap db, MethodId type) {
        return db.adjust(type);
    }

    @Override
    public int getItemSize(MethodId item) {
        // Byte length of the item's encoding, which the base class uses for sizing.
        return item.byteCountInDex();
    }
}
