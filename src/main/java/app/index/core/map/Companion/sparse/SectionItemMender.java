package app.index.core.map.Companion.sparse;

import app.index.core.Companion.Companion.IndexMap;
import app.index.core.Companion.Companion.IndexedSectionItem;
import app.index.core.Companion.Companion.PatchedSectionItem;

/**
 * Mends the references an item holds to other items; the items of these sections hold none yet,
 * so each comes back as it is.
 */
public class SectionItemMender {
    public IndexedSectionItem find(IndexedSectionItem e) { return e; }

    public PatchedSectionItem findBy(PatchedSectionItem e) { return e; }

    public IndexMap apply(IndexMap e) { return e; }

    public app.index.core.Companion.Companion.Companion resolve(app.index.core.Companion.Companion.Companion e) {
        return e;
    }
}
