/*
 * Loads a category list for a request key, trying a recent cached copy first, then the network,
 * and falling back to the last stored copy when the request fails. The setters are meant to be
 * called before load, because load, handleResponse, readCache, fail and report all read the shared
 * key, parser, cache flag, tag and start time. A fresh entry goes to onCache and stops the
 * request. Otherwise NetHelper runs the request and its result goes to handleResponse. Every
 * failure path goes through fail, which reports the failure and then either returns stored data
 * through onSuccess or calls onError.
 */
package app.cache6;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import app.net.request.cache.BaseCacheTask;
import app.net.request.cache.StoreCategoryRepository;
import material.response.HttpResponse;
import app.disk.cache.DiskCache;
import app.face.extract.RequestIntervalStore;
import app.face.extract.StatReporter;
import app.net.info.NetworkUtils;
import app.net3.JsonUtil;
import app.net3.NetHelper;
import app.store.api.ListParser;

/**
 * 带磁盘缓存的数据请求加载器
 */
public final class DataLoader {

    public final Context context;
    /**
     * Passed unchanged to StatReporter as the source of each report.
     */
    public String tag;
    /**
     * Set at the start of load so report can give the time since the load began.
     */
    public long startTime;
    public boolean useCache;
    /**
     * Key for reading the request time and cached JSON, and for saving a successful response.
     */
    public String requestKey;
    public ListParser responseParser;

    public DataLoader(Context context) {
        this.context = context;
        this.useCache = true;
    }

    public final Context getContext() {
        return context;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public final void setResponseParser(ListParser responseParser) {
        this.responseParser = responseParser;
    }

    public final void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public final void load(String requestUrl,
                           String params,
                           BaseCacheTask.ICacheCallback<StoreCategoryRepository.CategoryResult> solidCaseCallback) {
        // 耗时统计
        startTime = System.currentTimeMillis();
        // 从缓存中读取
        if (useCache && readCache(solidCaseCallback)) {
            // A fresh cached result has already been sent to onCache, so no request is made.
            return;
        }
        // 是否有网络，没网直接失败
        if (!NetworkUtils.isNetworkAvailable(context)) {
            fail(HttpResponse.CODE_NO_NETWORK, null, solidCaseCallback);
            return;
        }
        // An empty params string fails before any request, which still allows the fallback in fail
        // to serve cached data.
        if (TextUtils.isEmpty(params)) {
            fail(HttpResponse.CODE_REQUEST_ERROR, null, solidCaseCallback);
            return;
        }
        NetHelper.getInstance().request(
                requestUrl,
                params,
                result -> handleResponse(this, solidCaseCallback, requestUrl, result),
                1
        );
    }

    /**
     * 处理 http 请求结果
     */
    public static void handleResponse(DataLoader loader,
                                      BaseCacheTask.ICacheCallback<StoreCategoryRepository.CategoryResult> solidCaseCallback,
                                      String requestUrl,
                                      NetHelper.HttpResult result) {
        // The finally block removes the callback for requestUrl on every path, including the early
        // return for a null result.
        try {
            // A null result is reported as a failure, so the caller is still notified.
            if (result == null) {
                loader.fail(HttpResponse.CODE_RESPONSE_NOT_OK, null, solidCaseCallback);
                return;
            }
            if (result.code == 200) {
                String strJson = JsonUtil.format(result.data);
                if (!TextUtils.isEmpty(strJson)) {
                    JSONObject json = new JSONObject(strJson);
                    // getInt and the getString below throw JSONException when "code" or "message"
                    // is missing, so such a body goes to the catch and ends as CODE_UN_KNOW.
                    int code = json.getInt("code");
                    json.getString("message");
                    if (code == HttpResponse.CODE_SUCCESS.getCode()) {
                        StoreCategoryRepository.CategoryResult categoryResult = new StoreCategoryRepository.CategoryResult();
                        categoryResult.setCode(code);
                        JSONArray data = json.optJSONArray("data");
                        // 写缓存
                        if (loader.useCache && data != null && data.length() > 0) {
                            RequestIntervalStore.INSTANCE.save(loader.getContext(), loader.requestKey, strJson);
                        }
                        categoryResult.setItems(loader.responseParser == null ? null : loader.responseParser.parse(json, true));
                        // Success is reported as the literal "200", while failures report the code
                        // of the HttpResponse passed to fail.
                        solidCaseCallback.onSuccess(categoryResult);
                        // 上报数据结果
                        loader.report("200", null);
                    } else {
                        // Business codes other than success are mapped to three failure kinds, and
                        // every code not listed here becomes CODE_RESPONSE_SERVICE_ERROR.
                        if (code == HttpResponse.CODE_PAGE_SIZE_ERROR.getCode()) {// 参数页数错误
                            loader.fail(HttpResponse.CODE_PAGE_SIZE_ERROR, null, solidCaseCallback);
                        } else if (code == HttpResponse.CODE_REQUEST_ERROR.getCode()) {// 参数请求错误
                            loader.fail(HttpResponse.CODE_REQUEST_ERROR, null, solidCaseCallback);
                        } else {
                            loader.fail(HttpResponse.CODE_RESPONSE_SERVICE_ERROR, null, solidCaseCallback);
                        }
                    }
                } else {
                    loader.fail(HttpResponse.CODE_RESPONSE_NOT_OK, null, solidCaseCallback);
                }
            } else {
                loader.fail(HttpResponse.CODE_RESPONSE_NOT_OK, result, solidCaseCallback);
            }
        } catch (Exception e) {
            result.error = e.toString();
            loader.fail(HttpResponse.CODE_UN_KNOW, result, solidCaseCallback);
        } finally {
            NetHelper.getInstance().removeCallback(requestUrl);
        }
    }

    public final boolean readCache(BaseCacheTask.ICacheCallback<StoreCategoryRepository.CategoryResult> callback) {
        long time = RequestIntervalStore.INSTANCE.getLastRequestTime(context, requestKey);
        // A stored time of -1 or less means nothing was recorded for this key, so the disk cache
        // is not read.
        if (time <= -1) return false;
        // Fresh means recorded within the last hour: a time from 30 minutes ago gives 1,800,000
        // ms, which is within 3,600,000, while one from 2 hours ago is too old and the loader goes
        // to the network. A time of 0 is never fresh.
        boolean isCache = time > 0 && (System.currentTimeMillis() - time) <= 60 * 60 * 1000;
        String strJson = DiskCache.getInstance(context).get(requestKey);
        if (strJson == null) return false;
        StoreCategoryRepository.CategoryResult categoryResult = new StoreCategoryRepository.CategoryResult();
        try {
            JSONObject json = new JSONObject(strJson);
            categoryResult.setCode(json.getInt("code"));
            categoryResult.setItems(responseParser == null ? null : responseParser.parse(json, false));
        } catch (Exception ignore) {
            // A corrupt entry is not delivered, so the caller goes on to the network.
            isCache = false;
        }
        if (isCache) {
            categoryResult.setFromCache(true);
            callback.onCache(categoryResult);
        }
        // Returns true only when a fresh entry parsed without error and was sent to onCache.
        return isCache;
    }

    public final void fail(HttpResponse response,
                           NetHelper.HttpResult result,
                           BaseCacheTask.ICacheCallback<StoreCategoryRepository.CategoryResult> callback) {
        // Every failure is reported before any fallback, even when cached data is then returned as
        // a success.
        report(String.valueOf(response.getCode()), result);

        if (!useCache) {
            callback.onError(response);
            return;
        }
        // 请求失败时，从缓存读取最近一次数据，读取不到则回调失败

        String strJson = DiskCache.getInstance(context).get(requestKey);
        StoreCategoryRepository.CategoryResult categoryResult = new StoreCategoryRepository.CategoryResult();
        try {
            JSONObject json = new JSONObject(strJson);
            categoryResult.setCode(json.getInt("code"));
            categoryResult.setItems(responseParser == null ? null : responseParser.parse(json, false));
        } catch (Exception ex) {
        }
        // Only a non-empty item list counts as usable, and it reaches the caller through onSuccess
        // marked as from cache.
        if (categoryResult.getItems() != null && !categoryResult.getItems().isEmpty()) {
            categoryResult.setFromCache(true);
            callback.onSuccess(categoryResult);
        } else {
            callback.onError(response);
        }
    }

    /**
     * 上报数据结果
     */
    public final void report(String code, NetHelper.HttpResult httpResult) {
        // The HTTP status and error text are passed only when an HttpResult exists, and null is
        // passed otherwise.
        StatReporter.report(
                tag,
                code,
                httpResult == null ? null : httpResult.code,
                System.currentTimeMillis() - startTime,
                httpResult == null ? null : httpResult.error
        );
    }

}
