package app.http.request;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.account.sdk.AccountSdk;
import app.common.util.StringDecoder;
import net.jalvovia.client.callback.Builder;
import net.jalvovia.client.callback.HttpCall;
import net.jalvovia.client.callback.HttpCallListener;
import net.jalvovia.client.callback.Parser;
import net.jalvovia.client.callback.Transformer;
import app.net.info.NetworkUtils;

public class OkHttpRequest extends ApiCall<RequestBody> {

    public Context context;

    static {
        StringDecoder.decode("");
    }

    public OkHttpRequest(Context context) {
        this.context = context.getApplicationContext();
        client = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .dns(new SystemDns())
                .addInterceptor(new okhttp3.Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        if (builder == null || builder.transformers == null) {
                            return chain.proceed(request);
                        }
                        Response response = null;
                        SocketTimeoutException timeout;
                        try {
                            try {
                                for (Transformer transformer : builder.transformers) {
                                    Request transformed = (Request) transformer.reverse(request);
                                    if (transformed != null) {
                                        request = transformed;
                                    }
                                }
                                response = chain.proceed(request);
                                for (Transformer transformer : builder.transformers) {
                                    transformer.transform(response);
                                }
                                builder.transformers.clear();
                                return response;
                            } catch (SocketTimeoutException e) {
                                timeout = e;
                            }
                        } catch (Exception e) {
                            if (response != null) {
                                response.close();
                            }
                            return chain.proceed(request);
                        }

                        // after a socket timeout, retry once per request cycle
                        for (; retryCount.getAndAdd(1) < 1; ) {
                            try {
                                response = chain.proceed(request);
                                for (Transformer transformer : builder.transformers) {
                                    transformer.transform(response);
                                }
                                builder.transformers.clear();
                                return response;
                            } catch (SocketTimeoutException e) {
                                timeout = e;
                            } catch (Exception e) {
                                if (response != null) {
                                    response.close();
                                }
                                return chain.proceed(request);
                            }
                        }
                        throw timeout;
                    }
                })
                .build();
    }

    public static volatile HashMap<String, WeakReference<Call>> callCache;

    public static void initCache() {
        if (callCache == null) {
            synchronized (OkHttpRequest.class) {
                if (callCache == null) {
                    callCache = new HashMap<>();
                }
            }
        }
    }


    public final Charset charset = Charset.forName(StringDecoder.decode(""));

    public static Charset getCharset(OkHttpRequest request) {
        return request.charset;
    }

    public Handler handler;
    public AbstractBuilder<RequestBody> builder;
    public OkHttpClient client;
    public AtomicInteger retryCount = new AtomicInteger(0);

    @Override
    public void execute() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            if (AccountSdk.getBundleCallback() != null) {
                Bundle bundle = new Bundle();
                String requestUrl = builder.url;
                bundle.putString(StringDecoder.decode(""), requestUrl);
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                AccountSdk.getBundleCallback().onResult(67244149, bundle);
            }
            if (builder.transformers != null) {
                for (Transformer transformer : builder.transformers) {
                    try {
                        transformer.transform(null);
                    } catch (Exception e) {
                        //ignore
                    }
                }
                builder.transformers.clear();
            }
            if (builder.listener != null) {
                builder.listener.onError(-4114, StringDecoder.decode(""));
                builder.listener.onFinish();
            }
            return;
        }
        Request.Builder builder = new Request.Builder()
                .url(this.builder.url);
        // method codes: 34 is GET, 17 is POST
        switch (this.builder.method) {
            case 34:
                builder.get();
                break;
            case 17:
                builder.post(this.builder.requestBody);
                break;
        }
        if (this.builder.listener != null) {
            this.builder.listener.onStart();
        }
        this.retryCount.set(0);
        Call call = this.client.newCall(builder.build());
        call.enqueue(new Callback() {
            String responseString = null;

            @Override
            public void onFailure(Call call, final IOException e) {
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    if (OkHttpRequest.this.builder.listener != null) {
                        OkHttpRequest.this.builder.listener.onError(-4113, e.getMessage());
                        OkHttpRequest.this.builder.listener.onFinish();
                    }
                } else {
                    if (OkHttpRequest.this.handler == null) {
                        OkHttpRequest.this.handler = new Handler(Looper.getMainLooper());
                    }
                    OkHttpRequest.this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (OkHttpRequest.this.builder.listener != null) {
                                OkHttpRequest.this.builder.listener.onError(-4113, e.getMessage());
                                OkHttpRequest.this.builder.listener.onFinish();
                            }
                        }
                    });
                }
                if (AccountSdk.getBundleCallback() != null) {
                    Bundle bundle = new Bundle();
                    String requestUrl = OkHttpRequest.this.builder.url;
                    bundle.putString(StringDecoder.decode(""), requestUrl);
                    String errorMsg = e.getMessage();
                    bundle.putString(StringDecoder.decode(""), errorMsg);
                    AccountSdk.getBundleCallback().onResult(67244149, bundle);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                OkHttpRequest.this.retryCount.set(0);
                ResponseBody body = response.body();
                MediaType mediaType = body.contentType();
                Charset charset = getCharset(OkHttpRequest.this);
                if (mediaType != null) {
                    try {
                        charset = mediaType.charset(getCharset(OkHttpRequest.this));
                    } catch (Exception ignore) {

                    }
                }
                try {
                    responseString = new String(body.bytes(), charset.name());
                } catch (final Exception e) {
                    if (OkHttpRequest.this.handler == null) {
                        OkHttpRequest.this.handler = new Handler(Looper.getMainLooper());
                    }
                    OkHttpRequest.this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (OkHttpRequest.this.builder.listener != null) {
                                OkHttpRequest.this.builder.listener.onError(-4113, e.getMessage());
                                OkHttpRequest.this.builder.listener.onFinish();
                            }
                        }
                    });
                    return;
                }
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    if (OkHttpRequest.this.builder.listener != null) {
                        try {
                            if (OkHttpRequest.this.builder.parser == null) {
                                OkHttpRequest.this.builder.listener.onSuccess(responseString);
                            } else {
                                OkHttpRequest.this.builder.listener.onSuccess(OkHttpRequest.this.builder.parser.parse(false, responseString));
                            }
                        } catch (ApiException x) {
                            OkHttpRequest.this.builder.listener.onError(x.getCode(), x.getMessage());
                        }
                        OkHttpRequest.this.builder.listener.onFinish();
                    }
                } else {
                    if (OkHttpRequest.this.handler == null) {
                        OkHttpRequest.this.handler = new Handler(Looper.getMainLooper());
                    }
                    OkHttpRequest.this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (OkHttpRequest.this.builder.listener != null) {
                                try {
                                    if (OkHttpRequest.this.builder.parser == null) {
                                        OkHttpRequest.this.builder.listener.onSuccess(responseString);
                                    } else {
                                        OkHttpRequest.this.builder.listener.onSuccess(OkHttpRequest.this.builder.parser.parse(false, responseString));
                                    }
                                } catch (ApiException x) {
                                    OkHttpRequest.this.builder.listener.onError(x.getCode(), x.getMessage());
                                }
                                OkHttpRequest.this.builder.listener.onFinish();
                            }
                        }
                    });
                }
                if (AccountSdk.getBundleCallback() != null) {
                    Bundle bundle = new Bundle();
                    String requestUrl = OkHttpRequest.this.builder.url;
                    bundle.putString(StringDecoder.decode(""), requestUrl);
                    bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    AccountSdk.getBundleCallback().onResult(67244149, bundle);
                }
            }
        });
        initCache();
        Uri uri = Uri.parse(this.builder.url);
        if (uri.getPath() != null)
            OkHttpRequest.callCache.put(uri.getPath(), new WeakReference<>(call));
    }

    @Override
    public Builder<RequestBody> builder() {
        this.builder = new RequestBuilder2(this);
        return this.builder;
    }

    public static class RequestBuilder2 extends AbstractBuilder {

        public RequestBuilder2(HttpCall call) {
            super(call);
        }

        @Override
        public HttpCall build() {
            return call;
        }

        @Override
        public Builder request(Object body) {
            setBody((RequestBody) body);
            return this;
        }

        public RequestBuilder2 setUrl(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder2 setMethod(int method) {
            this.method = method;
            return this;
        }

        @Override
        public Builder method(int method) {
            setMethod(method);
            return this;
        }

        public RequestBuilder2 setListener(HttpCallListener listener) {
            this.listener = listener;
            return this;
        }

        public RequestBuilder2 setBody(RequestBody body) {
            this.requestBody = body;
            return this;
        }

        @Override
        public Builder url(String url) {
            setUrl(url);
            return this;
        }

        @Override
        public Builder parser(Parser parser) {
            this.parser = parser;
            return this;
        }

        @Override
        public Builder listener(HttpCallListener listener) {
            setListener(listener);
            return this;
        }

        @Override
        public Builder transformer(Transformer transformer) {
            if (transformer == null) {
                return this;
            }
            if (transformers == null) {
                transformers = new ArrayList<>();
            }
            transformers.add(transformer);
            return this;
        }

    }
}
