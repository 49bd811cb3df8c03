package app.http.request;

import android.content.Context;

import androidx.annotation.CallSuper;

import org.json.JSONException;
import org.json.JSONObject;

import net.jalvovia.client.callback.Parser;
import app.account.sdk.AccountSdk;
import app.common.util.StringDecoder;

public class StringResponseParser implements Parser<String> {

    public Context context;
    public JSONObject json;
    public int code;
    public String message;

    public StringResponseParser(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    @CallSuper
    public String parse(boolean isNetAvailable, String responseStr) throws ApiException {
        if (responseStr == null || responseStr.isEmpty()) {
            throw new ApiException(-4115,
                    StringDecoder.decode(""));
        }
        try {
            json = new JSONObject(responseStr);
            code = json.optInt(StringDecoder.decode(""), -4112);
            message = json.optString(StringDecoder.decode(""));
            // code为0或默认值-4112时表示成功
            if (code != 0 && code != -4112) {
                if (AccountSdk.getErrorListener() != null) {
                    AccountSdk.getErrorListener().onError(context, code, message);
                }
                throw new ApiException(code, message);
            }
        } catch (JSONException e) {
            throw new ApiException(-4115, "");
        }
        return extractData(responseStr);
    }

    public String extractData(String responseStr) throws ApiException {
        return null == json ? responseStr : json.optString(StringDecoder.decode(""));
    }


}
