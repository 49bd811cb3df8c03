package app.net2;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.util.StringDecoder;
import app.data.util.AuthInfoHelper;
import app.data.util.HeaderParser;
import net.jalvovia.client.callback.Transformer;

public class JsonResponseParser implements Transformer<Request, Response> {

    public Context context;

    public JsonResponseParser(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Request reverse(Request request) {
        return null;
    }

    @Override
    public Response transform(Response response) {
        ResponseBody body = response.body();
        BufferedSource source = body.source();
        Buffer buffer = null;
        try {
            source.request(Long.MAX_VALUE);
            buffer = source.buffer();
            // 读取缓冲区副本，不消耗响应体
            Charset charset = body.contentType() != null ? body.contentType().charset(Charset.forName("UTF-8")) : Charset.forName("UTF-8");
            String json = buffer.clone().readString(charset);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject payload = jsonObject.getJSONObject(StringDecoder.decode(""));
            String token = payload.optString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(token)) {
                token = AuthInfoHelper.getDefaultValue(context);
                SessionData.getInstance().setToken(token);
            } else {
                SessionData.getInstance().setToken(token);
            }

            Headers headers = response.headers();
            Map<String, String> headerMap = HeaderParser.parseSignedHeaders(headers, token);
            if (headerMap != null) {
                SessionData.getInstance().setHeaders(headerMap);
            }
        } catch (IOException ex) {
        } catch (JSONException exception) {
        } finally {
            if (buffer != null) {
                buffer.close();
            }
        }

        return null;
    }
}
