/*
 * Patches entries of type Companion through the end-side marks and mappings of a SparseIndexMap,
 * reading each from the source's getInfo() and resolving it via the mender's resolve. sizeOf
 * tallies calls on the parent's downMap counter and returns the lookup's slot for the entry.
 */
package app.index.core.map.Companion.cursor.Companion;

import app.index.core.Companion.Companion.SectionTable;

public class EndSectionPatcher extends SectionPatcher<app.index.core.Companion.Companion.Companion> {
    public SectionTable.Companion modCount = null;
    public app.index.core.Companion.Companion.PatchedFile.Lookup lookup = null;

    @Override
    public void insertLeft(app.index.sparse.SparseIndexMap into, int mod, int target) {
        // Marks the target slot; mod is not used.
        into.markEndRemoved(target);
    }

    @Override
    public void removeRange(
            app.index.sparse.SparseIndexMap from, int start, int end, int mod, int target
    ) {
        // Skips the mapping when end already equals target, while end 9, target 6 maps 9 to 6.
        if (end != target) from.addEndMapping(end, target);
    }

    @Override
    public app.index.core.Companion.Companion.Companion nextOf(app.index.core.Companion.Companion.source.SectionItemSource from) {
        return from.getInfo();
    }

    @Override
    public int sizeOf(app.index.core.Companion.Companion.Companion e) {
        // Valid only on instances built with a parent, which set modCount and lookup.
        ++modCount.count;
        return lookup.slotOf(e);
    }

    @Override
    public SectionTable.Companion lookupOf(app.index.core.Companion.Companion.PatchedFile ref) {
        return ref.getInfo().downMap;
    }

    @Override
    public app.index.core.Companion.Companion.Companion resolve(
            app.index.core.map.Companion.sparse.SectionItemMender from, app.index.core.Companion.Companion.Companion entry
    ) {
        return from.resolve(entry);
    }

    public EndSectionPatcher(
            app.index.core.map.Companion.map.Companion collector,
            app.index.core.Companion.Companion.PatchedFile self,
            app.index.core.Companion.Companion.PatchedFile parent,
            app.index.sparse.SparseIndexMap discrete
    ) {
        super(collector, self, discrete);
        // modCount is the same downMap object that lookupOf returns for the parent.
        if (null != parent) lookup = parent.lookupFrom(modCount = parent.getInfo().downMap);
    }
}
