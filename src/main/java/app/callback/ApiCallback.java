/*
 * Adapts a form-style API request so its result goes straight to a result callback. It supplies no
 * form parameters of its own, forwards each result to the callback held by the base request when
 * there is one, and records the time of the first getStartTime call.
 */
package app.callback;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import app.request.ApiResponse;
import app.request.ErrorListener;
import app.request.ResultCallback;

/**
 * the callback of api result
 *
 */
public abstract class ApiCallback extends FormApiRequest<ApiResponse> implements
        ResultCallback<ApiResponse> {

    /*
     * the timestamp of the first call to getStartTime
     */
    public long startTime = -1;

    public ApiCallback(Context context, int httpMethod, String url,
                       ResultCallback<ApiResponse> callback,
                       ErrorListener errorListener) {
        super(context, httpMethod, url, callback, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        // Returns null, so this class supplies no form parameters.
        return null;
    }

    @Override
    public void onResult(ApiResponse result, Bundle resultData) {
        // With no callback given, the result is dropped silently.
        if (resultCallback != null) {
            resultCallback.onResult(result, resultData);
        }
    }

    public long getStartTime() {
        // The value -1 marks the time as unset. Only the first call stores the clock. For example,
        // a first call at 1000 ms stores 1000, and a later call at 5000 ms still returns 1000.
        if (startTime < 0) {
            startTime = System.currentTimeMillis();
        }
        return startTime;
    }

}
