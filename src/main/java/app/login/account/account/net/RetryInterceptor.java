package app.login.account.account.net;

import android.content.Context;

import org.json.JSONObject;

import app.account.data.AccountRecord;
import app.http.request.ApiException;
import app.http.request.BaseResponseParser;

/**
 * Reads the account of a sign-in answer of the given login type. The answer's error code is
 * checked by {@link BaseResponseParser}; a success without an account object is a bad answer
 * (-4115, as the base reports unreadable answers).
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
        AccountRecord record = AccountRecord.parse(data);
        record.type = type;
        record.packageName = context.getPackageName();
        return record;
    }
}
