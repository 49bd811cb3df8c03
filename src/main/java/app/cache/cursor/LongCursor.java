package app.cache.cursor;

import app.cache.core.engine.model.engine.IndexSet;
import app.cache.core.engine.model.index.IndexSlot;
import app.index.sparse.SparseIndexMap;
import app.cache.core.model.model.AlbumInfo;
import app.cache.core.model.model.AlphaMaskBuilder;
import app.cache.core.model.model.LongValue;
import app.cache.core.model.model.range.Range;

/**
 * Cursor over LongValue values, reading and writing them through the cursor accessors of Range and
 * IndexSlot.
 */
public class LongCursor extends ValueCursor<LongValue> {
    public AlphaMaskBuilder.Counter counter = null;
    public AlbumInfo.Store store = null;

    public LongCursor(IndexSet arc, AlbumInfo parent, AlbumInfo previous, SparseIndexMap map) {
        super(arc, parent, map);
        // With no previous AlbumInfo, counter and store remain null and swap cannot be used.
        if (previous != null) {
            this.counter = previous.state().longCounter;
            this.store = previous.createStore(this.counter);
        }
    }

    @Override
    public void prepare(SparseIndexMap map, int start, int end) {
        map.clearLast(start);
    }

    @Override
    public void move(SparseIndexMap map, int axisL, int axisR, int leftL, int leftR) {
        // Extends the map only when the left bounds differ; the right bounds are never read.
        if (axisL != leftL) {
            map.addRightRange(axisL, leftL);
        }
    }

    @Override
    public int swap(LongValue object) {
        // Counting happens before replaceLong, so a failing replace still leaves the count raised.
        ++counter.count;
        return store.replaceLong(object);
    }

    @Override
    public AlphaMaskBuilder.Counter counterOf(AlbumInfo prev) {
        return prev.state().longCounter;
    }

    @Override
    public LongValue fromRange(Range range) {
        return range.startCursor();
    }

    @Override
    public LongValue withValue(IndexSlot range, LongValue value) {
        return range.withCursor(value);
    }
}
