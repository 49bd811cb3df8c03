package app.net2;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.core.account.data.AppContextHolder;
import app.common.util.StringDecoder;
import app.sdk.core.http.ApiException;
import app.http.request.BaseResponseParser;

public class ConfigParser extends BaseResponseParser<AppContextHolder> {
    public ConfigParser(Context context) {
        super(context);
    }

    @Override
    public AppContextHolder parse(String json) throws ApiException {
        if (jsonObject == null) {
            return null;
        }

        try {
            JSONObject jsonObject = this.jsonObject.getJSONObject(StringDecoder.decode(""));
            return AppContextHolder.parse(jsonObject);
        } catch (JSONException exception) {
        }
        return null;
    }
}
