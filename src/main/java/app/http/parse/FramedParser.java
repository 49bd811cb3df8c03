package app.http.parse;

import android.content.Context;

import java.io.IOException;
import java.nio.ByteBuffer;

import app.http.Result;
import app.net.request.ApiRequest;
import base.FrameInput;
import okhttp3.Response;

/**
 * Parser of a framed answer: the subclass reads the frame's head, then gets the rest of the body
 * as the payload.
 */
public abstract class FramedParser<T> extends BaseParser<T> {
    public final Context context;

    public FramedParser(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    public final ApiRequest getRequest() {
        return request;
    }

    /** Reads the head of the frame; nothing by default. */
    public void parseFrame(FrameInput frameInput) throws IOException {
    }

    /** The value of the payload that follows the head. */
    public abstract Object parseResponse(ByteBuffer data);

    @Override
    @SuppressWarnings("unchecked")
    public Result<T> parser(Response response) throws IOException {
        ByteBuffer buffer = ByteBuffer.wrap(response.body().bytes());
        parseFrame(new FrameInput(buffer));
        return new Result<>((T) parseResponse(buffer.slice()));
    }
}
