package app.index.core.Companion.Companion.source;

import app.index.core.Companion.Companion.IndexMap;
import app.index.core.Companion.Companion.IndexedSectionItem;
import app.index.core.Companion.Companion.PatchedSectionItem;

import java.util.ArrayDeque;
import java.util.Collections;

/** The items of a section as they are read, in order; each read takes the next one. */
public class SectionItemSource {
    private final ArrayDeque<Object> items = new ArrayDeque<>();

    public SectionItemSource(Object... items) { Collections.addAll(this.items, items); }

    public IndexedSectionItem next() { return (IndexedSectionItem) items.poll(); }

    public PatchedSectionItem last() { return (PatchedSectionItem) items.poll(); }

    public IndexMap count() { return (IndexMap) items.poll(); }

    public app.index.core.Companion.Companion.Companion getInfo() {
        return (app.index.core.Companion.Companion.Companion) items.poll();
    }
}
