/*
 * Lazily creates and caches one OkHttpClient whose dispatcher runs calls on a small pool of three
 * named threads. The connect timeout comes from an asset setting, while the write and read
 * timeouts are fixed at 20 seconds. Two small helpers run a call synchronously and test a response
 * for gzip encoding.
 */
package app.net3;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.config.parse.NamedThreadFactory;
import app.settings.store.AssetHelper;

public class HttpClientHolder {
    public static OkHttpClient client;
    public static Dispatcher dispatcher;

    public static boolean isGzip(Response response) {
        String _header = response.header("Content-Encoding");
        // Compares the whole header value ignoring case, so "GZIP" matches but "gzip, br" does
        // not.
        return _header != null && "gzip".equalsIgnoreCase(_header);
    }

    public static Response execute2(OkHttpClient client, Request request) throws Exception {
        return client.newCall(request).execute();
    }

    public static int getConnectTimeout() {
        // Falls back to 15 seconds when the setting is absent or below 10. For example, 5 becomes
        // 15 and 12 stays 12.
        int timeout = AssetHelper.getInt("DwrJ4s", 15);
        if (timeout < 10) {
            timeout = 15;
        }
        return timeout;
    }

    public static Dispatcher getDispatcher() {
        if (dispatcher == null) {
            // With a queue and max 3 threads, idle threads exit after 10 s; the
            // dispatcher limits below keep calls within that pool size.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory("okHttp disk"));
            executor.allowCoreThreadTimeOut(true);
            dispatcher = new Dispatcher(executor);
        }
        // The limits are set again on every call, even when the dispatcher already exists, and
        // they match the pool's three threads.
        dispatcher.setMaxRequests(3);
        dispatcher.setMaxRequestsPerHost(3);
        return dispatcher;
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            // Built once with the timeout read at that moment, so later changes to the setting do
            // not reach the cached client.
            client = new OkHttpClient.Builder()
                    .dispatcher(getDispatcher())
                    .connectTimeout(getConnectTimeout(), TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .followRedirects(true)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }
}
