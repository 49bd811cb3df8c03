package org.lorvaria.ssplib;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.http.Result;
import app.http.parse.BaseParser;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Reads the ad server's JSON answer into offers of the request's ad type. */
public class SspResponse extends BaseParser<SspResponseData> {
    public final SspAdConstants.AD_TYPE adType;
    public final String placementId;

    public SspResponse(SspAdConstants.AD_TYPE adType, String placementId) {
        this.adType = adType;
        this.placementId = placementId;
    }

    @Override
    public Result<SspResponseData> parser(Response response) throws IOException {
        ResponseBody body = response.body();
        JSONObject json;
        try {
            json = body == null ? null : new JSONObject(body.string());
        } catch (JSONException e) {
            json = null;
        }
        return new Result<>(new SspResponseData(SspJson.INSTANCE.parseAdData(json, adType), placementId));
    }
}
