package app.index.core.map.Companion.cursor.Companion;

import app.index.core.Companion.Companion.SectionTable;
import app.index.sparse.SparseIndexMap;

/**
 * Base of the section patchers: one section of items, read from a source, mended through an index
 * map and written into the parent's section; the subclasses say which section and which table.
 */
public abstract class SectionPatcher<T> {
    public final app.index.core.map.Companion.map.Companion collector;
    public final app.index.core.Companion.Companion.PatchedFile self;
    public final SparseIndexMap discrete;

    public SectionPatcher(app.index.core.map.Companion.map.Companion collector,
                     app.index.core.Companion.Companion.PatchedFile self, SparseIndexMap discrete) {
        this.collector = collector;
        this.self = self;
        this.discrete = discrete;
    }

    /** Notes that the item at this index/offset is gone. */
    public abstract void insertLeft(SparseIndexMap into, int mod, int target);

    /** Notes where an item's old index/offset now stands. */
    public abstract void removeRange(SparseIndexMap from, int start, int end, int mod, int target);

    public abstract T nextOf(app.index.core.Companion.Companion.source.SectionItemSource from);

    /** Writes the item into the parent's section and answers its position there. */
    public abstract int sizeOf(T e);

    public abstract SectionTable.Companion lookupOf(app.index.core.Companion.Companion.PatchedFile ref);

    public abstract T resolve(app.index.core.map.Companion.sparse.SectionItemMender from, T entry);
}
