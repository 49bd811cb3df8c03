/*
 * Patches IndexMap entries through the first-side marks and mappings of a SparseIndexMap, taking
 * items from the source's count() and resolving them with apply. sizeOf counts each call on the
 * parent's sizeOf counter and returns the lookup's countOf for the entry.
 */
package app.index.core.map.Companion.cursor.Companion;

import app.index.core.Companion.Companion.SectionTable;

public class AppContextHolder extends SectionPatcher<app.index.core.Companion.Companion.IndexMap> {
    public SectionTable.Companion modCount = null;
    public app.index.core.Companion.Companion.PatchedFile.Lookup lookup = null;

    @Override
    public void insertLeft(app.index.sparse.SparseIndexMap into, int mod, int target) {
        // Only target matters here; mod is ignored.
        into.markFirstRemoved(target);
    }

    @Override
    public void removeRange(
            app.index.sparse.SparseIndexMap from, int start, int end, int mod, int target
    ) {
        // Maps end to target only when they differ, so end 3, target 1 maps 3 to 1.
        if (end != target) from.addFirstMapping(end, target);
    }

    @Override
    public app.index.core.Companion.Companion.IndexMap nextOf(app.index.core.Companion.Companion.source.SectionItemSource from) {
        return from.count();
    }

    @Override
    public int sizeOf(app.index.core.Companion.Companion.IndexMap e) {
        // Needs an instance built with a parent, because both fields stay null otherwise.
        ++modCount.count;
        return lookup.countOf(e);
    }

    @Override
    public SectionTable.Companion lookupOf(app.index.core.Companion.Companion.PatchedFile ref) {
        return ref.getInfo().sizeOf;
    }

    @Override
    public app.index.core.Companion.Companion.IndexMap resolve(
            app.index.core.map.Companion.sparse.SectionItemMender from, app.index.core.Companion.Companion.IndexMap entry
    ) {
        return from.apply(entry);
    }

    public AppContextHolder(
            app.index.core.map.Companion.map.Companion collector,
            app.index.core.Companion.Companion.PatchedFile self,
            app.index.core.Companion.Companion.PatchedFile parent,
            app.index.sparse.SparseIndexMap discrete
    ) {
        super(collector, self, discrete);
        // The counter is assigned before lookupFrom runs, since the assignment sits inside its
        // argument.
        if (null != parent) lookup = parent.lookupFrom(modCount = parent.getInfo().sizeOf);
    }
}
