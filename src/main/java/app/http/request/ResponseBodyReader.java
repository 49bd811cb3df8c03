package app.http.request;

import java.nio.charset.Charset;

import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSource;

import net.jalvovia.client.callback.Transformer;
import app.common.util.StringDecoder;

public abstract class ResponseBodyReader implements Transformer<Request, Response> {

    @Override
    public Response transform(Response response) throws Exception {
        if (response == null) {
            parseBody(null);
            return null;
        }
        BufferedSource bodySource = response.body().source();
        Buffer buffer = null;
        try {
            // Buffer the entire body.
            bodySource.request(Long.MAX_VALUE);
            buffer = bodySource.buffer();
            Charset charset = Charset.forName(StringDecoder.decode(""));
            parseBody(buffer.clone().readString(charset));

        } finally {
            if (null != buffer) {
                buffer.close();
            }
        }
        return response;
    }

    /**
     * 解析响应字符串
     *
     * @param responseStr 响应字符串
     */
    public abstract String parseBody(String responseStr) throws Exception;
}
