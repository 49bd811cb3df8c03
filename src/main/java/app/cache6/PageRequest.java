/*
 * Fetches one page of a list over the network and turns the JSON reply into a
 * ListCacheTask.CacheResult delivered through an ICacheCallback. loadPage records startTime, may
 * first call loadFromCache, then checks connectivity and the body before sending. The reply
 * handler maps server codes to HttpResponse values. reportFailure and report send each outcome to
 * StatReporter with the time elapsed since startTime, so loadPage must run before any report. The
 * setters configure cacheKey, parser and the two cache flags before loadPage is called.
 */
package app.cache6;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import app.net3.JsonUtil;
import app.net3.NetHelper;
import app.disk.cache.DiskCache;
import app.net.request.cache.BaseCacheTask;
import app.net.request.cache.ListCacheTask;
import app.face.extract.RequestIntervalStore;
import app.face.extract.StatReporter;
import app.store.api.ListParser;
import material.response.HttpResponse;
import app.net.info.NetworkUtils;

/**
 * Loads one page of a list from the network, optionally answering from the disk cache first,
 * and reports the outcome of every request.
 */
public final class PageRequest {

    public final Context context;
    /**
     * Key for both the last-request-time lookup in RequestIntervalStore and the disk read in
     * loadFromCache.
     */
    public String cacheKey;
    public String reportName;
    public ListParser parser;
    /**
     * When true, a successful reply is not saved through RequestIntervalStore; it does not stop
     * loadFromCache when cacheFirst is set.
     */
    public boolean skipCache;
    /**
     * When true, loadPage tries loadFromCache before going to the network.
     */
    public boolean cacheFirst;

    public PageRequest(Context context) {
        this.context = context;
    }

    public void setReportName(String reportName) { this.reportName = reportName; }
    public void setCacheKey(String cacheKey) { this.cacheKey = cacheKey; }

    public void setSkipCache(boolean skipCache) { this.skipCache = skipCache; }
    public void setCacheFirst(boolean cacheFirst) { this.cacheFirst = cacheFirst; }
    public void setParser(ListParser parser) { this.parser = parser; }

    public void loadPage(final String requestUrl, String body, final BaseCacheTask.ICacheCallback<ListCacheTask.CacheResult> callback) {
        startTime = System.currentTimeMillis();

        // A fresh cached page ends the load here. A stale one has already gone to onCache, so the
        // caller may see onCache followed by onSuccess or onError.
        if (cacheFirst && loadFromCache(callback)) {
            return;
        }

        if (!skipCache) {
            boolean useCache = cacheFirst;
        }

        final String requestBody = body;

        // Both early exits report and call onError without touching NetHelper.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            reportFailure(HttpResponse.CODE_NO_NETWORK, null, callback);
            return;
        }

        if (TextUtils.isEmpty(requestBody)) {
            reportFailure(HttpResponse.CODE_REQUEST_ERROR, null, callback);
            return;
        }

        // Whichever branch returns or throws, the finally block removes the handler registered
        // under requestUrl.
        NetHelper.getInstance().request(requestUrl, requestBody, response -> {
            try {
                // A null response is reported as a failure, so the caller still gets an answer.
                if (response == null) {
                    reportFailure(HttpResponse.CODE_RESPONSE_NOT_OK, null, callback);
                    return;
                }
                if (response.code != 200) {
                    reportFailure(HttpResponse.CODE_RESPONSE_NOT_OK, response, callback);
                    return;
                }

                String strJson = JsonUtil.format(response.data);
                if (TextUtils.isEmpty(strJson)) {
                    reportFailure(HttpResponse.CODE_RESPONSE_NOT_OK, null, callback);
                    return;
                }

                // getInt and getString throw if code or message is missing, which lands in the
                // catch and reports CODE_UN_KNOW.
                JSONObject jsonObject = new JSONObject(strJson);
                int code = jsonObject.getInt("code");
                String msg = jsonObject.getString("message");

                if (code == HttpResponse.CODE_SUCCESS.getCode()) {
                    ListCacheTask.CacheResult cacheResult = new ListCacheTask.CacheResult();
                    cacheResult.setCode(code);
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        cacheResult.setPageSize(data.optInt("pageSize"));
                        cacheResult.setTotalCount(data.optInt("totalCount"));
                        cacheResult.setCurrentPageNo(data.optInt("currentPageNo"));

                        // The raw reply string is saved only when the reply carries a data object
                        // and skipCache is false.
                        if (!isSkipCache()) {
                            RequestIntervalStore.INSTANCE.save(getContext(), getCacheKey(), strJson);
                        }
                    }

                    ListParser currentParser = parser;
                    // Passes true here and false when reading the cache; a null parser leaves data
                    // null.
                    cacheResult.setData(currentParser == null ? null : currentParser.parse(jsonObject, true));
                    callback.onSuccess(cacheResult);
                    // Reported as the literal "200" after the callback, so time spent in onSuccess
                    // is counted in the elapsed value.
                    report("200", null);


                } else if (code == HttpResponse.CODE_PAGE_SIZE_ERROR.getCode()) {
                    reportFailure(HttpResponse.CODE_PAGE_SIZE_ERROR, null, callback);
                } else if (code == HttpResponse.CODE_REQUEST_ERROR.getCode()) {
                    reportFailure(HttpResponse.CODE_REQUEST_ERROR, null, callback);
                } else {
                    // Any code other than success, page-size error and request error maps to
                    // CODE_RESPONSE_SERVICE_ERROR.
                    reportFailure(HttpResponse.CODE_RESPONSE_SERVICE_ERROR, null, callback);
                }

            } catch (Exception e) {
                response.error = e.toString();
                reportFailure(HttpResponse.CODE_UN_KNOW, response, callback);
            } finally {
                NetHelper.getInstance().removeCallback(requestUrl);
            }
        }, 1);
    }

    /**
     * Returns true only for a readable cached copy under an hour old; the caller then skips the
     * network. A stale or unreadable copy is still delivered, with fromCache false.
     */
    public boolean loadFromCache(BaseCacheTask.ICacheCallback<ListCacheTask.CacheResult> callback) {
        long lastRequestTime = RequestIntervalStore.INSTANCE.getLastRequestTime(context, cacheKey);
        // A value of -1 or below returns false before the disk is read, so onCache is not called
        // and loadPage goes on to the network.
        if (lastRequestTime <= -1) return false;
        // the cached copy counts as fresh for one hour after the last request
        boolean isValidCache = lastRequestTime > 0 && (System.currentTimeMillis() - lastRequestTime <= 60 * 60 * 1000);

        String strJson = DiskCache.getInstance(context).get(cacheKey);

        // A missing disk entry also returns false without calling onCache.
        if (strJson == null) return false;

        final ListCacheTask.CacheResult cacheResult = new ListCacheTask.CacheResult();

        try {
            JSONObject jsonObject = new JSONObject(strJson);
            cacheResult.setCode(jsonObject.getInt("code"));

            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                cacheResult.setPageSize(data.optInt("pageSize"));
                cacheResult.setTotalCount(data.optInt("totalCount"));
                cacheResult.setCurrentPageNo(data.optInt("currentPageNo"));
            }

            ListParser currentParser = parser;
            cacheResult.setData(currentParser == null ? null : currentParser.parse(jsonObject, false));
        } catch (Exception e) {
            // An unreadable copy is handed over as stale, so the network request still goes ahead.
            isValidCache = false;
        }

        cacheResult.setFromCache(isValidCache);
        callback.onCache(cacheResult);

        return isValidCache;
    }

    public void reportFailure(HttpResponse httpResponse, NetHelper.HttpResult httpResult, BaseCacheTask.ICacheCallback<ListCacheTask.CacheResult> callback) {
        // Reports first, with the numeric code turned into a string, then calls onError.
        report(String.valueOf(httpResponse.getCode()), httpResult);
        callback.onError(httpResponse);
    }

    public void report(String stateCode, NetHelper.HttpResult httpResult) {
        boolean isMainThread = context instanceof Activity;
        // The duration is measured from the startTime set in loadPage. When httpResult is present,
        // it adds the HTTP code and any error text.
        StatReporter.report(reportName, stateCode,
                httpResult != null ? Integer.valueOf(httpResult.code) : null,
                System.currentTimeMillis() - startTime,
                httpResult != null ? httpResult.error : null);
    }

    public long startTime;

    public Context getContext() { return context; }
    public String getCacheKey() { return cacheKey; }
    public boolean isSkipCache() { return skipCache; }
}
