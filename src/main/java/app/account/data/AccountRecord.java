package app.account.data;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONObject;

import org.n.account.core.data.DbProvider;

import app.account.store.RecordStore;
import app.store.db.ProviderKeyValueStore;
import app.common.util.StringDecoder;

public class AccountRecord {
    public long id = -1;
    public String uid = null;
    public String supaNo = null;
    public String phone = null;
    public int type = -1;
    public String nickname = null;
    public String avatar = null;
    public String email = null;
    public int status = 0;
    public int platform = 2;
    public String openId = null;
    public String sessionKey = null;
    public long updateTime = -1;
    public String extra = null;
    public String accessToken;
    public String deviceId = null;
    public String packageName = null;

    /*
     * Read by the account store (app.account.core.core.store.AccountStore) from the account table and
     * the login answer; save does not write them.
     */
    public String name = null;
    public String refreshToken = null;
    public String secret = null;
    public int flag = 0;
    public long expireAt = -1;
    public String region = null;

    static {
        StringDecoder.decode("");
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + id +
                StringDecoder.decode("") + uid + '\'' +
                StringDecoder.decode("") + type +
                StringDecoder.decode("") + nickname + '\'' +
                StringDecoder.decode("") + avatar + '\'' +
                StringDecoder.decode("") + email + '\'' +
                StringDecoder.decode("") + status +
                StringDecoder.decode("") + platform +
                StringDecoder.decode("") + openId + '\'' +
                StringDecoder.decode("") + sessionKey + '\'' +
                StringDecoder.decode("") + updateTime +
                StringDecoder.decode("") + extra + '\'' +
                StringDecoder.decode("") +
                '}';
    }

    /**
     * Whether the stored account is no longer valid: status 4, the state updateStatus may set and
     * save resets to 0 (a guess from those two).
     */
    public boolean isInvalid() {
        return status == 4;
    }

    public boolean isSpecial() {
        return type == 11;
    }

    public boolean updateAccessToken(Context context) {
        if (id < 0) {
            return false;
        }
        ContentValues values = new ContentValues();
        if (!TextUtils.isEmpty(accessToken)) {
            values.put(StringDecoder.decode(""), accessToken);
        }
        return (values.size() > 0
                ? context.getContentResolver().update(DbProvider.getAccountUri(context), values, StringDecoder.decode("") + id, null)
                : 0) > 0;
    }


    public boolean updateStatus(Context context, int status, int oldStatus) {
        if (id < 0) {
            return false;
        }
        int count = 0;
        if (status == 0 || status == 4) {
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode(""), status);
            if (oldStatus >= 0) {
                count = context.getContentResolver().update(DbProvider.getAccountUri(context), values,
                        StringDecoder.decode("") + id + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + oldStatus, null);
            } else {
                count = context.getContentResolver().update(DbProvider.getAccountUri(context), values, StringDecoder.decode("") + id, null);
            }
        }
        return count > 0;
    }

    /**
     * Keeps a record the account server handed back as the signed-in account (guess: the way a
     * login keeps its record, with save).
     */
    public boolean attach(Context context) {
        return save(context, false);
    }

    public boolean save(Context context, boolean clearOtherLogin) {
        AccountRecord record = RecordStore.get(context);
        // A stored record in status 4 is reset to 0 first.
        if (record != null && record.status == 4) {
            record.updateStatus(context, 0, record.status);
        }
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), this.uid);
        values.put(StringDecoder.decode(""), this.phone);
        values.put(StringDecoder.decode(""), this.type);
        values.put(StringDecoder.decode(""), this.nickname);
        values.put(StringDecoder.decode(""), this.avatar);
        values.put(StringDecoder.decode(""), this.deviceId);
        values.put(StringDecoder.decode(""), this.email);
        values.put(StringDecoder.decode(""), this.status);
        values.put(StringDecoder.decode(""), this.platform);
        values.put(StringDecoder.decode(""), this.openId);
        values.put(StringDecoder.decode(""), this.sessionKey);
        values.put(StringDecoder.decode(""), this.updateTime);
        values.put(StringDecoder.decode(""), this.extra);
        values.put(StringDecoder.decode(""), TextUtils.isEmpty(packageName) ? context.getPackageName() : packageName);
        values.put(StringDecoder.decode(""), this.accessToken);
        Uri result = null;
        try {
            result = context.getContentResolver().insert(DbProvider.getAccountUri(context), values);
        } catch (Exception ignored) {
        }
        if (result != null) {
            DbProvider.providerFlag = true;
            ProviderKeyValueStore.setValue(context, uid);
            List<String> pathSegments = result.getPathSegments();
            if (pathSegments != null && pathSegments.size() >= 2) {
                id = Long.parseLong(pathSegments.get(1));
                return true;
            }
        }
        return false;
    }

    /**
     * The account in an account server answer's account object. The server's field names are not
     * in the first commit: these are written ones (as in the requests of RequestParams).
     */
    public static AccountRecord parse(JSONObject data) {
        AccountRecord record = new AccountRecord();
        record.uid = data.optString("uid", null);
        record.nickname = data.optString("nickname", null);
        record.avatar = data.optString("avatar", null);
        record.email = data.optString("email", null);
        record.phone = data.optString("phone", null);
        record.openId = data.optString("open_id", null);
        record.accessToken = data.optString("token", null);
        record.deviceId = data.optString("device_id", null);
        record.status = data.optInt("status", record.status);
        return record;
    }
}
