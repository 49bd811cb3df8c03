/*
 * Builds the JSON body for feed/v1/getPage from the values FeedCache.fetchPage passes in;
 * HttpRequester calls it through invoke with the request object.
 */
package app.cache.template;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * feed/v1/getPage 的请求参数
 */
public final class FeedFetchParamsFunction extends Lambda implements Function1 {
    public final Boolean downOrUp;
    public final int pageSize;
    public final long batchId;

    public FeedFetchParamsFunction(Boolean downOrUp, int pageSize, long batchId) {
        super(1);
        this.downOrUp = downOrUp;
        this.pageSize = pageSize;
        this.batchId = batchId;
    }

    public final void applyParams(JSONObject it) {
        try {
            Intrinsics.checkNotNullParameter(it, "it");
            // TRUE sends 0; FALSE or null sends 1.
            it.put("downOrUp", !Intrinsics.areEqual(downOrUp, Boolean.TRUE) ? 1 : 0);
            it.put("currentPage", 0);
            it.put("pageSize", pageSize);
            // batchId is sent only when downOrUp is set; a null downOrUp sends 0.
            it.put("batchId", downOrUp == null ? 0 : batchId);
            // The requested data types are fixed to 3, although parsePage accepts both 1 and 3 in
            // the response.
            it.put("dataType", new JSONArray("[3]"));
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    @Override
    public Object invoke(Object object) {
        // An argument that is not a JSONObject fails the cast with ClassCastException.
        applyParams((JSONObject) object);
        return Unit.INSTANCE;
    }

    // 原样抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
