package app.data.util;

import android.content.Context;
import android.text.TextUtils;

import app.account.sdk.AccountSdk;
import app.store.sync.prefs.RemoteConfig;
import app.common.util.StringDecoder;

public class AccountConfig extends RemoteConfig {

    public static final String KEY_HOST;

    public static volatile AccountConfig instance;

    static {
        StringDecoder.decode("");
        KEY_HOST = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public AccountConfig(Context context, boolean isDebug) {
        super(context, StringDecoder.decode(""), StringDecoder.decode(""), isDebug);
    }

    public static AccountConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (AccountConfig.class) {
                if (instance == null) {
                    instance = new AccountConfig(context.getApplicationContext(), AccountSdk.isDebug());
                }
            }
        }
        return instance;
    }


    public String getHostUrl() {
        String customHost = AccountSdk.getSettings().getCustomHost();
        if (!TextUtils.isEmpty(customHost)) {
            return customHost;
        }
        String defaultHost = AccountSdk.getSettings().getHost();
        return getString(KEY_HOST, defaultHost);
    }

}
