package app.net.request.cache;

import android.content.Context;

import java.util.List;

import org.json.JSONException;

import java.nio.charset.StandardCharsets;

import app.cache6.CachedListRequest;
import app.cache6.RequestBodyBuilder;
import app.net.request.topic.TopicParams;
import app.prefs.CameraStore;

/**
 * The store's classify request (a classify's items with its name, banner and author);
 * {@link app.cache6.CachedListRequest} runs it.
 */
public final class ResponseCacheTask extends BaseCacheTask<TopicParams, ResponseCacheTask.CacheResult> {

    public final Context context;

    public ResponseCacheTask(Context context) {
        this.context = context;
    }

    /** One page of a classify's materials; a stored page is answered from the cache while fresh. */
    @Override
    public void execute(TopicParams params) {
        if (params == null) {
            return;
        }
        String body = null;
        try {
            body = RequestBodyBuilder.INSTANCE.buildListRequest(params.code, params.categoryId,
                    params.page, params.limit, params.topSize);
        } catch (JSONException e) {
            // the request goes out without a body and fails as a request error
        }
        String url = CameraStore.getInstance(context).getSpecialMaterialUrl();
        CachedListRequest request = new CachedListRequest(context);
        request.setReportKey("special_material_list");
        // the disk cache takes only [a-z0-9_-] keys, so the request is keyed by its digest
        request.setCacheKey(app.common.util.core.tools.Md5Utils.getDataMd5((url + params.code + "_" + params.categoryId + "_" + params.page + "_" + params.limit + "_" + params.topSize).getBytes(StandardCharsets.UTF_8)));
        request.setParser(getApi());
        request.setShouldStore(params.store);
        request.setCacheEnabled(params.store);
        request.request(url, body, getCallback());
    }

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

        /** Fewer items than a page holds: nothing follows. */
        public boolean isEnd() {
            return data == null || data.size() < pageSize;
        }
    }
}
