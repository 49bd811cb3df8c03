/*
 * Discards the response entirely and always returns a Result holding an empty string.
 */
package org.lorvaria.ssplib;

import okhttp3.Response;

import app.http.parse.BaseParser;
import app.http.Result;

public final class IgnoreBodyParser extends BaseParser<String> {


    @Override
    public Result<String> parser(Response response) {
        return new Result<String>("");
    }

}
