/*
 * Reads a successful OkHttp response body as text and wraps it in a Result; any other case becomes
 * an empty-string Result.
 */
package org.lorvaria.ssplib;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import app.http.parse.BaseParser;
import app.http.Result;

public final class BodyTextParser extends BaseParser<String> {
    @Override
    public Result<String> parser(Response response) throws IOException {
        String body = "";
        String bodyText;
        Result<String> result;
        if (response != null && response.isSuccessful()) {
            ResponseBody responseBody = response.body();
            // string() reads the whole body and may throw IOException, which passes on to the
            // caller.
            bodyText = responseBody != null ? responseBody.string() : null;
            if (bodyText != null) {
                body = bodyText;
            }

            result = new Result<>(body);
        } else {
            result = new Result<>("");
        }

        return result;
    }
}
