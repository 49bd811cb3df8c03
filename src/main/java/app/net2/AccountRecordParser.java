package app.net2;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.account.data.AccountRecord;
import app.common.util.StringDecoder;
import app.http.request.ApiException;
import app.http.request.BaseResponseParser;

public class AccountRecordParser extends BaseResponseParser<AccountRecord> {
    public AccountRecordParser(Context context) {
        super(context);
    }

    @Override
    public AccountRecord extractData(String json) throws ApiException {
        if (this.json == null) {
            return null;
        }

        try {
            JSONObject jsonObject = this.json.getJSONObject(StringDecoder.decode(""));
            return AccountRecord.parse(jsonObject);
        } catch (JSONException exception) {
        }
        return null;
    }
}
