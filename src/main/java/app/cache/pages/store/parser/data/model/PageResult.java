package app.cache.pages.store.parser.data.model;

import java.util.List;

/**
 * One page of a store list as the server answers it: the items and whether this page is the last.
 */
public final class PageResult {
    public final boolean finished;
    public final List<?> list;

    public PageResult(boolean finished, List<?> list) {
        this.finished = finished;
        this.list = list;
    }

    public boolean isFinished() {
        return finished;
    }

    public List<?> getList() {
        return list;
    }
}
