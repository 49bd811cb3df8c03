/*
 * Loads a paged list from a local JSON cache or over the network and delivers it through an
 * ICacheCallback. When both shouldStore and cacheEnabled are set, request() first calls
 * tryLoadFromCache, which passes any cached success payload to onCache and ends the call only if
 * that copy is under an hour old. Otherwise it checks connectivity and the message, then sends the
 * request through NetHelper, whose reply arrives in handleResponse. handleResponse builds a
 * CacheResult, may save the raw JSON under cacheKey, and ends in onSuccess or, through fail, in
 * onError. Every outcome except a fresh cache hit is reported with the time elapsed since
 * request() set startTime.
 */
package app.cache6;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import app.disk.cache.DiskCache;
import app.face.extract.RequestIntervalStore;
import app.face.extract.StatReporter;
import app.net.request.cache.BaseCacheTask.ICacheCallback;
import app.net.request.cache.ResponseCacheTask;
import material.response.HttpResponse;
import app.net3.JsonUtil;
import app.net3.NetHelper;
import app.net3.NetHelper.HttpResult;
import app.store.api.ListParser;

import app.net.info.NetworkUtils;

public final class CachedListRequest {
    public final Context context;

    /**
     * Set at the start of each request() and read by reportResult to compute the duration in
     * milliseconds.
     */
    public long startTime;

    /**
     * True from the constructor; it gates both the cache read in request() and the cache write in
     * handleResponse.
     */
    public boolean shouldStore;
    /**
     * False until setCacheEnabled(true); a cache read also needs shouldStore.
     */
    public boolean cacheEnabled;
    public String reportKey;
    public String cacheKey;
    /**
     * When true, a successful response is not written to the cache again.
     */
    public boolean stored;

    /**
     * May be null, in which case the result's data is set to null on both the network and cache
     * paths.
     */
    public ListParser parser;

    public CachedListRequest(Context context) {
        this.context = context;
        shouldStore = true;
    }

    public final Context getContext() {
        return context;
    }

    public final void request(String requestUrl, String msg, ICacheCallback<ResponseCacheTask.CacheResult> callback) {
        startTime = System.currentTimeMillis();
        if (shouldStore) {
            if (cacheEnabled) {
                // Returns only for a cache copy under an hour old. A stale copy is still sent to
                // onCache, and the network request then follows, so the caller can get onCache and
                // then onSuccess or onError.
                if (tryLoadFromCache(callback)) return;
                if (!stored && cacheEnabled) {
                }
            }
        }
        // Fails with a null response, so the report carries no HTTP code or error text.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            fail(HttpResponse.CODE_NO_NETWORK, null, callback);
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            fail(HttpResponse.CODE_REQUEST_ERROR, null, callback);
            return;
        }
        NetHelper client = NetHelper.getInstance();
        // The lambda captures the callback and URL, so handleResponse can answer this caller and
        // drop the NetHelper registration for this URL.
        client.request(requestUrl, msg, (response) -> handleResponse(CachedListRequest.this, callback, requestUrl, response), 1);
    }

    public static final void handleResponse(
            CachedListRequest settings,
            ICacheCallback<ResponseCacheTask.CacheResult> callback,
            String requestUrl,
            HttpResult response
    ) {
        // A null response is reported as a failure and its request cancelled in the else branch
        // below, so the caller still gets an answer.
        if (response != null) {
            try {
                // Any HTTP status other than 200 fails before the body is read, and the response
                // is passed on so its code is reported.
                if (response.code != 200) {
                    settings.fail(HttpResponse.CODE_RESPONSE_NOT_OK, response, callback);
                    return;
                }
                // An empty formatted body is treated like a bad status, but with a null response.
                String strJson = JsonUtil.format(response.data);
                if (TextUtils.isEmpty(strJson)) {   // 响应结果为空，同样回调错误，传入错误码
                    settings.fail(HttpResponse.CODE_RESPONSE_NOT_OK, null, callback);
                    return;
                }
                // 将请求出的json串构造JSONObject对象
                JSONObject data = new JSONObject(strJson);
                // getInt and getString throw if "code" or "message" is missing, which lands in the
                // catch as CODE_UN_KNOW.
                int code = data.getInt("code");
                String message = data.getString("message");
                // 成功的解析并且回调出去
                if (code == HttpResponse.CODE_SUCCESS.getCode()) {
                    // 实例化回调的Bean对象，填充完数据进行回调
                    ResponseCacheTask.CacheResult result = new ResponseCacheTask.CacheResult();
                    result.setCode(code);
                    // The save below sits inside this check, so a success payload without a "data"
                    // object is never cached.
                    JSONObject jsonData = data.optJSONObject("data");
                    if (jsonData != null) {
                        result.setPageSize(jsonData.optInt("pageSize"));
                        result.setTotalCount(jsonData.optInt("totalCount"));
                        result.setClassifyName(jsonData.optString("classifyName"));
                        result.setBanner(jsonData.optString("banner"));
                        result.setAuthor(jsonData.optString("author"));
                        result.setParentName(jsonData.optString("parentName"));
                        // 如果允许本地缓存则进行本地缓存
                        if (settings.shouldStore && !settings.isStored()) {       // 保存起来
                            RequestIntervalStore store = RequestIntervalStore.INSTANCE;
                            Context context = settings.getContext();
                            String cacheKey = settings.getCacheKey();
                            // Stores the formatted JSON under cacheKey; tryLoadFromCache later
                            // reads DiskCache and RequestIntervalStore with the same key.
                            store.save(context, cacheKey, strJson);
                        }
                    }
                    // 解析出对应的Bean对象
                    ListParser parser = settings.parser;
                    // Network data is parsed with true; the cache path passes false.
                    result.setData(parser == null ? null : parser.parse(data, true));
                    callback.onSuccess(result);
                    // Reported after onSuccess, so an exception from parse or from onSuccess
                    // itself falls into the catch and also produces onError.
                    settings.reportResult("200", null);
                    return;
                } else {
                    // 非正常访问
                    if (code == HttpResponse.CODE_PAGE_SIZE_ERROR.getCode()) {
                        // Only the page-size and request-error codes keep their own meaning; any
                        // other server code becomes CODE_RESPONSE_SERVICE_ERROR.
                        settings.fail(HttpResponse.CODE_PAGE_SIZE_ERROR, null, callback);
                    } else if (code == HttpResponse.CODE_REQUEST_ERROR.getCode()) {
                        settings.fail(HttpResponse.CODE_REQUEST_ERROR, null, callback);
                    } else {
                        settings.fail(HttpResponse.CODE_RESPONSE_SERVICE_ERROR, null, callback);
                    }
                }
            } catch (Exception e) {
                // Stores the exception text on the response, so reportResult sends it with the
                // HTTP code.
                response.error = e.toString();
                settings.fail(HttpResponse.CODE_UN_KNOW, response, callback);
                return;
            } finally {
                // Runs on every path through the try, including the successful return, so the
                // registration is always removed.
                NetHelper.getInstance().removeCallback(requestUrl);
            }
        } else {
            settings.fail(HttpResponse.CODE_RESPONSE_NOT_OK, null, callback);
            NetHelper.getInstance().removeCallback(requestUrl);
        }
    }

    public final void setParser(ListParser parser) {
        this.parser = parser;
    }

    public final void reportResult(String code, HttpResult response) {
        // With a null response, both the HTTP code and the error text are reported as null.
        StatReporter.report(reportKey, code, response == null ? null : response.code, System.currentTimeMillis() - startTime, response == null ? null : response.error);
    }

    public final boolean isStored() {
        return this.stored;
    }

    public final void setCacheEnabled(boolean enabled) {
        this.cacheEnabled = enabled;
    }

    public final void setReportKey(String key) {
        this.reportKey = key;
    }

    public final void setShouldStore(boolean store) {
        this.shouldStore = store;
    }

    public final void setCacheKey(String key) {
        this.cacheKey = key;
    }

    public final void setStored(boolean stored) {
        this.stored = stored;
    }

    public final void fail(HttpResponse httpResp, HttpResult response, ICacheCallback<ResponseCacheTask.CacheResult> callback) {
        // Reports before calling onError, so the report is sent even if the callback throws.
        this.reportResult(String.valueOf(httpResp.getCode()), response);
        callback.onError(httpResp);

    }

    public final String getCacheKey() {
        return this.cacheKey;
    }

    // 读取本地缓存并回调，返回缓存是否仍在有效期内
    public final boolean tryLoadFromCache(
            ICacheCallback<ResponseCacheTask.CacheResult> callback) {
        boolean valid = false;
        // A value of -1 or lower means no record, and the method returns false without reading the
        // disk cache.
        long lastRequestTime = RequestIntervalStore.INSTANCE.getLastRequestTime(this.context, cacheKey);
        if (lastRequestTime > -1) {
            // For example, a copy written 30 minutes ago is fresh, while one written 90 minutes
            // ago, or a time of 0, leaves valid false but is still delivered.
            if (lastRequestTime > 0 && System.currentTimeMillis() - lastRequestTime <= 60 * 60 * 1000) {  // 缓存有效期为1个小时
                valid = true;
            }
        } else {
            return false;
        }
        // 从磁盘缓存中取出对应的cacheKey的字符串数据
        String strJson = DiskCache.getInstance(this.context).get(cacheKey);
        // With no disk entry, the callback is not called and the network request goes ahead.
        if (strJson == null) {
            return false;
        }
        ResponseCacheTask.CacheResult result = new ResponseCacheTask.CacheResult();
        try {
            // 将请求出的json串构造JSONObject对象
            JSONObject data = new JSONObject(strJson);
            int code = data.getInt("code");
            // 成功的解析并且回调出去
            if (code == HttpResponse.CODE_SUCCESS.getCode()) {
                // 实例化回调的Bean对象，填充完数据进行回调
                result.setCode(code);
                JSONObject jsonData = data.optJSONObject("data");
                if (jsonData != null) {
                    result.setPageSize(jsonData.optInt("pageSize"));
                    result.setTotalCount(jsonData.optInt("totalCount"));
                    result.setClassifyName(jsonData.optString("classifyName"));
                    result.setBanner(jsonData.optString("banner"));
                    result.setAuthor(jsonData.optString("author"));
                    result.setParentName(jsonData.optString("parentName"));
                }
                // 解析出对应的Bean对象
                ListParser listParser = this.parser;
                result.setData(listParser == null ? null : listParser.parse(data, false));
            } else {
                // A cached non-success code is ignored without a callback, as is a parse failure
                // below.
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        // Reached only when the cached entry parsed with a success code, so the callback receives
        // the cached data with its freshness flag.
        result.setFresh(valid);
        callback.onCache(result);
        // Returning the freshness flag tells request() whether to skip the network call.
        return valid;
    }


}
