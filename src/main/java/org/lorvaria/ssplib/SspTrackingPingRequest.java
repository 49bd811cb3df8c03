/*
 * Describes a URL request to a caller-given server URL with no parameters and an empty module
 * name. Unlike SspGetRequest, it sets only the WebView user agent header.
 */
package org.lorvaria.ssplib;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

import org.lorvaria.ssplib.util.WebViews;

import app.http.UrlRequest;

import app.common.util.StringDecoder;

public final class SspTrackingPingRequest extends UrlRequest {
    
    public final String serverUrl;

    public SspTrackingPingRequest(String serverUrl) {

        super();
        this.serverUrl = serverUrl;
    }

    @Override
    public void configRequest(Request.Builder builder) {
        super.configRequest(builder);
        if (builder != null) {
            // The header is removed before adding, so the base configuration's value is replaced
            // rather than duplicated.
            builder.removeHeader(StringDecoder.decode("NBlcJ0AgDVw7GQ=="));
            String userAgent = WebViews.getUserAgent();
            builder.addHeader(StringDecoder.decode("NBlcJ0AgDVw7GQ=="), userAgent);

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
