/*
 * Patches PatchedSectionItem entries through the next-side marks and mappings of a SparseIndexMap,
 * reading items via the source's last() and resolving them with findBy. Lookups go through the
 * parent's lookupNext counter, which sizeOf increments before returning the item's position.
 */
package app.index.core.map.Companion.cursor.Companion;

import app.index.core.Companion.Companion.SectionTable;

public class AdCloseListener extends SectionPatcher<app.index.core.Companion.Companion.PatchedSectionItem> {
    public SectionTable.Companion modCount = null;
    public app.index.core.Companion.Companion.PatchedFile.Lookup lookup = null;

    @Override
    public void insertLeft(app.index.sparse.SparseIndexMap into, int mod, int target) {
        // Marks by target; the mod argument is not used here.
        into.markNextRemoved(target);
    }

    @Override
    public void removeRange(
            app.index.sparse.SparseIndexMap from, int start, int end, int mod, int target
    ) {
        // Maps end to target only when they differ: end 7, target 7 adds nothing, while end 7,
        // target 5 maps 7 to 5.
        if (end != target) from.addNextMapping(end, target);
    }

    @Override
    public app.index.core.Companion.Companion.PatchedSectionItem nextOf(
            app.index.core.Companion.Companion.source.SectionItemSource from
    ) {
        return from.last();
    }

    @Override
    public int sizeOf(app.index.core.Companion.Companion.PatchedSectionItem e) {
        // Needs a non-null parent at construction, since modCount and lookup are otherwise null.
        ++modCount.count;
        return lookup.positionOf(e);
    }

    @Override
    public SectionTable.Companion lookupOf(app.index.core.Companion.Companion.PatchedFile ref) {
        return ref.getInfo().lookupNext;
    }

    @Override
    public app.index.core.Companion.Companion.PatchedSectionItem resolve(
            app.index.core.map.Companion.sparse.SectionItemMender from, app.index.core.Companion.Companion.PatchedSectionItem entry
    ) {
        return from.findBy(entry);
    }

    public AdCloseListener(
            app.index.core.map.Companion.map.Companion collector,
            app.index.core.Companion.Companion.PatchedFile self,
            app.index.core.Companion.Companion.PatchedFile parent,
            app.index.sparse.SparseIndexMap discrete
    ) {
        super(collector, self, discrete);
        // This is the same counter object that lookupOf returns for the parent.
        if (null != parent) lookup = parent.lookupFrom(modCount = parent.getInfo().lookupNext);
    }
}
