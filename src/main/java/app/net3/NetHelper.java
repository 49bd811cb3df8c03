/*
 * Sends HTTP requests through a shared OkHttp client, either on the caller's thread or on an
 * eight-thread pool that hands each result to a callback registered under the request url. Each
 * RequestTask picks GET or POST from its mode and encodes the POST body according to that mode. It
 * adds common headers and then per-request headers, and decodes a 2xx response body by mode after
 * any gzip unwrapping. Outcomes are packed into an HttpResult whose status and code fields use
 * negative values for failures. The callback map is shared by request, removeCallback and
 * finishing tasks, and is only touched under its own lock.
 */
package app.net3;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.platform.context.AppContext;
import app.http.HeaderUtils;
import app.common.util.io.IoUtils;

public class NetHelper {
    /**
     * Stays null until the first getInstance call; because it is public, reading the field
     * directly before then gives null.
     */
    public static volatile NetHelper instance;
    public static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    public Context context;
    /**
     * Runs every asynchronous task from request; at most eight requests are in flight at once and
     * the rest wait in the queue.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(8);
    /**
     * Holds one callback per url: a second request for the same url replaces the first callback,
     * and every task for that url reports to whichever callback is stored when it finishes.
     */
    public final HashMap<String, Callback2> callbacks = new HashMap<>();

    /**
     * This and the two static methods below let RequestTask reach the outer instance's error
     * mapping, callback map and context.
     */
    public static void reportError(NetHelper helper, HttpResult result, Exception e) {
        helper.applyErrorCode(result, e);
    }

    public static HashMap getCallbacks(NetHelper helper) {
        return helper.callbacks;
    }

    public static Context getContext(NetHelper helper) {
        return helper.context;
    }

    /**
     * Double-checked lazy creation. The field is volatile, and context is assigned before
     * publication, so other threads see a set context.
     */
    public static NetHelper getInstance() {
        if (instance == null) {
            synchronized (NetHelper.class) {
                if (instance == null) {
                    NetHelper helper = new NetHelper();
                    helper.context = AppContext.getContext();
                    instance = helper;
                }
            }
        }
        return instance;
    }

    public interface Callback2 {
        void onResult(HttpResult result);
    }

    public static class HttpResult {
        /**
         * Status is 0 on success, -1 if never set, -2 with no response, -3 on an exception while
         * reading or running, -5 for a non-2xx code, and -6 for a 2xx with no bytes.
         */
        public int status = -1;
        /**
         * Holds the HTTP status, -2 when the response reports -1, -10 to -17 from applyErrorCode,
         * or -1 if nothing set it.
         */
        public int code = -1;
        public byte[] data;
        /**
         * Set only when the call itself threw, to that exception's toString.
         */
        public String error;
    }

    public class RequestTask implements Callable<HttpResult> {
        /**
         * Selects the method, request encoding and response decoding: 1 is withLength plus
         * deflate, then inflate; 2 is wrap, then gunzip; 4 and 5 are GET; any other mode is a raw
         * POST.
         */
        public int mode;
        public String url;
        public byte[] body;
        public ArrayMap<String, String> headers;

        public RequestTask(String url, byte[] body, int mode) {
            this.url = url;
            this.body = body;
            this.mode = mode;
        }

        public RequestTask(String url, byte[] body, int mode, ArrayMap<String, String> headers) {
            this.url = url;
            this.body = body;
            this.mode = mode;
            // The map is copied, so later changes to the caller's map do not alter this task's
            // headers.
            this.headers = headers != null ? new ArrayMap<>(headers) : null;
        }

        // Modes 4 and 5 send a plain GET; all other modes POST the encoded body.
        public final int methodCode() {
            return (mode == 4 || mode == 5) ? 1 : 0;
        }

        /**
         * Mode 1 applies withLength and then deflate, in that order, and mode 2 applies wrap(5,
         * 94). Any other mode returns encoder.getData() with nothing applied.
         */
        public final byte[] transformBody(byte[] src) {
            if (src == null) return null;
            PayloadEncoder encoder = new PayloadEncoder(src);
            switch (mode) {
                case 1:
                    encoder.withLength();
                    encoder.deflate();
                    break;
                case 2:
                    encoder.wrap(5, 94);
                    break;
                default:
                    break;
            }
            return encoder.getData();
        }

        /**
         * It is final and empty, so the call during response handling does nothing.
         */
        public final void onResponse(Response response) {
        }

        public final HttpResult doRequest() {
            HttpResult result = new HttpResult();
            OkHttpClient client = HttpClientHolder.getClient();

            Request.Builder builder = new Request.Builder();
            // Common headers go first; per-request headers are appended with addHeader, so a name
            // present in both is sent twice rather than replaced.
            HeaderUtils.addHeaders(getContext(NetHelper.this), builder);
            if (headers != null) {
                for (int i = 0; i < headers.size(); i++) {
                    builder.addHeader(headers.keyAt(i), headers.valueAt(i));
                }
            }

            if (methodCode() == 1) {
                // A GET sends only the url, so modes 4 and 5 drop any body given to the task.
                builder.url(url);
            } else {
                // A null body yields a null payload, which is sent as an empty body.
                byte[] payload = transformBody(body);
                RequestBody body = RequestBody.create(OCTET_STREAM, payload == null ? new byte[0] : payload);
                builder.url(url).post(body);
            }

            Request request = builder.build();

            Response response = null;
            try {
                // Any exception leaves response null. The error is filled in, and for the listed
                // exception types so is the code, before the -2 status below.
                response = HttpClientHolder.execute2(client, request);
            } catch (Exception e) {
                result.error = e.toString();
                NetHelper.reportError(NetHelper.this, result, e);
            }

            if (response == null) {
                result.status = -2;
                return result;
            }

            onResponse(response);

            int code = response.code();
            if (code == -1) {
                result.code = -2;
            } else {
                result.code = code;
            }
            // For example, 204 gives status 0 and the body is then read; 404 gives status -5 with
            // code 404, and the body is not read.
            result.status = (code >= 200 && code < 300) ? 0 : -5;

            if (result.status == 0) {
                FilterInputStream inputStream = null;
                try {
                    ResponseBody body = response.body();
                    CountingInputStream countingStream = new CountingInputStream(body.byteStream());
                    // Gzip unwrapping happens here, before readBytes applies the mode's own
                    // decoding, so a mode 2 response with gzip encoding is gunzipped at both
                    // layers.
                    if (HttpClientHolder.isGzip(response)) {
                        inputStream = new GZIPInputStream(countingStream);
                    } else {
                        inputStream = countingStream;
                    }
                    byte[] data = readBytes(inputStream);
                    result.data = data;
                    // A 2xx with no bytes, or a null from the mode decoder, is reported as -6 even
                    // though data is assigned.
                    if (data == null || data.length <= 0) {
                        result.status = -6;
                    } else {
                        result.status = 0;
                    }
                    response.close();
                } catch (Exception e) {
                    // Covers gzip header errors, decoding failures and I/O errors; data stays null
                    // unless the failure came after it was assigned.
                    result.status = -3;
                } finally {
                    IoUtils.closeQuietly(inputStream);
                }
            }
            // Reached whenever a response exists, so non-2xx responses, whose bodies are never
            // read, are closed here too.
            response.close();
            return result;
        }

        public final byte[] readBytes(InputStream is) {
            if (is == null) {
                return null;
            }
            // Mirrors transformBody: mode 1 inflates, mode 2 gunzips, and other modes read the
            // stream unchanged.
            switch (mode) {
                case 1:
                    return StreamUtils.inflate(is);
                case 2:
                    return StreamUtils.gunzip(is);
                default:
                    return StreamUtils.readAll(is);
            }
        }

        @Override
        public HttpResult call() throws Exception {
            HttpResult result;
            try {
                result = doRequest();
            } catch (Exception e) {
                result = new HttpResult();
                result.status = -3;
            }

            Callback2 callback = null;
            // An empty or null url skips the lookup, so no callback is notified.
            if (!TextUtils.isEmpty(url)) {
                // The map is read under the lock that request and removeCallback take.
                synchronized (callbacks) {
                    callback = (Callback2) NetHelper.getCallbacks(NetHelper.this).get(url);
                }
            }
            if (callback != null) {
                // Runs on the pool thread outside the lock, so request and removeCallback on other
                // threads are not blocked while it runs.
                callback.onResult(result);
            }
            return result;
        }
    }

    /**
     * Sends the body to the url on the pool; the callback, kept under the url until
     * {@link #removeCallback(String)}, hears the result on the pool thread.
     */
    public void request(String url, String body, Callback2 callback, int mode) {
        synchronized (callbacks) {
            callbacks.put(url, callback);
        }
        // getBytes uses the platform default charset. The returned Future is dropped, so the
        // result arrives only through the callback.
        executor.submit(new RequestTask(url, body == null ? null : body.getBytes(), mode));
    }

    public void removeCallback(String url) {
        synchronized (callbacks) {
            // Tasks for this url that finish afterwards find no callback and deliver nothing.
            callbacks.remove(url);
        }
    }

    public HttpResult executeWithHeaders(String url, byte[] body, int mode, ArrayMap<String, String> headers) {
        // Runs on the caller's thread and never consults the callback map; exceptions that
        // doRequest does not catch reach the caller.
        return new RequestTask(url, body, mode, headers).doRequest();
    }

    public HttpResult execute(String url, byte[] body, int mode) {
        return new RequestTask(url, body, mode).doRequest();
    }

    /**
     * The first matching type wins: an UnknownHostException, for example, sets -11. An unlisted
     * type leaves code unchanged, normally at -1.
     */
    public final void applyErrorCode(HttpResult result, Exception e) {
        if (e instanceof SocketTimeoutException) {
            result.code = -10;
        } else if (e instanceof UnknownHostException) {
            result.code = -11;
        } else if (e instanceof UnknownServiceException) {
            result.code = -12;
        } else if (e instanceof ProtocolException) {
            result.code = -13;
        } else if (e instanceof SocketException) {
            result.code = -14;
        } else if (e instanceof SSLException) {
            result.code = -15;
        } else if (e instanceof transport.core.stream.StreamFailureException) {
            result.code = -16;
        } else if (e instanceof transport.core.failure.ConnectionFailureException) {
            result.code = -17;
        }
    }
}
