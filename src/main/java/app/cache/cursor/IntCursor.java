package app.cache.cursor;

import app.cache.core.engine.model.engine.IndexSet;
import app.cache.core.engine.model.index.IndexSlot;
import app.index.sparse.SparseIndexMap;
import app.cache.core.model.model.AlbumInfo;
import app.cache.core.model.model.AlphaMaskBuilder;
import app.cache.core.model.model.range.Range;

/**
 * Cursor over Integer values; a subclass of ValueCursor like the other cursors, differing in which
 * counter, store call and map update it uses.
 */
public class IntCursor extends ValueCursor<Integer> {
    public AlphaMaskBuilder.Counter counter = null;
    public AlbumInfo.Store store = null;

    public IntCursor(IndexSet arc, AlbumInfo parent, AlbumInfo previous, SparseIndexMap map) {
        super(arc, parent, map);
        // Without a previous AlbumInfo, counter and store stay null, so swap would throw until
        // they are set.
        if (previous != null) {
            this.counter = previous.state().intCounter;
            this.store = previous.createStore(this.counter);
        }
    }

    @Override
    public void prepare(SparseIndexMap map, int start, int end) {
        map.clearFirst(start);
    }

    @Override
    public void move(SparseIndexMap map, int axisL, int axisR, int leftL, int leftR) {
        if (axisL != leftL) {
            map.moveRange(axisL, leftL);
        }
    }

    @Override
    public int swap(Integer value) {
        // Takes the first stored value before appending, so the store keeps its size across a
        // swap.
        int res = store.takeFirst();
        store.addLast(value);
        ++counter.count;
        return res;
    }

    @Override
    public AlphaMaskBuilder.Counter counterOf(AlbumInfo prev) {
        return prev.state().intCounter;
    }

    @Override
    public Integer fromRange(Range range) {
        return range.startInt();
    }

    @Override
    public Integer withValue(IndexSlot range, Integer value) {
        return range.withInt(value);
    }
}
