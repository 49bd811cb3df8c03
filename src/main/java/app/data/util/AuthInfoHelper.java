package app.data.util;

import android.content.Context;

import app.account.data.AccountRecord;
import app.account.store.RecordStore;

/** The sign-in values of an account that the account server's requests are signed with. */
public final class AuthInfoHelper {

    private AuthInfoHelper() {
    }

    public static String getUserId(AccountRecord record) {
        return record == null ? null : record.uid;
    }

    public static String getToken(AccountRecord record) {
        return record == null ? null : record.accessToken;
    }

    public static String getDeviceId(AccountRecord record) {
        return record == null ? null : record.deviceId;
    }

    /** The token of the stored account, used when an answer brings none. */
    public static String getDefaultValue(Context context) {
        return getToken(RecordStore.get(context));
    }
}
