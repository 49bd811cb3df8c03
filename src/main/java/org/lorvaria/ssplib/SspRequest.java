package org.lorvaria.ssplib;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

import app.net.request.ApiRequest;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Asks the SDK's ad server for the offers of one placement: the device parameters as JSON, posted. */
public class SspRequest extends ApiRequest {
    public final Context context;
    public final String packageName;
    public final String placementId;

    public SspRequest(Context context, String packageName, String placementId) {
        this.context = context;
        this.packageName = packageName;
        this.placementId = placementId;
    }

    @Override
    public String getServerUrl() {
        return SspProp.INSTANCE.getServerUrl();
    }

    @Override
    public String getModuleName() {
        return "";
    }

    @Override
    public Map<String, String> getParameters() {
        return Collections.emptyMap();
    }

    @Override
    public void configRequestBuilder(Request.Builder builder) {
        String json = SspJson.INSTANCE.getJsonObject(context, placementId, packageName).toString();
        builder.post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8")));
    }
}
