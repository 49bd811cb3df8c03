package app.http;

import app.net.request.ApiRequest;

/** A request whose subclass names the whole server URL. */
public abstract class UrlRequest extends ApiRequest {
    public UrlRequest() {
        super();
    }
}
