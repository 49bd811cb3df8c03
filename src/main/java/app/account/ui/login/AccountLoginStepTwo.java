/*
 * Logs in with a token passed in a Bundle. login tells the listener preparation has begun, reads
 * the token under KEY_TOKEN and sends it to ApiClient.fetchByCode with the value 9. On success the
 * returned AccountRecord is saved and then reported; on error the request's own code and message
 * are passed on. doLogin is empty, so all work happens in login.
 */
package app.account.ui.login;

import android.os.Bundle;

import app.login.session.BaseLoginSession;
import app.login.session.ContextHost;
import app.login.session.LoginListener;
import app.account.data.AccountRecord;
import net.jalvovia.client.callback.HttpCallListener;

import static app.common.util.StringDecoder.decode;

public class AccountLoginStepTwo extends BaseLoginSession {

    static {
        // decoded once at class load; the result is not used
        decode("AAlaOhgPHhciCAICWCE=");
    }

    /**
     * The same encoded key is decoded in TokenLoginSession and in SdkLoginManager.requestToken,
     * which fills the bundle this class reads.
     */
    private static final String KEY_TOKEN = decode("AgVdMA==");

    public AccountLoginStepTwo(ContextHost host, int retryCount) {
        super(host, retryCount);
    }

    @Override
    public void login(final Bundle param, final LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(type);
        }
        // With a listener, a null bundle ends here after onPrepareFinish, and no request is sent.
        if (param == null && listener != null) {
            listener.onPrepareFinish();
            return;
        }
        String token = param.getString(KEY_TOKEN);
        // TokenLoginSession makes the same call but passes 12 where this passes 9.
        new ApiClient(host.getContext()).fetchByCode(token, 9, new HttpCallListener<AccountRecord>() {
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
                    // onPrepareFinish always comes before the outcome callback, on both the error
                    // path and the success path.
                    listener.onPrepareFinish();
                    // Unlike TokenLoginSession, the error code from the request reaches the listener as
                    // is.
                    listener.onLoginFailed(error, errorMsg);
                }
            }

            @Override
            public void onSuccess(AccountRecord r) {
                // The record is saved before the listener hears of success, and it is saved even
                // when there is no listener.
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
