package app.cache.cursor;

import app.index.base.AlbumInfo;
import app.index.base.AlphaMaskBuilder;
import app.index.base.ListenerNode;
import app.index.base.NodeFactory;
import app.index.sparse.IndexMap;
import app.index.sparse.NodeStore;
import app.index.sparse.SparseIndexMap;

/**
 * Cursor over ListenerNode nodes that uses the right-side calls: setRight, addRightRange,
 * countRight and rightCounter.
 */
public class AdListener extends BaseCursor<ListenerNode> {

    public AlphaMaskBuilder.Counter counter = null;
    public AlbumInfo.Delegate delegate = null;
    public AdListener(IndexMap db, AlbumInfo parent, AlbumInfo dependency, SparseIndexMap owner) {
        super(db, parent, owner);
        if(dependency != null) {
            // The counter is assigned before attach, so the delegate and this cursor update the
            // same rightCounter.
            delegate = dependency.attach(counter = dependency.holder().rightCounter);
        }
    }

    @Override
    public void applyStart(SparseIndexMap indexes, int first, int last) {
        // The start is taken from last, and first is unused.
        indexes.setRight(last);
    }

    @Override
    public void applyRange(SparseIndexMap tree, int pKey, int pColumn, int cKey, int cColumn) {
        // Equal columns would add an empty range, so only a change of column is recorded.
        if(pColumn != cColumn) {
            tree.addRightRange(pColumn, cColumn);
        }
    }

    @Override
    public int countItem(ListenerNode item) {
        // If dependency was null, counter and delegate are still null here and this line throws
        // NullPointerException.
        counter.count ++;
        return delegate.countRight(item);
    }

    @Override
    public AlphaMaskBuilder.Counter getStorage(AlbumInfo parent) {
        return parent.holder().rightCounter;
    }

    @Override
    public ListenerNode createNode(NodeFactory arena) {
        return arena.createListener();
    }

    @Override
    public ListenerNode wrapNode(NodeStore db, ListenerNode node) {
        return db.wrapListener(node);
    }

}
