package sdk.core.network.response.callback;

import org.json.JSONObject;

/**
 * Callback for a JSON network response.
 */
public interface JsonCallback {
    void onResponse(JSONObject response);

    /**
     * Implementations may throw any Throwable.
     */
    void onResponseWithFlag(JSONObject response,boolean isSuccess) throws Throwable;

    void onFinished(boolean success) throws Throwable;
}
