package app.callback;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

import okhttp3.Headers;

import app.request.ErrorListener;
import app.request.ResultCallback;

/**
 * An api request as {@link app.net.NetworkManager#send} sends it: the url, the form parameters as
 * body (url-encoded in the request charset), the result callback and the error listener, and the id
 * the manager gives it while it runs.
 */
public abstract class FormApiRequest<T> {

    public final Context context;
    public final int httpMethod;
    public final String url;
    public final ResultCallback<T> resultCallback;
    public final ErrorListener errorListener;
    public int requestId = -1;

    public FormApiRequest(Context context, int httpMethod, String url,
                    ResultCallback<T> callback, ErrorListener errorListener) {
        this.context = context;
        this.httpMethod = httpMethod;
        this.url = url;
        this.resultCallback = callback;
        this.errorListener = errorListener;
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }

    public ResultCallback<T> getCallback() {
        return resultCallback;
    }

    public ErrorListener getRetryPolicy() {
        return errorListener;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    /** The form parameters of the body; null for none. */
    public abstract Map<String, String> getParams();

    /** Whether the body is JSON bytes (sent as they are) rather than text. */
    public boolean isJson() {
        return false;
    }

    public String getCharset() {
        return "UTF-8";
    }

    /** Extra request headers; none unless a request adds them. */
    public Headers toOkHeaders() {
        return null;
    }

    /** The parameters as {@code key=value&...}, each part url-encoded; empty for none. */
    public byte[] getBody() throws Exception {
        Map<String, String> params = getParams();
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(Uri.encode(e.getKey())).append('=').append(Uri.encode(e.getValue()));
            }
        }
        return sb.toString().getBytes(getCharset());
    }
}
