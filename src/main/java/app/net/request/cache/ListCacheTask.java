package app.net.request.cache;

import android.content.Context;

import java.util.List;

import org.json.JSONException;

import java.nio.charset.StandardCharsets;

import app.cache6.PageRequest;
import app.common.util.core.tools.Md5Utils;
import app.cache6.RequestBodyBuilder;
import app.prefs.CameraStore;

/**
 * The store's paged list request; {@link app.cache6.PageRequest} loads its pages.
 */
public final class ListCacheTask extends BaseCacheTask<RequestParams, ListCacheTask.CacheResult> {

    public final Context context;

    public ListCacheTask(Context context) {
        this.context = context;
    }

    /** One page of a third-level classify's materials; the first page may answer from the cache. */
    @Override
    public void execute(RequestParams params) {
        if (params == null) {
            return;
        }
        String body = null;
        try {
            body = RequestBodyBuilder.INSTANCE.buildThreeLevelRequest(params.code, params.subCode,
                    params.categoryId, params.page, params.limit);
        } catch (JSONException e) {
            // the request goes out without a body and fails as a request error
        }
        String url = CameraStore.getInstance(context).getThirdClassifyUrl();
        PageRequest request = new PageRequest(context);
        request.setReportName("third_classify_list");
        // the disk cache takes only [a-z0-9_-] keys, so the request is keyed by its digest
        request.setCacheKey(Md5Utils.getDataMd5((url + params.code + "_" + params.subCode + "_" + params.categoryId + "_" + params.page + "_" + params.limit).getBytes(StandardCharsets.UTF_8)));
        request.setParser(getApi());
        request.setCacheFirst(params.cacheEnabled);
        request.setSkipCache(!params.firstPage);
        request.loadPage(url, body, getCallback());
    }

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

        /** The last page: the pages up to this one hold all the items. */
        public boolean isEnd() {
            return currentPageNo * pageSize >= totalCount;
        }
    }
}
