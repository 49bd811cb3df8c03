package app.cache.cursor;

import app.index.base.AdFragment;
import app.index.base.AlbumInfo;
import app.index.base.AlphaMaskBuilder;
import app.index.base.NodeFactory;
import app.index.sparse.IndexMap;
import app.index.sparse.NodeStore;
import app.index.sparse.SparseIndexMap;

/**
 * Unlike the other cursors, this one works on keys, not columns, and uses first for the start.
 */
public class Intrinsics extends BaseCursor<AdFragment> {

    public AlphaMaskBuilder.Counter counter = null;
    public AlbumInfo.Delegate delegate = null;
    public Intrinsics(IndexMap db, AlbumInfo parent, AlbumInfo dependency, SparseIndexMap owner) {
        super(db, parent, owner);
        if(dependency != null) {
            // The counter is assigned inside the argument, so it is the same innerCounter the
            // attached delegate gets.
            delegate = dependency.attach(counter = dependency.holder().innerCounter);
        }
    }


    @Override
    public void applyStart(SparseIndexMap indexes, int first, int last) {
        // The head is taken from first, and last is unused.
        indexes.setHead(first);
    }

    @Override
    public void applyRange(SparseIndexMap tree, int pKey, int pColumn, int cKey, int cColumn) {
        // Compares keys and ignores the columns; equal keys add no range.
        if(pKey != cKey) {
            tree.addNextRange(pKey, cKey);
        }
    }

    @Override
    public int countItem(AdFragment item) {
        // Throws NullPointerException when built with a null dependency, because counter and
        // delegate stay unset.
        counter.count++;
        return delegate.countHead(item);
    }

    @Override
    public AlphaMaskBuilder.Counter getStorage(AlbumInfo parent) {
        return parent.holder().innerCounter;
    }

    @Override
    public AdFragment createNode(NodeFactory arena) {
        return arena.createByte();
    }

    @Override
    public AdFragment wrapNode(NodeStore db, AdFragment type) {
        return db.wrapFragment(type);
    }


}
