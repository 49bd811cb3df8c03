/*
 * Describes a URL request to a caller-given server URL with an empty parameter map and an empty
 * module name, and adds its own headers on top of the base configuration.
 */
package org.lorvaria.ssplib;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

import org.lorvaria.ssplib.util.WebViews;

import app.http.UrlRequest;

import app.common.util.StringDecoder;

public final class SspGetRequest extends UrlRequest {
    public final String serverUrl;

    public SspGetRequest(String serverUrl) {
        super();
        this.serverUrl = serverUrl;
    }

    @Override
    public void configRequest(Request.Builder builder) {
        // Base configuration runs first, so the header values set below overwrite whatever it
        // added.
        super.configRequest(builder);
        if (builder != null) {
            // Removing before adding leaves a single value for this header, since OkHttp's
            // addHeader appends rather than replaces.
            builder.removeHeader(StringDecoder.decode("NBlcJ0AgDVw7GQ=="));
            String userAgent = WebViews.getUserAgent();
            builder.addHeader(StringDecoder.decode("NBlcJ0AgDVw7GQ=="), userAgent);

            builder.removeHeader(StringDecoder.decode("IgVXIQgPHhQBFBEP"));
            // The second header follows the same remove-then-add pattern, with a fixed decoded
            // value.
            builder.addHeader(StringDecoder.decode("IgVXIQgPHhQBFBEP"), StringDecoder.decode("ABpJOQQCC008Ag9FUyYCD1EZADknRwE="));
        }
    }

    @Override
    public Map<String, String> getParameters() {
        return new LinkedHashMap<String, String>();
    }

    @Override
    public String getServerUrl() {
        return serverUrl;
    }

    @Override
    public String getModuleName() {
        return "";
    }
}
