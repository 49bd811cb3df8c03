package app.login.net;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.account.data.AccountRecord;
import app.login.sdk.core.net.AdSettings;

import app.login.sdk.http.ApiException;

import app.common.util.StringDecoder;

public class LoginResponse extends AdSettings {

    public LoginResponse(Context context, int type) {
        super(context, type);
    }
    @Override
    public AccountRecord parseResponse(boolean success, final String respText) throws ApiException {
        if (respText == null || respText.isEmpty()) {
            throw new ApiException(-4115, StringDecoder.decode(""));
        }

        try {
            json = new JSONObject(respText);
            errorCode = json.optInt(StringDecoder.decode(""), -4112);
            errorMsg = json.optString(StringDecoder.decode(""));

            // if login failed.
            if (errorCode != 0 && errorCode != -4112) {
                throw new ApiException(errorCode, errorMsg);
            }
        } catch (JSONException e) {
            throw new ApiException(-4115, "");
        }

        return parse(respText);
    }
}
