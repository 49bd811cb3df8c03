package app.net.request;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

import app.http.NetworkRequest;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One request to a server: the subclass names the server URL, the module (path) and the query
 * parameters and may add headers or a body. It also sits in the client's interceptor chain.
 */
public abstract class ApiRequest implements Interceptor {
    public NetworkRequest<?> networkLayer;
    /** Set by {@link #configRequest(Request.Builder)}; a subclass that overrides it must call super. */
    public boolean invoked;

    public abstract String getServerUrl();

    public abstract String getModuleName();

    public abstract Map<String, String> getParameters();

    /** Prepares the body before the request is built; nothing by default. */
    public void preBuildBody() {
    }

    /** Server URL, then the module as a path, then the parameters as the query. */
    public HttpUrl getRequestUrl() {
        HttpUrl.Builder builder = HttpUrl.get(getServerUrl()).newBuilder();
        String module = getModuleName();
        if (module != null && !module.isEmpty()) {
            builder.addPathSegments(module);
        }
        Map<String, String> parameters = getParameters();
        if (parameters != null) {
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    /** Text appended to the user agent; none by default. */
    public String insertUA() {
        return null;
    }

    /** Sets the method and body; a GET by default. */
    public void configRequestBuilder(Request.Builder builder) {
        builder.get();
    }

    public void configRequest(Request.Builder builder) {
        invoked = true;
    }

    public final void configRequest(Context context, Request.Builder builder) {
        configRequest(builder);
    }

    public final void clearInvokeFlag() {
        invoked = false;
    }

    public final void checkInvokeFlag() {
        if (!invoked) {
            throw new IllegalStateException(getClass().getName() + " did not call super.configRequest");
        }
    }

    public void setNetworkLayer(NetworkRequest<?> networkLayer) {
        this.networkLayer = networkLayer;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
