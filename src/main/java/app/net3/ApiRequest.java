/*
 * Sends a JSON request on a background thread and delivers one parsed result or error code to a
 * callback on the main thread. query assigns an id, registers the callback under it in callbacks,
 * and runs doRequest on the Bolts background executor. doRequest builds the body from the optional
 * base info and the caller's filler, Base64-encodes it into the URL, and puts the Signer's output
 * in a Cookie header. It then sends the request through NetHelper and unwraps the {code, logId,
 * data} envelope for the parser. The callbacks map also acts as the cancellation flag: once an id
 * is gone, doRequest stops at its next check, and succeed and fail remove the entry so each
 * callback is answered at most once.
 */
package app.net3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bolts.Task;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

import app.context.core.AppContextHolder;
import app.net.info.NetworkUtils;
import app.crypto.codec.Base64Codec;

public class ApiRequest {
    public static Context context = AppContextHolder.getContext();
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Counts up from 0, so the first request gets id 1.
     */
    public static AtomicLong requestId = new AtomicLong(0L);

    /**
     * Pending requests by id. An entry stays only until succeed or fail removes it, and removing
     * it by any other means cancels that request.
     */
    public static final ConcurrentMap<Long, Callback2<?>> callbacks =
            new ConcurrentHashMap<>(4);
    /**
     * Both hooks are volatile so background threads see a value set from another thread, and each
     * use reads the field once into a local.
     */
    public static volatile BaseInfoProvider baseInfoProvider = null;
    public static volatile Signer signer = null;

    /**
     * 请求回调接口
     */
    public interface Callback2<T> {

        /**
         * 请求成功,在main线程回调
         */
        void onSuccess(@NonNull T t);

        /**
         * 请求失败,在main线程回调
         */
        void onFail(int code, @Nullable String msg);
    }

    /**
     * 填充JSON参数
     */
    public interface ParamsFiller {

        /**
         * Runs after base info is written, so a filler that writes the key base_info replaces it.
         */
        void fill(JSONObject jsonObject) throws JSONException;
    }

    /**
     * 解析业务接口抽象
     */
    public interface ResponseParser<T> {

        /**
         * Receives the envelope's data value, which may be an object, an array or a plain value.
         * Returning null turns into failure code -994.
         */
        T parse(Object o) throws JSONException;
    }

    /**
     * 对http请求签名抽象，将返回值放到header的Cookie中传给服务端
     */
    public interface Signer {
        /**
         * Receives "tuctucaremac=" plus the Base64 body. A null or empty result sends no Cookie
         * header.
         */
        String sign(@NonNull String data);
    }

    /**
     * 基础信息提供者，在每次请求时被调用
     */
    public interface BaseInfoProvider {

        /**
         * 提供基础信息
         */
        void provide(JSONObject jsonObject) throws JSONException;
    }

    /**
     * 在子线程发起调用
     */
    public static <T> long query(final String url,
                                 final ParamsFiller filler,
                                 final ResponseParser<T> parser,
                                 final Callback2<T> callback) {
        // The callback is stored before the task starts, so the first check in doRequest finds it.
        long id = requestId.incrementAndGet();
        callbacks.put(id, callback);
        Task.call(() -> {
            doRequest(url, filler, parser, id);
            return null;
        }, Task.BACKGROUND_EXECUTOR).continueWith(task -> {
            // Any exception that escapes doRequest, such as one from the parser or NetHelper other
            // than IllegalArgumentException, becomes -991. If a result was already delivered, fail
            // finds no callback and does nothing.
            Exception e = task.getError();
            if (null != e) {
                fail(-991, e.getMessage(), id);
            }
            return null;
        });
        // Removing this id from callbacks before a result arrives makes doRequest return at its
        // next check, and the callback is then never called.
        return id;
    }

    /**
     * 设置签名器
     */
    public static void setSigner(Signer signer) {
        ApiRequest.signer = signer;
    }

    @SuppressWarnings("unchecked")
    public static <T> void fail(final int error, final String msg, final long id) {
        // remove rather than get, so only the first of succeed or fail for an id reaches the
        // callback, and later calls return here.
        final Callback2<T> callback = (Callback2<T>) callbacks.remove(id);
        if (null == callback) {
            return;
        }
        try {
            mainHandler.post(() -> {
                callback.onFail(error, msg);
            });
        } catch (Exception ignored) {
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> void succeed(final T result, final long id) {
        final Callback2<T> callback = (Callback2<T>) callbacks.remove(id);
        if (null == callback) {
            return;
        }
        try {
            mainHandler.post(() -> {
                callback.onSuccess(result);
            });
        } catch (Exception ignored) {
        }
    }

    public static void setBaseInfoProvider(BaseInfoProvider baseInfoProvider) {
        ApiRequest.baseInfoProvider = baseInfoProvider;
    }

    /**
     * A fresh object from the provider is nested under base_info. Without a provider the key is
     * absent.
     */
    public static void fillBaseInfo(JSONObject p) throws JSONException {
        BaseInfoProvider baseInfoProvider = ApiRequest.baseInfoProvider;
        if (null != baseInfoProvider) {
            JSONObject json = new JSONObject();
            baseInfoProvider.provide(json);
            p.put("base_info", json);
        }
    }

    public static <T> void doRequest(final String url,
                                     final ParamsFiller filler,
                                     final ResponseParser<T> parser,
                                     final long id) {

        if (null == callbacks.get(id)) {
            // 已被取消执行了
            return;
        }

        // With no network the request fails with -992 before any body is built.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            fail(-992, "network not connect", id);
            return;
        }

        JSONObject object = new JSONObject();
        try {
            fillBaseInfo(object);
            filler.fill(object);
        } catch (Exception e) {
            // Any exception from the provider or the filler gives -999.
            fail(-999, e.getMessage(), id);
            return;
        }
        // The same Base64 string feeds both the signature and the URL query, so the two always
        // describe the same body.
        String macC = Base64Codec.encode(object.toString().getBytes());
        ArrayMap<String, String> headers = new ArrayMap<>();
        final String sign = sign("tuctucaremac=" + macC);
        if (!TextUtils.isEmpty(sign)) {
            headers.put("Cookie", sign);
        }

        // 比对目前的requestId，有可能在sign()中被取消了
        if (null == callbacks.get(id)) {
            return;
        }

        NetHelper.HttpResult response = null;
        try {
            JSONObject request = object;
            String url2 = url + "?" + "tuctucaremac=" + macC;
            System.currentTimeMillis();
            // Only IllegalArgumentException is caught here. Other exceptions reach the
            // continuation in query as -991.
            response = NetHelper.getInstance().executeWithHeaders(url2, request.toString().getBytes(), 1, headers);

        } catch (IllegalArgumentException e) {
            fail(-998, "exception on requestSync: " + e.getMessage(), id);
            return;
        }

        // 比对目前的requestId，有可能在等待http result时被取消了
        if (null == callbacks.get(id)) {
            return;
        }

        // Failure codes: -996 null response, -993 non-200 status with the status as the message,
        // -995 decoding or JSON error, -997 empty body, -994 parser returned null.
        if (null != response) {
            final int sc = response.code;
            if (HttpURLConnection.HTTP_OK == sc) {
                String responseText;
                try {
                    responseText =
                            null == response.data ? null : new String(response.data, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    fail(-995, "exception on convert response stream to" +
                            " utf-8 string, " + e.getMessage(), id);
                    return;
                }

                if (TextUtils.isEmpty(responseText)) {
                    fail(-997, "response is empty", id);
                    return;
                }

                try {
                    JSONObject resp = new JSONObject(responseText);
                    // code and logId are required, and getInt or getLong throw into -995 if either
                    // is missing. Only code 1 is success, and any other code goes to the caller
                    // unchanged with the message field.
                    int mCode = resp.getInt("code");
                    Long logId = resp.getLong("logId");
                    if (1 != mCode) {
                        fail(mCode, resp.optString("message"), id);
                    } else {
                        // data is required. When it is an object, logId is added to it as
                        // session_id before the parser sees it.
                        Object json = resp.get("data");
                        if(json instanceof JSONObject){
                            ((JSONObject)json).put("session_id",logId);
                        }
                        T result = parser.parse(json);
                        if (null == result) {
                            fail(-994, "return parse result is null", id);
                        } else {
                            succeed(result, id);
                        }
                    }
                } catch (JSONException e) {
                    fail(-995, "exception on parse response json: " + e.getMessage(), id);
                }
            } else {
                fail(-993, String.valueOf(sc), id);
            }
        } else {
            fail(-996, "exception on requestSync get null", id);
        }
    }

    @Nullable
    public static String sign(@NonNull String any) {
        Signer signer = ApiRequest.signer;
        return null == signer ? null : signer.sign(any);
    }
}
