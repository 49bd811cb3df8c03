package app.request;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * An api answer taken apart: the server's code, message and data object (the "code"/"message"/
 * "data" fields the tree's servers answer with), or the failure.
 */
public abstract class SimpleApiRequest implements ResultCallback<ApiResponse>, ErrorListener {
    public final Context context;

    public SimpleApiRequest(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract void onError(Exception x);

    public abstract void onData(int err, String message, JSONObject data, Bundle extras);

    @Override
    public void onError(ApiException e) {
        onError((Exception) e);
    }

    @Override
    public void onResult(ApiResponse result, Bundle resultData) {
        JSONObject json = result == null ? null : result.data;
        if (json == null) {
            onError(new ApiException("empty answer"));
            return;
        }
        onData(json.optInt("code", -1), json.optString("message"), json.optJSONObject("data"), resultData);
    }
}
