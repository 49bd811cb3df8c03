/*
 * Logs in with a token passed in a Bundle, the same way as AccountLoginStepTwo. It differs in
 * three ways: it passes 12 to fetchByCode, it ends on a null bundle whether or not a listener is
 * set, and it reports every request error as -101. On success the AccountRecord is saved before
 * the listener is told; doLogin is empty.
 */
package app.account.ui.login;

import android.os.Bundle;

import app.login.session.BaseLoginSession;
import app.login.session.ContextHost;
import app.login.session.LoginListener;
import app.account.data.AccountRecord;
import net.jalvovia.client.callback.HttpCallListener;

import static app.common.util.StringDecoder.decode;

public class TokenLoginSession extends BaseLoginSession {

    static {
        // decoded once at class load; the result is not used
        decode("AAlaOhgPHhc9GAAdXDw=");
    }

    private static final String KEY_TOKEN = decode("AgVdMA==");

    public TokenLoginSession(ContextHost host, int retryCount) {
        super(host, retryCount);
    }

    @Override
    public void login(final Bundle param, final LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(type);
        }
        // A null bundle ends the session here; a listener, if present, is told preparation
        // finished.
        if (param == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
            return;
        }
        String token = param.getString(KEY_TOKEN);
        // AccountLoginStepTwo passes 9 here instead of 12.
        new ApiClient(host.getContext()).fetchByCode(token, 12, new HttpCallListener<AccountRecord>() {
            @Override
            public void onStart() {// 登录开始
                if (listener != null) {
                    listener.onPreLogin(type);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int error, String errorMsg) {
                if (listener != null) {
                    listener.onPrepareFinish();
                    // The request's own error code is dropped and replaced with -101, while its
                    // message is passed on unchanged.
                    listener.onLoginFailed(-101, errorMsg);
                }
            }

            @Override
            public void onSuccess(AccountRecord r) {
                // The record is saved even when no listener is set, and always before
                // onLoginSuccess is called.
                r.save(host.getContext(), true);
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(r);
                }
            }
        });
    }

    @Override
    public void doLogin(LoginListener listener) {

    }
}
