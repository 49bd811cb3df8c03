package app.cache.cursor;

import app.cache.core.engine.model.engine.IndexSet;
import app.cache.core.engine.model.index.IndexSlot;
import app.index.sparse.SparseIndexMap;
import app.cache.core.model.model.AlbumInfo;
import app.cache.core.model.model.AlphaMaskBuilder;
import app.cache.core.model.model.LoadingState;
import app.cache.core.model.model.range.Range;

/**
 * Cursor over LoadingState values; unlike the others it works from the right-hand bounds.
 */
public class DoubleCursor extends ValueCursor<LoadingState> {
    public AlphaMaskBuilder.Counter counter = null;
    public AlbumInfo.Store store = null;

    public DoubleCursor(IndexSet arc, AlbumInfo parent, AlbumInfo previous, SparseIndexMap map) {
        super(arc, parent, map);
        // Without a previous AlbumInfo, counter and store stay null, so swap would throw.
        if (previous != null) {
            this.counter = previous.state().doubleCounter;
            this.store = previous.createStore(this.counter);
        }
    }

    @Override
    public void prepare(SparseIndexMap map, int start, int end) {
        map.clearNext(end);
    }

    @Override
    public void move(SparseIndexMap map, int axisL, int axisR, int leftL, int leftR) {
        // Compares right bounds only; axisL and leftL are unused, and equal right bounds leave the
        // map unchanged.
        if (axisR != leftR) {
            map.addPrevRange(axisR, leftR);
        }
    }

    @Override
    public int swap(LoadingState object) {
        // The count is raised before replaceLoading runs, so it also rises when that call throws.
        ++counter.count;
        return store.replaceLoading(object);
    }

    @Override
    public AlphaMaskBuilder.Counter counterOf(AlbumInfo prev) {
        return prev.state().doubleCounter;
    }

    @Override
    public LoadingState fromRange(Range range) {
        return range.startLoading();
    }

    @Override
    public LoadingState withValue(IndexSlot range, LoadingState value) {
        return range.withLoading(value);
    }
}
