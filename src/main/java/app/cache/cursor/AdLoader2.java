package app.cache.cursor;

import app.index.base.AlbumInfo;
import app.index.base.AlphaMaskBuilder;
import app.index.base.BaseTapView;
import app.index.base.NodeFactory;
import app.index.sparse.IndexMap;
import app.index.sparse.NodeStore;
import app.index.sparse.SparseIndexMap;

/**
 * Cursor over BaseTapView nodes that records its start and ranges through the "first" calls and
 * counts items with the holder's plain counter.
 */
public class AdLoader2 extends BaseCursor<BaseTapView> {

    public AlphaMaskBuilder.Counter counter = null;
    public AlbumInfo.Delegate delegate = null;
    public AdLoader2(IndexMap db, AlbumInfo parent, AlbumInfo dependency, SparseIndexMap owner) {
        super(db, parent, owner);
        if(dependency != null) {
            // The counter is assigned before attach runs, so the delegate and this cursor share
            // the same counter.
            delegate = dependency.attach(counter = dependency.holder().counter);
        }
    }


    @Override
    public void applyStart(SparseIndexMap indexes, int first, int last) {
        // Only the last index is used as the start.
        indexes.setStart(last);
    }

    @Override
    public void applyRange(SparseIndexMap tree, int pKey, int pColumn, int cKey, int cColumn) {
        // Equal columns would add an empty range, so only a change of column is recorded.
        if(pColumn != cColumn) {
            tree.addFirstRange(pColumn, cColumn);
        }
    }

    @Override
    public int countItem(BaseTapView item) {
        // Needs a non-null dependency at construction, otherwise counter and delegate stay null
        // and this throws NullPointerException.
        counter.count ++;
        return delegate.countOf(item);
    }

    @Override
    public AlphaMaskBuilder.Counter getStorage(AlbumInfo parent) {
        return parent.holder().counter;
    }

    @Override
    public BaseTapView createNode(NodeFactory arena) {
        return arena.createBase();
    }

    @Override
    public BaseTapView wrapNode(NodeStore db, BaseTapView node) {
        return db.wrap(node);
    }

}
