/*
 * Fits code items into the base class's section patch flow. Items are read from a buffer, their
 * references are remapped through the index map, and each one is appended to the dependency's code
 * section, raising that section's item count. Deletions and moves are recorded by offset in the
 * shared SparseIndexMap, so items that point at code can later be redirected.
 */
package app.cache.cursor;

import com.tencent.tinker.android.dex.Code;
import com.tencent.tinker.android.dex.Dex;
import com.tencent.tinker.android.dex.TableOfContents;
import com.tencent.tinker.android.dex.io.DexDataBuffer;
import com.tencent.tinker.commons.dexpatcher.algorithms.patch.DexSectionPatchAlgorithm;
import com.tencent.tinker.commons.dexpatcher.struct.DexPatchFile;
import com.tencent.tinker.commons.dexpatcher.util.AbstractIndexMap;
import com.tencent.tinker.commons.dexpatcher.util.SparseIndexMap;

public class CodeSectionPatchAlgorithm extends DexSectionPatchAlgorithm<Code>{

    public TableOfContents.Section counter = null;
    public Dex.Section delegate = null;
    /**
     * Assigning counter inside the openSection argument ties the counted entry to the opened
     * section; both stay null when dependency is null.
     */
    public CodeSectionPatchAlgorithm(DexPatchFile db, Dex parent, Dex dependency, SparseIndexMap owner) {
        super(db, parent, owner);
        if(dependency != null) {
            delegate = dependency.openSection(counter = dependency.getTableOfContents().codes);
        }
    }

    @Override
    public void markDeletedIndexOrOffset(SparseIndexMap indexes, int first, int last) {
        // Code items are tracked by offset, so the last argument is what gets marked.
        indexes.markCodeDeleted(last);
    }

    @Override
    public void updateIndexOrOffset(SparseIndexMap tree, int pKey, int pColumn, int cKey, int cColumn) {
        // Equal offsets mean the item did not move, and no map entry is stored.
        if(pColumn != cColumn) {
            tree.mapCodeOffset(pColumn, cColumn);
        }
    }

    @Override
    public int writePatchedItem(Code item) {
        // Raised once per written item, so after patching it equals the number of code items
        // written.
        counter.size++;
        return delegate.writeCode(item);
    }

    @Override
    public TableOfContents.Section getTocSection(Dex parent) {
        // The code entry of whichever dex is passed, used to locate items to read.
        return parent.getTableOfContents().codes;
    }

    @Override
    public Code nextItem(DexDataBuffer arena) {
        return arena.readCode();
    }

    @Override
    public Code adjustItem(AbstractIndexMap db, Code type) {
        return db.adjust(type);
    }

    @Override
    public int getItemSize(Code item) {
        return item.byteCountInDex();
    }
}
