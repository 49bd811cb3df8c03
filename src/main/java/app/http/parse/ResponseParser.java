package app.http.parse;

import java.io.IOException;

import app.http.Result;
import app.net.request.ApiRequest;
import okhttp3.Response;

/** Turns the response of a request into a {@link Result}. */
public interface ResponseParser<T> {
    void setRequest(ApiRequest request);

    Result<T> parser(Response response) throws IOException;
}
