package org.lorvaria.ssplib;

import android.util.Log;

import androidx.annotation.WorkerThread;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.lorvaria.ssplib.util.WebViews;

import app.base.context.AppContextHolder;

import app.http.NetworkRequest;

import app.common.util.StringDecoder;

import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

public final class SspHttpRequest {
    public static String mUserAgent;
    public static final SspHttpRequest INSTANCE = new SspHttpRequest();

    @WorkerThread
    public final String doGet(String url) {
        Object result;
        try {
            result = new NetworkRequest<>(AppContextHolder.getApplication(),
                    new SspGetRequest(url),
                    new BodyTextParser()).execute().value;
        } catch (Throwable e) {
            // Any failure of the request yields an empty body
            result = "";
        }
        return (String) result;
    }

    public final String doPost(String url, String body) throws IOException {
        HttpURLConnection httpURLConnection;
        try {
            URLConnection openConnection = new URL(url).openConnection();
            httpURLConnection = openConnection instanceof HttpURLConnection ? (HttpURLConnection) openConnection : null;
            if (httpURLConnection == null) {
                if (SspSdkKt.DEBUG) {
                    String tag = StringDecoder.decrypt("");
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(StringDecoder.decrypt(""));
                    stringBuilder.append(url);
                    Log.w(tag, stringBuilder.toString());
                }
                throw new SspHttpRequestError(-2001, StringDecoder.decrypt(""), null);
            }
        } catch (IOException e) {
            if (SspSdkKt.DEBUG) {
                String message = StringDecoder.decrypt("")
                        + url;
                Log.w(StringDecoder.decrypt(""), message);
            }
            throw new SspHttpRequestError(-2000, StringDecoder.decrypt(""), e);
        }
        httpURLConnection.setInstanceFollowRedirects(true);
        httpURLConnection.setConnectTimeout(20000);
        httpURLConnection.setReadTimeout(30000);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setRequestProperty(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        String userAgent = WebViews.getUserAgent();
        httpURLConnection.setRequestProperty(StringDecoder.decrypt(""), userAgent);
        try {
            httpURLConnection.connect();
        } catch (IOException e) {
            if (SspSdkKt.DEBUG) {
                Log.w(StringDecoder.decrypt(""),
                        StringDecoder.decrypt(""), e);
            }
            throw new SspHttpRequestError(-2002, StringDecoder.decrypt(""), e);
        }
        try {
            OutputStreamWriter outputStreamWriter = null;
            try {
                outputStreamWriter = new OutputStreamWriter(httpURLConnection.getOutputStream(), Charsets.UTF_8);
                outputStreamWriter.write(body);
            } catch (IOException e) {
                if (SspSdkKt.DEBUG) {
                    Log.w(StringDecoder.decrypt(""),
                            StringDecoder.decrypt(""), e);
                }
                throw new SspHttpRequestError(-2003, StringDecoder.decrypt(""), e);
            } finally {
                if (outputStreamWriter != null) {
                    outputStreamWriter.close();
                }
            }
            int responseCode;
            try {
                responseCode = httpURLConnection.getResponseCode();
            } catch (Exception e) {
                if (SspSdkKt.DEBUG) {
                    Log.w(StringDecoder.decrypt(""),
                            StringDecoder.decrypt(""), e);
                }
                throw new SspHttpRequestError(-2004, StringDecoder.decrypt(""), e);
            }
            if (!SspHttpRequestKt.isHttpCodeOk(responseCode)) {
                if (SspSdkKt.DEBUG) {
                    String tag = StringDecoder.decrypt("");
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(StringDecoder.decrypt(""));
                    stringBuilder.append(responseCode);
                    Log.w(tag, stringBuilder.toString());
                }
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(StringDecoder.decrypt(""));
                stringBuilder.append(responseCode);
                throw new SspHttpRequestError(responseCode, stringBuilder.toString(), null);
            }
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), Charsets.UTF_8));
                return TextStreamsKt.readText(bufferedReader);
            } catch (IOException e) {
                if (SspSdkKt.DEBUG) {
                    Log.w(StringDecoder.decrypt(""),
                            StringDecoder.decrypt(""), e);
                }
                throw new SspHttpRequestError(-2005, StringDecoder.decrypt(""), e);
            } finally {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            }
        } finally {
            httpURLConnection.disconnect();
        }
    }

    public final boolean doTouch(String url) {
        HttpURLConnection httpURLConnection;
        try {
            URLConnection openConnection = new URL(url).openConnection();
            httpURLConnection = openConnection instanceof HttpURLConnection ? (HttpURLConnection) openConnection : null;
            if (httpURLConnection == null) {
                if (SspSdkKt.DEBUG) {
                    String tag = StringDecoder.decrypt("");
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(StringDecoder.decrypt(""));
                    stringBuilder.append(url);
                    Log.w(tag, stringBuilder.toString());
                }
                return false;
            }
        } catch (IOException e) {
            if (SspSdkKt.DEBUG) {
                String message = StringDecoder.decrypt("")
                        + url;
                Log.w(StringDecoder.decrypt(""), message, e);
            }
            return false;
        }
        httpURLConnection.setInstanceFollowRedirects(true);
        httpURLConnection.setConnectTimeout(20000);
        httpURLConnection.setReadTimeout(30000);
        String userAgent = WebViews.getUserAgent();
        httpURLConnection.setRequestProperty(StringDecoder.decrypt(""), userAgent);
        try {
            httpURLConnection.connect();
        } catch (IOException e) {
            if (SspSdkKt.DEBUG) {
                String message = StringDecoder.decrypt("")
                        + url;
                Log.w(StringDecoder.decrypt(""), message, e);
            }
            return false;
        }
        try {
            int responseCode;
            try {
                responseCode = httpURLConnection.getResponseCode();
            } catch (Exception e) {
                if (SspSdkKt.DEBUG) {
                    Log.w(StringDecoder.decrypt(""),
                            StringDecoder.decrypt(""), e);
                }
                return false;
            }
            if (!SspHttpRequestKt.isHttpCodeOk(responseCode)) {
                if (SspSdkKt.DEBUG) {
                    String tag = StringDecoder.decrypt("");
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(StringDecoder.decrypt(""));
                    stringBuilder.append(responseCode);
                    stringBuilder.append(' ');
                    stringBuilder.append(url);
                    Log.w(tag, stringBuilder.toString());
                }
                return false;
            }
        } finally {
            httpURLConnection.disconnect();
        }
        if (SspSdkKt.DEBUG) {
            String message = StringDecoder.decrypt("")
                    + url;
            Log.i(StringDecoder.decrypt(""), message);
        }
        return true;
    }

    @WorkerThread
    public final int doTouchReBackCode(String url) {
        Object code;
        try {
            code = new NetworkRequest<>(AppContextHolder.getApplication(),
                    new SspTrackingPingRequest(url),
                    new IgnoreBodyParser()).execute().httpCode;
        } catch (Throwable e) {
            // Any failure of the request yields -101
            code = -101;
        }
        return ((Number) code).intValue();
    }

    public final boolean isTrackCodeOk(int code) {
        return (100 <= code && 300 > code) || (400 <= code && 500 > code);
    }
}
