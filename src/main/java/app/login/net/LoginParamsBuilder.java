package app.login.net;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import app.account.data.AccountRecord;
import app.net2.SessionData;
import app.account.store.RecordStore;

import app.http.request.ApiException;
import app.http.request.BaseResponseParser;

import app.common.util.StringDecoder;

/**
 * 从会话数据和本地存储组装账号信息
 */
public class LoginParamsBuilder extends BaseResponseParser<AccountRecord> {

    public LoginParamsBuilder(Context context) {
        super(context);
    }

    @Override
    public AccountRecord extractData(String content) throws ApiException {
        AccountRecord record = new AccountRecord();

        // get userId from response headers
        Map<String, String> headers = SessionData.getInstance().getHeaders();
        if (headers != null) {
            record.uid = headers.get(StringDecoder.decode("ERlM"));
        }
        String appkey = SessionData.getInstance().getAppKey();
        String token = SessionData.getInstance().getToken();

        if (!TextUtils.isEmpty(appkey)) {
            record.deviceId = appkey;
        }

        if (token == null) {
            // get local account store
            AccountRecord loadStore = RecordStore.get(context);
            if (loadStore != null && loadStore.accessToken != null) {
                token = loadStore.accessToken;
            }
        }

        record.accessToken = token;

        return record;
    }
}
