package app.login.account.account.net;

import android.content.Context;

import org.json.JSONObject;

import app.http.request.ApiException;
import app.http.request.BaseResponseParser;
import app.login.account.account.data.SettingsInfo;

/** Reads the settings answer of the account server; an answer without settings gives none. */
public class SettingsHandler extends BaseResponseParser<SettingsInfo> {

    public SettingsHandler(Context context) {
        super(context);
    }

    @Override
    public SettingsInfo extractData(String responseStr) throws ApiException {
        JSONObject data = json == null ? null : json.optJSONObject("data");
        return data == null ? null : new SettingsInfo(data);
    }
}
