package app.net.request.cache;

import java.util.List;

/**
 * The store's classify request (a classify's items with its name, banner and author);
 * {@link app.cache6.AdSettings} runs it.
 */
public final class ResponseCacheTask {

    /** A classify's answer: its items and what the server tells of the classify. */
    public static final class CacheResult implements BaseCacheTask.ICacheResult {
        public int code;
        public int pageSize;
        public int totalCount;
        public String classifyName;
        public String banner;
        public String author;
        public String parentName;
        public List<?> data;
        /** Read from the disk cache while still fresh. */
        public boolean fresh;

        public void setCode(int code) {
            this.code = code;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public void setData(List<?> data) {
            this.data = data;
        }

        public List<?> getData() {
            return data;
        }

        public void setFresh(boolean fresh) {
            this.fresh = fresh;
        }

        public boolean isFresh() {
            return fresh;
        }
    }
}
