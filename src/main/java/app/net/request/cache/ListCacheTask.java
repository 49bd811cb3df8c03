package app.net.request.cache;

import java.util.List;

/**
 * The store's paged list request; {@link app.cache6.PageRequest} loads its pages.
 */
public final class ListCacheTask {

    /** One page of a list: its items and the paging the server reports. */
    public static final class CacheResult implements BaseCacheTask.ICacheResult {
        public int code;
        public int pageSize;
        public int totalCount;
        public int currentPageNo;
        public List<?> data;
        /** The page came from the disk cache and is still fresh. */
        public boolean fromCache;

        public void setCode(int code) {
            this.code = code;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setCurrentPageNo(int currentPageNo) {
            this.currentPageNo = currentPageNo;
        }

        public void setData(List<?> data) {
            this.data = data;
        }

        public List<?> getData() {
            return data;
        }

        public void setFromCache(boolean fromCache) {
            this.fromCache = fromCache;
        }

        public boolean isFromCache() {
            return fromCache;
        }
    }
}
