package app.login.account.account.net;

import android.content.Context;

import org.json.JSONObject;

import app.account.data.AccountRecord;
import app.http.request.ApiException;
import app.http.request.BaseResponseParser;

/**
 * Reads the account of a sign-in answer of the given login type. The answer's error code is
 * checked by {@link BaseResponseParser}; a success without an account object is a bad answer
 * (-4115, as the base reports unreadable answers). The field names are written ones, like the
 * request's ({@link RequestParams}).
 */
public class RetryInterceptor extends BaseResponseParser<AccountRecord> {

    public int type;

    public RetryInterceptor(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public AccountRecord extractData(String responseStr) throws ApiException {
        JSONObject data = json == null ? null : json.optJSONObject("data");
        if (data == null) {
            throw new ApiException(-4115, "");
        }
        AccountRecord record = new AccountRecord();
        record.type = type;
        record.uid = data.optString("uid", null);
        record.nickname = data.optString("nickname", null);
        record.avatar = data.optString("avatar", null);
        record.email = data.optString("email", null);
        record.phone = data.optString("phone", null);
        record.openId = data.optString("open_id", null);
        record.accessToken = data.optString("token", null);
        record.deviceId = data.optString("device_id", null);
        record.status = data.optInt("status", record.status);
        record.packageName = context.getPackageName();
        return record;
    }
}
