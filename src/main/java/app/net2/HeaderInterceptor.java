package app.net2;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import app.account.data.AccountRecord;
import app.account.store.RecordStore;
import app.common.util.StringDecoder;
import app.data.util.AuthInfoHelper;
import app.data.util.HeaderParser;
import org.lorvaria.ssplib.util.WebViews;
import app.http.request.ResponseBodyReader;

public class HeaderInterceptor extends ResponseBodyReader {

    public Context context;

    public AccountRecord accountRecord;

    public HeaderInterceptor(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Request reverse(Request request) {
        Request.Builder builder = request.newBuilder();

        AccountRecord accountRecord = this.accountRecord;
        if (accountRecord == null) {
            accountRecord = RecordStore.get(context);
        }

        // 添加认证数据
        String userId = AuthInfoHelper.getUserId(accountRecord);
        String token = AuthInfoHelper.getToken(accountRecord);
        String deviceId = AuthInfoHelper.getDeviceId(accountRecord);

        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(deviceId)) {
            String base64Param = null;
            RequestBody body = request.body();
            if (body == null) {
                base64Param = StringDecoder.decode("").concat(userId);
            } else {
                try {
                    Buffer buffer = new Buffer();
                    body.writeTo(buffer);

                    Charset charset = Charset.forName(StringDecoder.decode(""));
                    MediaType contentType = body.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(charset);
                    }

                    String json = buffer.readString(charset);
                    base64Param = HeaderParser.buildSignature(context, token, userId, deviceId, json, true);
                } catch (Exception exception) {
                }
            }

            if (TextUtils.isEmpty(base64Param)) {
                return null;
            }

            // 写入必要 header
            builder.header(StringDecoder.decode(""), base64Param);
        }

        // 写入通用 header
        String userAgent = WebViews.getUserAgent();
        builder.header(StringDecoder.decode(""), userAgent);

        return builder.build();
    }

    @Override
    public String parseBody(String json) {
        return null;
    }

    /**
     * 设置 Account record
     */
    public HeaderInterceptor(Context context, AccountRecord accountRecord) {
        this.context = context.getApplicationContext();
        this.accountRecord = accountRecord;
    }
}
