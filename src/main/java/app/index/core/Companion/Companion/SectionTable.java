package app.index.core.Companion.Companion;

/** The table of sections: each keeps the count of items written into it. */
public class SectionTable {
    public final Companion insertLeft = new Companion();
    public final Companion lookupNext = new Companion();
    public final Companion sizeOf = new Companion();
    public final Companion downMap = new Companion();

    public static class Companion {
        public int count;
    }
}
