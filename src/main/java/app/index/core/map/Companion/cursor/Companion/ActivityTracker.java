/*
 * Patches IndexedSectionItem entries through the left-side marks and mappings of a SparseIndexMap.
 * The constructor takes the parent's insertLeft counter and a lookup built from it, and sizeOf
 * bumps that counter on each call before returning the entry's index.
 */
package app.index.core.map.Companion.cursor.Companion;

import app.index.core.Companion.Companion.IndexedSectionItem;
import app.index.core.Companion.Companion.SectionTable;

/**
 * Each of these four subclasses of SectionPatcher pairs one parent info field with one lookup method;
 * the constructor and lookupOf must name the same field, here insertLeft.
 */
public class ActivityTracker extends SectionPatcher<IndexedSectionItem> {
    public SectionTable.Companion modCount = null;
    public app.index.core.Companion.Companion.PatchedFile.Lookup lookup = null;

    @Override
    public void insertLeft(app.index.sparse.SparseIndexMap into, int mod, int target) {
        // Marks by mod, where the other three patchers mark by target.
        into.markLeftRemoved(mod);
    }

    @Override
    public void removeRange(
            app.index.sparse.SparseIndexMap from, int start, int end, int mod, int target
    ) {
        // Maps only positions that moved: start 4, mod 4 adds nothing, while start 4, mod 2 maps 4
        // to 2.
        if (start != mod) from.addLeftMapping(start, mod);
    }

    @Override
    public IndexedSectionItem nextOf(app.index.core.Companion.Companion.source.SectionItemSource from) {
        return from.next();
    }

    @Override
    public int sizeOf(IndexedSectionItem e) {
        // Both fields are set only when a parent was given, so this needs an instance built with a
        // parent.
        ++modCount.count;
        return lookup.indexOf(e);
    }

    @Override
    public SectionTable.Companion lookupOf(app.index.core.Companion.Companion.PatchedFile ref) {
        return ref.getInfo().insertLeft;
    }

    @Override
    public IndexedSectionItem resolve(app.index.core.map.Companion.sparse.SectionItemMender from, IndexedSectionItem entry) {
        return from.find(entry);
    }

    public ActivityTracker(
            app.index.core.map.Companion.map.Companion collector,
            app.index.core.Companion.Companion.PatchedFile self,
            app.index.core.Companion.Companion.PatchedFile parent,
            app.index.sparse.SparseIndexMap discrete
    ) {
        super(collector, self, discrete);
        // modCount is the same object as the parent's insertLeft, so counts made here show there.
        if (null != parent) lookup = parent.lookupFrom(modCount = parent.getInfo().insertLeft);
    }
}
