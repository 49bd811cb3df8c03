package app.cache.cursor;

import app.index.base.AlbumInfo;
import app.index.base.AlphaMaskBuilder;
import app.index.base.LongNode;
import app.index.base.NodeFactory;
import app.index.sparse.IndexMap;
import app.index.sparse.NodeStore;
import app.index.sparse.SparseIndexMap;

/**
 * Cursor over LongNode nodes that uses the left-side calls: setLeft, addLeftRange, countLeft and
 * leftCounter.
 */
public class AbstractFunction extends BaseCursor<LongNode>{

    public AlphaMaskBuilder.Counter counter = null;
    public AlbumInfo.Delegate delegate = null;
    public AbstractFunction(IndexMap db, AlbumInfo parent, AlbumInfo dependency, SparseIndexMap owner) {
        super(db, parent, owner);
        if(dependency != null) {
            // The counter is assigned inside the argument, so this cursor shares leftCounter with
            // the delegate it attaches.
            delegate = dependency.attach(counter = dependency.holder().leftCounter);
        }
    }

    @Override
    public void applyStart(SparseIndexMap indexes, int first, int last) {
        // Only last is used and first is ignored.
        indexes.setLeft(last);
    }

    @Override
    public void applyRange(SparseIndexMap tree, int pKey, int pColumn, int cKey, int cColumn) {
        // Equal columns would add an empty range, so only a change of column is recorded.
        if(pColumn != cColumn) {
            tree.addLeftRange(pColumn, cColumn);
        }
    }

    @Override
    public int countItem(LongNode item) {
        // Fails with NullPointerException if the dependency was null, because counter and delegate
        // are then never set.
        counter.count++;
        return delegate.countLeft(item);
    }

    @Override
    public AlphaMaskBuilder.Counter getStorage(AlbumInfo parent) {
        return parent.holder().leftCounter;
    }

    @Override
    public LongNode createNode(NodeFactory arena) {
        return arena.createLong();
    }

    @Override
    public LongNode wrapNode(NodeStore db, LongNode type) {
        return db.wrapLong(type);
    }

}
