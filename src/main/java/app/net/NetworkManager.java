/*
 * Sends API requests as POSTs through one shared OkHttp client and delivers their outcomes on the
 * main thread. getHttpClient builds the client once, with 30-second timeouts and the platform's
 * default certificate trust, and creates the main-thread Handler in the same locked step. send
 * builds the body and headers from an ApiCallback and enqueues the call. It then tracks the call
 * in calls under an id from requestIdCounter. Each completion path reports to the callback or the
 * error listener and then calls cancel, which drops the tracked entry. reset clears the tracked
 * calls and makes sure the client exists.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import app.cache3.CipherManager;
import app.callback.ApiCallback;
import app.common.util.StringDecoder;
import app.request.ApiException;
import app.request.ApiResponse;
import app.request.ErrorListener;
import app.request.ResultCallback;

public class NetworkManager {

    /*
     * 请求id生成器，起始值为-2147483647
     */
    public static AtomicInteger requestIdCounter = new AtomicInteger(-2147483647);

    /*
     * 获取handler
     */
    public static Handler getMainHandler() {
        // Null until getHttpClient first builds the client; send calls getClient first so it
        // always has a handler to post to.
        return mainHandler;
    }

    public static Handler mainHandler = null;

    /*
     * 该类负责处理OKHttpClient的构造，全局就一个HttpClient
     */
    public static volatile OkHttpClient okHttpClient = null;

    /*
     * 字节请求体使用的类型
     */
    public static MediaType byteMediaType = MediaType.parse(StringDecoder.decode
            ("ABpJOQQCC008Ag9FSzQaWkpaPQwTGVwhUBQeX3hV"));

    /*
     * 字符串请求体使用的类型
     */
    public static final MediaType stringMediaType = MediaType.parse(StringDecoder.decode
            ("ABpJOQQCC008Ag9FUyYCD1EZNgUAGEowGVwfTTNAWQ=="));

    /*
     * OKHttpClient实现
     */
    public static OkHttpClient getClient() {
        // Delegates to getHttpClient, so calling this builds the shared client and the main
        // handler if either is missing.
        OkHttpClient client = getHttpClient();
        return client;
    }

    /*
     * 储备所有呼出的请求,key是请求对象id,value是对应的Call对象
     */
    public static SparseArray<Call> calls = new SparseArray<Call>();

    public static Call getCall(int requestId) {
        // Returns null for an id that was never stored or has already been removed.
        return calls.get(requestId);
    }

    /*
     * 将事件添加到请求Calls队列
     * 将值放入SparseArray映射里
     */
    public static void putCall(int requestId, Call call) {
        // Replaces any call already stored under the same id.
        calls.put(requestId, call);
    }

    /*
     * 根据id从calls中删除对应值
     */
    public static void removeCall(int requestId) {
        // Removing an absent id does nothing.
        calls.remove(requestId);
    }

    /*
     * 取消请求
     */
    public static boolean cancel(int requestId) {
        // Returns false before the client exists, when nothing is tracked, or for the -1 id. A
        // tracked call is removed even if it was already canceled.
        if (null == okHttpClient || calls.size() <= 0 || requestId == -1) {
            return false;
        }
        Call c = getCall(requestId);
        if (null == c) {
            return false;
        }
        if (!c.isCanceled()) {
            c.cancel();
        }
        // Removal happens for any id that is found, so send's completion paths use cancel as
        // cleanup even after the call has finished.
        removeCall(requestId);
        return true;
    }

    /*
     * 初始化OKHttp
     */
    public static OkHttpClient getHttpClient() {
        // Double-checked locking. The unlocked check skips the monitor once the volatile field is
        // set, and the second check inside stops two threads from each building a client.
        if (null == okHttpClient) {
            synchronized (NetworkManager.class) {
                if (null == okHttpClient) {
                    // 获取okHttpBuilder
                    OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
                    // 设置连接超时时间
                    okHttpBuilder.connectTimeout(30000, TimeUnit.MILLISECONDS);
                    // 设置写超时时间
                    okHttpBuilder.writeTimeout(30000, TimeUnit.MILLISECONDS);
                    // 配置SSL
                    configureSsl(okHttpBuilder);
                    // 设置读超时时间
                    okHttpBuilder.readTimeout(30000, TimeUnit.MILLISECONDS);
                    // The handler is created before the volatile client is published, so any
                    // thread that sees a non-null client also sees the handler.
                    mainHandler = new Handler(Looper.getMainLooper());
                    okHttpClient = okHttpBuilder.build();
                }
            }
        }
        return okHttpClient;
    }

    /*
     * 使用系统默认的证书校验为OKHttpBuild配置SSL
     */
    public static void configureSsl(OkHttpClient.Builder okHttpBuilder) {
        X509TrustManager tm = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
            // Takes the first X509 manager, because OkHttp needs it alongside the socket factory.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    tm = (X509TrustManager) manager;
                    break;
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        // If the lookup failed, the builder keeps OkHttp's own SSL setup.
        if (tm == null) {
            return;
        }

        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance(StringDecoder.decode("Mjl1"));
            if (sslContext != null) {
                // A null key manager array means no client certificate is offered; the trust
                // manager found above checks the server.
                sslContext.init(null, new TrustManager[]{tm},
                        new SecureRandom());
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        // If the context could not be set up, the builder is left unchanged.
        if (sslContext != null) {
            okHttpBuilder.sslSocketFactory(sslContext.getSocketFactory(), tm);
        }
    }

    /**
     * Api request to the server
     */
    public static int send(final ApiCallback request) {
        // 获取OKHttpClient实例
        getClient();
        // These values are captured as finals so the asynchronous callbacks below can use them.
        final ResultCallback<ApiResponse> callback = request.getCallback();
        final ErrorListener errorListener = request.getRetryPolicy();
        final String url = request.getUrl();
        RequestBody body;
        try {
            byte[] b = request.getBody();
            // JSON requests send the raw bytes under byteMediaType. Other requests turn the bytes
            // into text with the request charset and send it under stringMediaType.
            if (request.isJson()) {
                body = RequestBody.create(byteMediaType, b);
            } else {
                String content = new String(b, request.getCharset());
                body = RequestBody.create(stringMediaType, content);
            }
        } catch (final Exception e) {
            e.printStackTrace();
            // A body failure is reported later on the main thread. send returns -1, the id that
            // cancel rejects, and tracks nothing.
            getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (null != errorListener) {
                        errorListener.onError(new ApiException(e));
                    }
                    NetworkManager.cancel(request.getRequestId());
                }
            });
            return -1;
        }
        //HTTP请求配置
        Request.Builder builder = new Request.Builder();
        //设置请求头
        Headers headers = request.toOkHeaders();
        if (null != headers) {
            builder.headers(headers);
        }
        try {
            // An unparsable URL makes send return -1 without notifying any listener.
            builder.url(url);
        } catch (Exception e) {
            return -1;
        }
        // Every request built here is sent as a POST.
        builder.post(body);
        Request okRequest = builder.build();
        // okHttpClient is non-null here because getClient ran at the top of send.
        final Call call = okHttpClient.newCall(okRequest);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // OkHttp calls this on its own thread; posting moves the listener work to the main
                // thread.
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != errorListener) {
                            errorListener.onError(new ApiException(e));
                        }
                        NetworkManager.cancel(request.getRequestId());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body is read on OkHttp's thread before posting; only the text and the
                    // success flag cross to the main thread.
                    final String responseText = response.body().string();
                    final boolean successful = response.isSuccessful();
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // A non-2xx status or an empty body counts as failure. For example, a
                            // 500 with any text fails, and so does a 200 with an empty body.
                            if (!successful || TextUtils.isEmpty(responseText)) {
                                if (null != errorListener) {
                                    errorListener.onError(new ApiException
                                            (StringDecoder.decode("LwUZNgIPHlw7GUEDV3UfBBlJOgMSDw==")));
                                }
                                NetworkManager.cancel(request.getRequestId());
                                return;
                            }
                            try {
                                String character = request.getCharset();
                                String content = null;
                                // When a particular response header, whose name comes from
                                // StringDecoder, is present and non-empty, its value picks a
                                // cipher from CipherManager. That cipher decrypts the body bytes,
                                // taken in the request charset. Otherwise the text is parsed as it
                                // is.
                                if (response.headers() != null && !TextUtils.isEmpty(response.headers().get
                                        (StringDecoder.decode("IgVXIQgPHhQQAwIFXTwDBg=="))))
                                    content = new String(CipherManager.getCipher(response.headers()
                                            .get(StringDecoder.decode("IgVXIQgPHhQQAwIFXTwDBg=="))).decrypt
                                            (responseText.getBytes(character)), character);
                                else
                                    content = responseText;
                                // Text that is not a JSON object, or a decryption error, lands in
                                // the catch below and goes to the error listener.
                                JSONObject json = new JSONObject(content);
                                ApiResponse result = new ApiResponse();
                                result.data = json;
                                if (callback != null) {
                                    // On success, resultData is passed as null.
                                    callback.onResult(result, null);
                                }
                                // The call has already finished, so cancel here only removes it
                                // from calls.
                                NetworkManager.cancel(request.getRequestId());
                            } catch (Throwable e) {
                                e.printStackTrace();
                                if (null != errorListener) {
                                    errorListener.onError(new ApiException(e));
                                }
                                NetworkManager.cancel(request.getRequestId());
                            }
                        }
                    });
                } catch (Throwable e) {
                    // Reached when reading the body throws. This path notifies the listener on
                    // OkHttp's thread rather than the main thread.
                    e.printStackTrace();
                    if (null != errorListener) {
                        errorListener.onError(new ApiException(e));
                    }
                    NetworkManager.cancel(request.getRequestId());
                }
            }
        });
        //生成请求id
        final int requestId = requestIdCounter.getAndIncrement();
        // Ids count up from -2147483647; for example, the first send gets -2147483647 and the
        // second -2147483646.
        putCall(requestId, call);
        // Stored on the request so the completion paths can cancel by it.
        request.setRequestId(requestId);
        return requestId;
    }

    /**
     * 清空请求记录，并确保客户端已初始化
     */
    public static void reset() {
        // Clearing drops only the tracking; in-flight calls keep running and still deliver their
        // results.
        if (null != calls) {
            calls.clear();
        }
        // Builds nothing when a client exists; it only makes sure one is there.
        getHttpClient();
    }
}
