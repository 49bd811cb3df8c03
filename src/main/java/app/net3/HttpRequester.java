/*
 * Sends JSON and multipart requests to a server and turns the JSON reply into a caller-defined
 * value. Local and transport failures are thrown as ApiException with a negative code, and server
 * failures with the server's own code. postJson and postRaw build a JSONObject, seeded with the
 * result of baseInfoProvider and then filled by the caller, hash it with MD5, and send it through
 * NetHelper with the hash in the query string and optionally in a Cookie header. uploadFile
 * instead sends form fields plus a salted signature from createSignature, and optionally a file,
 * through a new OkHttpClient. Every path expects a reply whose "code" is 1 and hands its "data" to
 * the caller's parser, which must return non-null.
 */
package app.net3;

import android.util.ArrayMap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.context.core.AppContextHolder;

import app.net.info.NetworkUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import app.common.util.core.R;
import app.common.util.core.tools.Md5Utils;

/**
 * Holds only static members; the two provider fields are process-wide, so setting one affects
 * every later request from any thread.
 */
public final class HttpRequester {

    /**
     * Optional supplier of shared request metadata; when it returns non-null the object is stored
     * under "base_info" before the caller's fill runs, so a fill that writes "base_info" replaces
     * it.
     */
    public static Function0<? extends JSONObject> baseInfoProvider = null;

    /**
     * Optional hook that receives "tuctucaremac=" followed by the request hash and returns the
     * whole Cookie header value, or null to send no Cookie header.
     */
    public static Function1<? super String, String> cookieProvider = null;


    public static final void setBaseInfoProvider(Function0<? extends JSONObject> provider) {
        baseInfoProvider = provider;
    }


    public static final void setCookieProvider(Function1<? super String, String> provider) {
        cookieProvider = provider;
    }

    /**
     * Runs synchronously on the calling thread and returns the parser's result for the reply's
     * "data" value, which may be an object, array or primitive. Failure codes are -992 for no
     * network, -998 when NetHelper rejects its arguments, -996 for no result, -993 for an HTTP
     * status other than 200, -997 for an empty body, -995 for unparsable JSON, and -994 for
     * missing data or a null parse result. Any "code" other than 1 is thrown as-is with the
     * reply's "message".
     */
    public static final <T> T postJson(String url, Function1<? super JSONObject, Unit> requestDataFill, Function1<Object, ? extends T> responseParser) throws ApiException {
        try {
            if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                String str = AppContextHolder.getContext().getString(R.string.no_network);
                throw new ApiException(-992, str);
            }

            JSONObject requestData = new JSONObject();
            // Read into a local so that a setter running on another thread between the null check
            // and the call cannot make it null.
            Function0<? extends JSONObject> baseInfoProvider = HttpRequester.baseInfoProvider;
            if (baseInfoProvider != null) {
                JSONObject baseInfo = (JSONObject) baseInfoProvider.invoke();
                if (baseInfo != null) {
                    requestData.put("base_info", baseInfo);
                }
            }

            requestDataFill.invoke(requestData);

            // The hash matches the body only because the same unchanged object is serialized again
            // for the body below; any change to requestData after this point would break that
            // match.
            String tucMac = Md5Utils.getDataMd5(requestData.toString().getBytes(Charsets.UTF_8));

            ArrayMap<String, String> headers = new ArrayMap<>();
            Function1<? super String, String> cookieProvider = HttpRequester.cookieProvider;
            if (cookieProvider != null) {
                String cookie = cookieProvider.invoke("tuctucaremac=" + tucMac);
                if (cookie != null) {
                    headers.put("Cookie", cookie);
                }
            }

            // The hash is joined with a literal '?', so url is expected to carry no query string
            // of its own.
            String fullUrl = url + "?tuctucaremac=" + tucMac;

            NetHelper.HttpResult httpResult;
            try {
                long tstart = System.currentTimeMillis();

                httpResult = NetHelper.getInstance().executeWithHeaders(
                        fullUrl,
                        requestData.toString().getBytes(Charsets.UTF_8),
                        1,
                        headers
                );

                if (httpResult == null) {
                    throw new ApiException(-996, "exception on requestSync get null");
                }
            } catch (IllegalArgumentException e) {
                throw new ApiException(-998, "exception on requestSync: " + e.getMessage());
            }


            // Only exactly 200 is accepted; a 204, for example, throws -993 with message "204".
            if (httpResult.code != 200) {
                throw new ApiException(-993, String.valueOf(httpResult.code));
            }

            String responseText;
            try {
                // lets the encoding handler below compile
                if (false) {
                    throw (UnsupportedEncodingException) null;
                }
                byte[] dataRawBytes = httpResult.data;
                if (dataRawBytes == null) {
                    responseText = null;
                } else {
                    responseText = new String(dataRawBytes, Charsets.UTF_8);
                }
                if (responseText == null) {
                    throw new ApiException(-997, "dataRawBytes is null");
                }
            } catch (UnsupportedEncodingException ex) {
                throw new ApiException(-995,
                        "exception on convert response stream to utf-8 string");
            }

            try {
                JSONObject responseJson = new JSONObject(responseText);

                // A missing "code" reads as 0 and is therefore thrown as a server error with code
                // 0; a missing "logId" reads as the empty string.
                int code = responseJson.optInt("code");
                String sessionId = responseJson.optString("logId");
                if (code != 1) {
                    // Code 44007 is still thrown like any other server code, after the shared
                    // BooleanLiveData is set to true for its observers.
                    if (code == 44007) {
                        BooleanLiveData.INSTANCE.postValue(true);
                    }
                    throw new ApiException(code, responseJson.optString("message"));
                }

                Object data = responseJson.opt("data");
                if (data == null) {
                    throw new ApiException(-994,
                            "return data not contains data");
                }

                // Only object payloads get the log id copied in as "session_id"; arrays and
                // primitives reach the parser unchanged.
                if (data instanceof JSONObject) {
                    ((JSONObject) data).put("session_id", sessionId);
                }

                // A JSONException raised while handling the reply, including one from
                // responseParser itself, is reported as -995 by the handler below.
                T parseResult = responseParser.invoke(data);
                if (parseResult == null) {
                    throw new ApiException(-994, "return parse result is null");
                }

                return parseResult;
            } catch (JSONException ex) {
                throw new ApiException(-995, "exception on parse response json");
            }
        } catch (JSONException e) {
            // Reached by JSONExceptions from building the request, such as the put of base_info;
            // they propagate unchanged rather than as ApiException.
            throw rethrow(e);
        }
    }



    /**
     * Hashes the entries in ascending key order, written as key=value with no separator between
     * pairs and followed by a fixed salt. For {"b":"2","a":"1"} the hashed text is "a=1b=2" and
     * then the salt, so the result does not depend on the map's iteration order. A null value is
     * written as the text "null".
     */
    public static final String createSignature(Map<String, String> requestData) {
        StringBuilder builder = new StringBuilder();
        for (Iterator<String> iterator = SequencesKt.sorted(CollectionsKt.asSequence(requestData.keySet())).iterator(); iterator.hasNext(); ) {
            String key = iterator.next();
            builder.append(key);
            builder.append("=");
            builder.append(requestData.get(key));
        }
        builder.append("YOUR_SIGNATURE_SALT");

        return Md5Utils.getDataMd5(builder.toString().getBytes(Charsets.UTF_8));
    }

    /**
     * Runs synchronously and returns the parser's result for the reply's "data" object. When
     * checkFile is true, filePath must name an existing regular file, which is sent as the "file"
     * part with progress reports. When it is false, no file part is sent and only the form fields
     * and signature go out. Unlike postJson, no hash query or Cookie header is added, "data" must
     * be a JSON object, and the log id is not passed on.
     */
    public static final <T> T uploadFile(String url, String filePath, Function1<? super JSONObject, Unit> requestDataFill,
                                         ProgressListener progressListener,
                                         Function1<Object, ? extends T> responseParser,
                                         boolean checkFile) throws ApiException {
        try {
            if (checkFile && StringsKt.isBlank(filePath)) {
                throw new ApiException("filePath illegal");
            }
            File f;
            if (checkFile && !StringsKt.isBlank(filePath)) {
                f = new File(filePath);
            } else {
                // An empty placeholder so f is always assigned; it is read only when checkFile is
                // true.
                f = new File("");
            }
            if (checkFile && !f.exists()) {
                throw new ApiException("file not exist ");
            }
            if (checkFile && !f.isFile()) {
                throw new ApiException("filePath is not File ");
            }
            if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                throw new ApiException(-992, "net not connect .");
            }
            String responseText = null;


            // Chosen from the end of the path, matched case-sensitively, with the first match
            // winning; "a.PNG" or an unlisted ending such as ".gif" keeps image/jpeg.
            String mediaType = "image/jpeg";

            if (StringsKt.endsWith(filePath, ".zip", false)) {
                mediaType = "application/zip";
            } else if (StringsKt.endsWith(filePath, ".mp4", false)) {
                mediaType = "video/mpeg4";
            } else if (StringsKt.endsWith(filePath, ".png", false)) {
                mediaType = "image/png";
            } else if (StringsKt.endsWith(filePath, ".jpg", false)) {
                mediaType = "image/jpeg";
            } else if (StringsKt.endsWith(filePath, ".webp", false)) {
                mediaType = "image/webp";
            }

            MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            JSONObject requestData = new JSONObject();
            Function0<? extends JSONObject> baseInfoProvider = HttpRequester.baseInfoProvider;
            if (baseInfoProvider != null) {
                JSONObject baseInfo = (JSONObject) baseInfoProvider.invoke();
                if (baseInfo != null) {
                    requestData.put("base_info", baseInfo);
                }
            }
            requestDataFill.invoke(requestData);

            Map<String, String> requestDataForSignature = new HashMap<>();
            // Each field goes both into the form and into the signature map, so the signed pairs
            // and the sent pairs are the same; nested values such as base_info are sent and signed
            // as their JSON text.
            Iterator<String> keys = requestData.keys();
            while (keys.hasNext()) {
                String keyStr = keys.next();

                String key = keyStr;
                Object value = requestData.opt(key);
                String valueStr = value == null ? null : value.toString();
                if (valueStr == null) {
                    valueStr = "";
                }

                requestDataForSignature.put(key, valueStr);

                requestBodyBuilder.addFormDataPart(key, valueStr);
            }
            String signature = createSignature(requestDataForSignature);

            // Added after the loop, so the signature field is not part of the text it signs.
            requestBodyBuilder.addFormDataPart("signature", signature);

            okhttp3.RequestBody rb = null;
            if (checkFile) {
                RequestBody file = RequestBody.create(f, MediaType.get(mediaType));

                MultipartBody mb = requestBodyBuilder.addFormDataPart("file", f.getName(), file).build();

                // forwards upload progress of the file part to the listener
                class ProgressLambda extends Lambda implements Function2 {
                    /**
                     * Declares arity 2 for the Kotlin Lambda base class, matching the two progress
                     * values.
                     */
                    ProgressLambda() {
                        super(2);
                    }

                    @Override
                    public Object invoke(Object progressValue, Object maxProgressValue) {
                        // The values arrive boxed as Number and are widened to long before being
                        // forwarded together with filePath.
                        long progress = ((Number) progressValue).longValue();
                        long maxProgress = ((Number) maxProgressValue).longValue();
                        this.report(progress, maxProgress);
                        return Unit.INSTANCE;
                    }

                    public final void report(long progress, long maxProgress) {
                        if (progressListener != null) {
                            progressListener.onProgress(filePath, progress, maxProgress);
                        }
                    }
                }

                ProgressLambda progressCallback = new ProgressLambda();
                // Wraps the built multipart body so that writing it reports progress to the
                // callback; without checkFile no progress is reported beyond the initial call
                // below.
                rb = new ProgressRequestBody(mb, progressCallback);
            } else {
                rb = requestBodyBuilder.build();
            }

            Request request = new Request.Builder()
                    .url(url)
                    .post(rb)
                    .build();

            // A new client is built for each upload but shares HttpClientHolder's dispatcher;
            // connect, write and read each time out after 30 seconds, and failed connections are
            // retried.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .dispatcher(HttpClientHolder.getDispatcher())
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
            Call call = okHttpClient.newCall(request);
            Response response = null;

            try {
                if (progressListener != null) {
                    // A report of 0 out of 0 is sent before the request starts, so a listener sees
                    // the upload begin before any bytes are written.
                    progressListener.onProgress(filePath, 0, 0);
                }
                response = call.execute();

            } catch (Exception e) {
                // Any failure while executing, including a timeout, becomes -999, and the original
                // cause is not attached.
                throw new ApiException(-999, "upload exception");
            }

            try {
                // isSuccessful accepts 200 to 299, so unlike postJson a 204 passes this check.
                if (!response.isSuccessful()) {
                    throw new ApiException(-993, String.valueOf(response.code()));
                }

                ResponseBody body = response.body();
                if (body == null) {
                    throw new ApiException(-993, String.valueOf(response.code()));
                }


                InputStream counting = new CountingInputStream(body.byteStream());
                // When HttpClientHolder reports the reply as gzip, the stream is decompressed
                // before being read in full.
                byte[] bytes = StreamUtils.readAll(HttpClientHolder.isGzip(response) ? new GZIPInputStream(counting) : counting);
                String raw = null;
                if (bytes != null) {
                    raw = new String(bytes, Charsets.UTF_8);
                }

                responseText = raw;


                if (responseText == null) {
                    throw new ApiException(-997, "responseBody is null");
                }

                final JSONObject responseJson = new JSONObject(responseText);

                int code = responseJson.optInt("code");
                long sessionId = responseJson.optLong("logId");

                if (code != 1) {
                    throw new ApiException(code, responseJson.optString("message"));
                }

                // optJSONObject returns null for an array or primitive as well as for a missing
                // key, so each of these cases throws -994.
                JSONObject data = responseJson.optJSONObject("data");
                if (data == null) {
                    throw new ApiException(-994, "return data not contains data");
                }

                T parseResult = responseParser.invoke(data);
                if (parseResult == null) {
                    throw new ApiException(-994, "return parse result is null");
                }

                return parseResult;
            } finally {
                // Runs on success and on every throw after execute returned, releasing the
                // response; response is non-null here because a failed execute has already thrown.
                response.close();
            }
        } catch (JSONException | IOException e) {
            // IOExceptions from reading the body and JSONExceptions, including a reply that is not
            // valid JSON, propagate unchanged rather than as ApiException.
            throw rethrow(e);
        }
    }

    // mask bits 8 and 32 select the defaults for progressListener and checkFile
    public static Object uploadFile$default(String url, String filePath, Function1 requestDataFill, ProgressListener progressListener, Function1 responseParser, boolean checkFile, int mask, Object marker) throws ApiException {
        // Only progressListener and checkFile have defaults, and the other arguments pass through
        // unchanged; a mask of 40 (8 | 32) yields a null listener and checkFile true.
        if ((mask & 8) != 0) {
            progressListener = null;
        }

        if ((mask & 32) != 0) {
            checkFile = true;
        }

        return uploadFile(url, filePath, requestDataFill, progressListener, responseParser, checkFile);
    }

    /**
     * Sends the same request as postJson but handles errors differently. The no-network message is
     * a fixed English text, and only the parse of the reply text is mapped to -995. A
     * JSONException after that point, such as one from adding session_id or from the parser,
     * propagates unchanged.
     */
    public static final <T> T postRaw(
            String url,
            Function1<? super JSONObject, Unit> requestDataFill,
            Function1<Object, ? extends T> responseParser
    ) throws ApiException {
        try {
            if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                throw new ApiException(-992, "net not connect .");
            }

            JSONObject jsonObject = new JSONObject();
            Function0<? extends JSONObject> baseInfoProvider = HttpRequester.baseInfoProvider;
            if (baseInfoProvider != null) {
                JSONObject baseInfo = (JSONObject) baseInfoProvider.invoke();
                if (baseInfo != null) {
                    jsonObject.put("base_info", baseInfo);
                }
            }
            requestDataFill.invoke(jsonObject);
            String tucMac = Md5Utils.getDataMd5(jsonObject.toString().getBytes(Charsets.UTF_8));
            ArrayMap<String, String> headers = new ArrayMap<>();
            Function1<? super String, String> cookieProvider = HttpRequester.cookieProvider;
            if (cookieProvider != null) {
                String cookie = cookieProvider.invoke("tuctucaremac=" + tucMac);
                if (cookie != null) {
                    headers.put("Cookie", cookie);
                }
            }

            String fullUrl = url + "?tuctucaremac=" + tucMac;

            NetHelper.HttpResult httpResult;
            try {
                final long tstart = System.currentTimeMillis();

                httpResult = NetHelper.getInstance().executeWithHeaders(
                        fullUrl,
                        jsonObject.toString().getBytes(Charsets.UTF_8),
                        1,
                        headers
                );

                if (httpResult == null) {
                    throw new ApiException(-996, "exception on requestSync get null");
                }
            } catch (IllegalArgumentException e) {
                throw new ApiException(-998, "exception on requestSync: " + e.getMessage());
            }

            // As in postJson, any status other than exactly 200 becomes -993 with the status as
            // its message.
            if (httpResult.code != 200) {
                throw new ApiException(-993, String.valueOf(httpResult.code));
            }

            String responseText;
            try {
                // lets the encoding handler below compile
                if (false) {
                    throw (UnsupportedEncodingException) null;
                }
                byte[] dataRawBytes = httpResult.data;
                if (dataRawBytes == null) {
                    responseText = null;
                } else {
                    responseText = new String(dataRawBytes, Charsets.UTF_8);
                }
                if (responseText == null) {
                    throw new ApiException(-997, "dataRawBytes is null");
                }
            } catch (UnsupportedEncodingException ex) {
                throw new ApiException(-995,
                        "exception on convert response stream to utf-8 string");
            }

            JSONObject responseJson;
            try {
                responseJson = new JSONObject(responseText);
            } catch (JSONException ex) {
                throw new ApiException(-995, "exception on parse response json");
            }

            int code = responseJson.optInt("code");
            String sessionId = responseJson.optString("logId");
            if (code != 1) {
                if (code == 44007) {
                    BooleanLiveData.INSTANCE.postValue(true);
                }
                throw new ApiException(code, responseJson.optString("message"));
            }

            Object data = responseJson.opt("data");
            if (data == null) {
                throw new ApiException(-994, "return data not contains data");
            }

            if (data instanceof JSONObject) {
                ((JSONObject) data).put("session_id", sessionId);
            }

            T parseResult = responseParser.invoke(data);
            if (parseResult == null) {
                throw new ApiException(-994, "return parse result is null");
            }

            return parseResult;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The cast to the type parameter is unchecked and erased, so the original exception object
        // is thrown as is; callers write throw rethrow(e) so the compiler treats the path as
        // ending, although no value is ever returned.
        throw (E) thrown;
    }

}
