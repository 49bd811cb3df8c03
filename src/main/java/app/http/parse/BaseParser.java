package app.http.parse;

import app.net.request.ApiRequest;

/** Parser that keeps the request it answers. */
public abstract class BaseParser<T> implements ResponseParser<T> {
    public ApiRequest request;

    @Override
    public void setRequest(ApiRequest request) {
        this.request = request;
    }
}
