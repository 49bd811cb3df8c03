package app.login.net;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import app.account.data.AccountRecord;
import app.data.util.HeaderParser;
import org.lorvaria.ssplib.util.WebViews;

import app.http.request.ResponseBodyReader;

import app.common.util.StringDecoder;

public class HeaderInterceptor extends ResponseBodyReader {

    public AccountRecord record;
    public Context appContext;

    public HeaderInterceptor(Context context, AccountRecord record) {
        this.appContext = context.getApplicationContext();
        this.record = record;
    }

    @Override
    public String parseBody(String responseText) {
        return null;
    }

    @Override
    public Request reverse(Request request) {
        Request.Builder bob = request.newBuilder();

        if (null == record) {
            return null;
        }

        String userId = record.uid;
        String token = record.accessToken;
        String appKey = record.deviceId;

        // Sign only when user id, token and app key are all present
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(appKey)) {
            String sign = null;

            RequestBody body = request.body();
            if (null == body) {
                String strReq = StringDecoder.decode("") + userId;

                sign = strReq;
            } else {
                try {
                    Buffer buffer = new Buffer();
                    body.writeTo(buffer);

                    Charset UTF8 = Charset.forName(StringDecoder.decode(""));
                    Charset charset = UTF8;
                    MediaType contentType = body.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(UTF8);
                    }

                    sign = HeaderParser.buildSignature(appContext, token, userId, appKey, buffer.readString(charset), true);
                } catch (Exception e) {
                    // sign stays null and the request is dropped below
                }
            }

            if (TextUtils.isEmpty(sign)) {
                return null;
            }

            bob.header(StringDecoder.decode(""), sign);
        }
        String userAgent = WebViews.getUserAgent();
        bob.header(StringDecoder.decode(""), userAgent);
        return bob.build();
    }

} //end HeaderInterceptor
