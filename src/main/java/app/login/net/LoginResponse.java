package app.login.net;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.account.data.AccountRecord;
import app.login.account.account.net.RetryInterceptor;

import app.http.request.ApiException;

import app.common.util.StringDecoder;

public class LoginResponse extends RetryInterceptor {

    public LoginResponse(Context context, int type) {
        super(context, type);
    }
    @Override
    public AccountRecord parse(boolean success, final String respText) throws ApiException {
        if (respText == null || respText.isEmpty()) {
            throw new ApiException(-4115, StringDecoder.decode(""));
        }

        try {
            json = new JSONObject(respText);
            code = json.optInt(StringDecoder.decode(""), -4112);
            message = json.optString(StringDecoder.decode(""));

            // if login failed.
            if (code != 0 && code != -4112) {
                throw new ApiException(code, message);
            }
        } catch (JSONException e) {
            throw new ApiException(-4115, "");
        }

        return extractData(respText);
    }
}
