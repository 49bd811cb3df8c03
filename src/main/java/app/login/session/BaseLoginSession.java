package app.login.session;

import android.content.Intent;
import android.os.Bundle;

import AdBannerAdapter.sms.account.sdk.AccountSdk;

/**
 * 登陆会话的基类
 */
public abstract class BaseLoginSession implements LoginSession {

    public ContextHost host;

    public int type;

    public BaseLoginSession(ContextHost context, int type) {
        this.host = context;
        this.type = type;

        AccountSdk sdk = AccountSdk.getInstance();

        if (sdk != null) {
            new Bundle();
        }
    }

    @Override
    public void login(LoginListener listener) {
        doLogin(listener);
    }

    public abstract void doLogin(LoginListener listener);

    @Override
    public void login(String account, LoginListener listener) {
        // do nothing
    }

    @Override
    public void login(Bundle extra, LoginListener listener) {
        login(listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // do nothing
    }
}
