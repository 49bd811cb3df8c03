/*
 * Holds one page of server results: the items, whether this is the last page, and cursor values
 * for the next request. fill reads the end flag, nextFrom and endTime from a response object.
 * setCurrentPage and setHasMore set the same cursor and end flag from a page number and a has-more
 * flag. items starts as an empty list, so hasItems works before anything is filled.
 */
package app.net3;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.core.util.Preconditions2;

public final class PagedResult<T> {
    public boolean isEnd;
    public List<? extends T> items;
    public long offset;

    public final boolean isEnd() {
        return this.isEnd;
    }

    public final void setItems(List<? extends T> list) {
        Preconditions2.checkNotNullParameter(list, "<set-?>");
        this.items = list;
    }

    public final void setOffset(long offset) {
        this.offset = offset;
    }

    public long nextFrom;
    public long endTime;
    public final List<T> getItems() {
        // Unchecked cast of the stored list, which is returned as is and not copied.
        return (List<T>) this.items;
    }

    public final boolean hasItems() {
        // Needs items to be non-null, which the constructor and the checked setters ensure.
        return !this.items.isEmpty();
    }

    public PagedResult() {
        this.items = new ArrayList();
    }


    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final long getNextFrom() {
        return this.nextFrom;
    }


    public final void setNextFrom(long nextFrom) {
        this.nextFrom = nextFrom;
    }

    public final void setEnd(boolean end) {
        this.isEnd = end;
    }

    public final long getEndTime() {
        return this.endTime;
    }
    public final void setTotal(int total) {

    }

    public final void fill(List<? extends T> list, JSONObject jsonObj) {
        Preconditions2.checkNotNullParameter(list, "list");
        Preconditions2.checkNotNullParameter(jsonObj, "jsonObj");
        this.items = list;
        int total = jsonObj.optInt("total");
        setTotal(total);
        boolean end = true;
        // Only a value of exactly 1 marks the end. A missing key reads as 0, and a value such as 2
        // also means more pages follow.
        if (jsonObj.optInt("isEnd") != 1) {
            end = false;
        }
        this.isEnd = end;
        // optLong gives 0 when a key is missing, so an absent cursor becomes 0.
        this.nextFrom = jsonObj.optLong("nextFrom");
        this.endTime = jsonObj.optLong("endTime");
        jsonObj.optLong("version");
    }

    public final long getOffset() {
        return this.offset;
    }

    public long currentPage;

    /** The page the server names is also the cursor that the next page's request sends back. */
    public final void setCurrentPage(long currentPage) {
        this.currentPage = currentPage;
        this.nextFrom = currentPage;
    }

    /** A page with more to come is not the end page. */
    public final void setHasMore(boolean hasMore) {
        this.isEnd = !hasMore;
    }
}
