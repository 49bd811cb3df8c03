package app.index.core.Companion.Companion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A patched file: its table of sections and, per section, the items written into it. */
public class PatchedFile {
    private final SectionTable info = new SectionTable();
    private final Map<SectionTable.Companion, Lookup> lookups = new HashMap<>();

    public SectionTable getInfo() { return info; }

    /** Opens the section (once; later calls write on into the same one). */
    public Lookup lookupFrom(SectionTable.Companion section) {
        Lookup lookup = lookups.get(section);
        if (lookup == null) lookups.put(section, lookup = new Lookup());
        return lookup;
    }

    /** One section: each write appends the item and answers the position it stands at. */
    public static class Lookup {
        public final List<Object> items = new ArrayList<>();

        private int write(Object e) {
            items.add(e);
            return items.size() - 1;
        }

        public int indexOf(IndexedSectionItem e) { return write(e); }

        public int positionOf(PatchedSectionItem e) { return write(e); }

        public int countOf(IndexMap e) { return write(e); }

        public int slotOf(Companion e) { return write(e); }
    }
}
