package app.index.sparse;

/**
 * Maps the old index of an entry to its new index, one table per kind of entry. A removed entry
 * maps to -1.
 */
public abstract class IndexMap {

    public abstract int mapHead(int oldIndex);

    public abstract int mapUp(int oldIndex);

    public abstract int mapSecond(int oldIndex);

    public abstract int mapNext(int oldIndex);

    public abstract int mapEnd(int oldIndex);

    public abstract int mapBefore(int oldIndex);

    public abstract int mapInner(int oldIndex);

    public abstract int mapMid(int oldIndex);

    public abstract int mapLeft(int oldIndex);

    public abstract int mapLast(int oldIndex);

    public abstract int mapDown(int oldIndex);

    public abstract int mapFirst(int oldIndex);

    public abstract int mapPrev(int oldIndex);

    public abstract int mapUpper(int oldIndex);
}
