package app.cache.cursor;

import app.cache.core.engine.model.engine.IndexSet;
import app.cache.core.engine.model.index.IndexSlot;
import app.index.sparse.SparseIndexMap;
import app.cache.core.model.model.AdSettings;
import app.cache.core.model.model.AlbumInfo;
import app.cache.core.model.model.AlphaMaskBuilder;
import app.cache.core.model.model.range.Range;

/**
 * Cursor over AdSettings values; it keeps the default prepare and move, overriding only the value
 * handling.
 */
public class ObjectCursor extends ValueCursor<AdSettings> {
    public AlphaMaskBuilder.Counter counter = null;
    public AlbumInfo.Store store = null;

    public ObjectCursor(IndexSet arc, AlbumInfo parent, AlbumInfo previous, SparseIndexMap map) {
        super(arc, parent, map);
        // Counter and store are set only from a previous AlbumInfo; with none, swap would fail on
        // null.
        if (previous != null) {
            this.counter = previous.state().objectCounter;
            this.store = previous.createStore(this.counter);
        }
    }

    @Override
    public int swap(AdSettings object) {
        // The count rises before replace runs, so it is counted even if replace throws.
        ++counter.count;
        return store.replace(object);
    }

    @Override
    public AlphaMaskBuilder.Counter counterOf(AlbumInfo prev) {
        return prev.state().objectCounter;
    }

    @Override
    public AdSettings fromRange(Range range) {
        return range.startStore();
    }

    @Override
    public AdSettings withValue(IndexSlot range, AdSettings value) {
        return range.withStore(value);
    }
}
