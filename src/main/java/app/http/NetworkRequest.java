package app.http;

import android.content.Context;

import androidx.annotation.WorkerThread;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.core.context.ProcessStartTime;
import app.net.info.NetworkUtils;
import app.device2.DeviceInfo;
import app.http.parse.ResponseParser;
import app.net.request.ApiRequest;
import app.common.util.StringDecoder;
import tls.support.DnsHostCache;
import metrics.dns.OkHttpUtil;
import net.metrics.timing.MetricsEventListener;
import net.metrics.timing.MetricsListenerFactory;
import app.config.parse.NamedThreadFactory;

public class NetworkRequest<T> {
    public static OkHttpClient baseClient;
    public static OkHttpClient fallbackClient;
    public ApiRequest apiRequest;
    public boolean canceled;
    public final Context context;
    public OkHttpClient client;
    public StatsListener requestretrier;
    public RetryCallback retryCallback;

    public boolean bRetry;
    public ResponseParser<T> parser;
    public static void registerListener(HttpMetricsListener httpMetricsListener) {
        MetricsEventListener.addListener(httpMetricsListener);
    }
    public final void onResponseReceived(Response response) {
    }
    public final void checkCanceled() throws CanceledException {
        if (this.canceled) {
            throw new CanceledException();
        }
    }
    public void enqueue(DataCallback<T> callback) {
        this.retryCallback = new RetryCallback(this.context, this.apiRequest, this.requestretrier, this.client, callback, this.bRetry);
        this.retryCallback.start();
    }

    public static boolean isErrorCode(int i) {
        return i >= 400;
    }


    public class RetryCallback implements Callback {
        public DataCallback<T> callback;
        public OkHttpClient client;
        public Call call;
        public boolean shouldRetry;
        public StatsListener requestretrier;
        public int retryCount = 0;
        public Context context;
        public ApiRequest apiRequest;


        public RetryCallback(Context context2, ApiRequest request, StatsListener requestretrier2, OkHttpClient c, DataCallback<T> cb, boolean retry) {
            this.callback = cb;
            this.client = c;
            this.shouldRetry = retry;
            this.context = context2;
            this.apiRequest = request;
            this.requestretrier = requestretrier2;
        }

        @Override
        public void onFailure(Call call2, IOException e) {
            if (!this.shouldRetry || this.retryCount >= 1 || !NetworkUtils.isNetworkAvailable(this.context) || (e instanceof CanceledException)) {
                if (this.callback != null) {
                    this.callback.onError(e);
                }
            } else {
                this.retryCount++;
                if (this.requestretrier != null) {
                    this.requestretrier.onRetry();
                }
                start();
            }
        }
        
        @Override
        public void onResponse(Call call2, Response response) throws IOException {
            NetworkRequest.this.onResponseReceived(response);
            try {
                NetworkRequest.this.parseResponse(this.callback, response);
            } catch (IOException e) {
                if (e instanceof CanceledException) {
                    onFailure(call2, e);
                } else {
                    throw e;
                }
            }
        }

        public void start() {
            try {
                NetworkRequest.this.checkCanceled();
                getApiRequest(NetworkRequest.this).preBuildBody();
                Request request = NetworkRequest.buildRequest(NetworkRequest.this, this.apiRequest);
                RequestBody b = request.body();
                if (b != null) {
                    b.contentLength();
                }
                NetworkRequest.this.checkCanceled();
                this.call = this.client.newCall(request);
                this.call.enqueue(this);
            } catch (Exception e) {
                onFailure(null, new IOException(e));
            }
        }
    }

    public static void dispatchResponse(NetworkRequest<?> request, Response response) {
        request.onResponseReceived(response);
    }

    public static void ensureNotCanceled(NetworkRequest<?> request) throws CanceledException {
        request.checkCanceled();
    }

    public static ApiRequest getApiRequest(NetworkRequest<?> request) {
        return request.apiRequest;
    }

    public static Request buildRequest(NetworkRequest<?> request, ApiRequest requestArg) throws Exception {
        return request.createRequest(requestArg);
    }

    @WorkerThread
    public Result<T> execute() {
        boolean bShouldRetry = this.bRetry;
        Response response = null;
        Result<T> parseResponse = null;
        try {
            checkCanceled();
            this.apiRequest.preBuildBody();
            Request request = createRequest(this.apiRequest);
            checkCanceled();
            response = this.client.newCall(request).execute();
            if (response != null && isErrorCode(response.code())) {
                response.close();
                return new Result(-2, response.code());
            }
            checkCanceled();
            parseResponse = parseResponse(null, response);
        } catch (Exception e) {
            if (response != null) {
                parseResponse = new Result(-1, response.code(), e);
            } else {
                parseResponse = new Result(-1, 0, e);
            }
        }
        if (parseResponse.type != -1 || bShouldRetry) {
            return parseResponse;
        }
        boolean NetShouldRetry = bShouldRetry;
        return parseResponse;
    }

    public NetworkRequest(Context ctx, ApiRequest apiRequest2, ResponseParser<T> response) {
        this(ctx, apiRequest2, response, false, null);
    }

    public NetworkRequest(Context ctx, ApiRequest apiRequest2, ResponseParser<T> response, boolean retry) {
        this(ctx, apiRequest2, response, retry, null);
    }


    public StatsListener getRequestRetrier() {
        return this.requestretrier;
    }


    public NetworkRequest(Context ctx, ApiRequest apiRequest2, ResponseParser<T> response, boolean retry, HttpClientConfigurer sslcallback) {
        this(ctx, apiRequest2, response, retry, sslcallback, "");
    }

    public NetworkRequest(Context ctx, ApiRequest apiRequest2, ResponseParser<T> response, boolean retry, HttpClientConfigurer sslcallback, String s) {
        this.context = ctx;
        this.bRetry = retry;
        this.parser = response;
        this.apiRequest = apiRequest2;
        response.setRequest(apiRequest2);
        apiRequest2.setNetworkLayer(this);
        if (StringDecoder.decode("").equals(s)) {
            if (baseClient == null) {
                TimeUnit timeUnit = TimeUnit.SECONDS;
                SynchronousQueue synchronousQueue = new SynchronousQueue();
                ThreadFactory namedFacotyr = NamedThreadFactory.newFactory(StringDecoder.decode(""), false);
                OkHttpClient.Builder tlsConfig = new OkHttpClient.Builder();
                Dispatcher dispatcher = new Dispatcher(new ThreadPoolExecutor(0, Integer.MAX_VALUE, 10, timeUnit, synchronousQueue, namedFacotyr));
                dispatcher.setMaxRequests(20);
                dispatcher.setMaxRequestsPerHost(16);
                OkHttpClient.Builder c = tlsConfig.followRedirects(true);
                c.dispatcher(dispatcher);
                OkHttpClient.Builder c2 = c.connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS);
                int idleConnections = 1;
                c2.connectionPool(new ConnectionPool(idleConnections, 1, TimeUnit.SECONDS));
                c2.hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String s, SSLSession sslSession) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                    }
                });
                c2.retryOnConnectionFailure(true);
                try {
                    baseClient = c2.build();
                } catch (AssertionError e) {
                    c2.connectionSpecs(Collections.unmodifiableList(Collections.singletonList(ConnectionSpec.CLEARTEXT)));
                    baseClient = c2.build();
                }
            }
            this.client = createBaseClient(apiRequest2, sslcallback);
            if (System.currentTimeMillis() - ProcessStartTime.getLastTime() > 20000) {
                OkHttpUtil.setTls(this.client.sslSocketFactory());
            }
        } else {
            if (fallbackClient == null) {
                TimeUnit timeUnit2 = TimeUnit.SECONDS;
                SynchronousQueue synchronousQueue2 = new SynchronousQueue();
                ThreadFactory namedFacotyr2 = NamedThreadFactory.newFactory(StringDecoder.decode(""), false);
                OkHttpClient.Builder fallback = new OkHttpClient.Builder();
                Dispatcher dispatcher2 = new Dispatcher(new ThreadPoolExecutor(0, Integer.MAX_VALUE, 10, timeUnit2, synchronousQueue2, namedFacotyr2));
                dispatcher2.setMaxRequests(20);
                dispatcher2.setMaxRequestsPerHost(16);
                OkHttpClient.Builder c3 = fallback.followRedirects(true);
                c3.dispatcher(dispatcher2);
                OkHttpClient.Builder c4 = c3.connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS);
                int idleConnections2 = 1;
                c4.connectionPool(new ConnectionPool(idleConnections2, 1, TimeUnit.SECONDS));
                c4.hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String s, SSLSession sslSession) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                    }
                });
                c4.retryOnConnectionFailure(true);
                try {
                    fallbackClient = c4.build();
                } catch (AssertionError e2) {
                    c4.connectionSpecs(Collections.unmodifiableList(Collections.singletonList(ConnectionSpec.CLEARTEXT)));
                    fallbackClient = c4.build();
                }
            }
            this.client = createFallbackClient(apiRequest2, sslcallback);
            if (System.currentTimeMillis() - ProcessStartTime.getLastTime() > 20000) {
                OkHttpUtil.setTls(this.client.sslSocketFactory());
            }
        }
    }

    public Result<T> parseResponse(DataCallback<T> callback, Response response) throws IOException {
        checkCanceled();
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            responseBody.contentLength();
        }
        checkCanceled();
        int code = response.code();
        if (isErrorCode(code)) {
            response.close();
            Result<T> errorResult = new Result<T>(-2, code);
            if (callback != null) {
                callback.onError(new ResponseFormatException(StringDecoder.decode("") + code));
            }
            return errorResult;
        }
        checkCanceled();
        Result<T> parse = this.parser.parser(response);
        if (parse != null) {
            parse.httpCode = code;
        }
        if (callback != null) {
            callback.onSuccess(parse);
        }
        return parse;
    }

    public Context getContext() {
        return this.context;
    }
    public final Request createRequest(ApiRequest request) throws Exception {
        HttpUrl host = request.getRequestUrl();
        String str = DeviceInfo.getUserAgent(getContext());
        String ua = request.insertUA();
        String headerName = StringDecoder.decode("");
        if (ua != null) {
            str = str + StringDecoder.decode("") + ua;
        }
        Request.Builder builder = (new Request.Builder()).url(host).cacheControl(CacheControl.FORCE_NETWORK).removeHeader(headerName).addHeader(headerName, str);
        request.configRequestBuilder(builder);
        request.clearInvokeFlag();
        request.configRequest(this.context, builder);
        request.checkInvokeFlag();
        return builder.build();
    }

    public static OkHttpClient createBaseClient(final ApiRequest apiRequest2, HttpClientConfigurer sslcallback) {
        OkHttpClient.Builder clientbuilder = baseClient.newBuilder().addInterceptor(apiRequest2).eventListenerFactory(new MetricsListenerFactory(true));
        if (System.currentTimeMillis() - ProcessStartTime.getLastTime() > 20000) {
            clientbuilder.dns(new FallbackDns());
        }
        if (sslcallback != null) {
            sslcallback.configure(clientbuilder);
        }
        return clientbuilder.build();
    }


    // Resolves through the system DNS, falling back to previously stored addresses when that fails.
    public static class FallbackDns implements Dns {
        public FallbackDns() {
        }

        @Override 
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            try {
                return DnsHostCache.store(hostname, hostname, Dns.SYSTEM.lookup(hostname));
            } catch (UnknownHostException e) {
                List<InetAddress> addresses = DnsHostCache.load(hostname);
                if (addresses == null || addresses.isEmpty()) {
                    throw e;
                }
                return addresses;
            }
        }
    }

    public static OkHttpClient createFallbackClient(final ApiRequest apiRequest2, HttpClientConfigurer sslcallback) {
        OkHttpClient.Builder clientbuilder = fallbackClient.newBuilder().addInterceptor(apiRequest2).eventListenerFactory(new MetricsListenerFactory(true));
        if (System.currentTimeMillis() - ProcessStartTime.getLastTime() > 20000) {
            clientbuilder.dns(new FallbackDns());
        }
        if (sslcallback != null) {
            sslcallback.configure(clientbuilder);
        }
        return clientbuilder.build();
    }
}
