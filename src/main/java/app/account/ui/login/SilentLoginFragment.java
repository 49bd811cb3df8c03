/*
 * Runs a login from a string in the caller's Bundle, sent through ApiClient.sendAuthorized, and
 * reports start, failure or success to a LoginListener, saving the AccountRecord on success.
 * doLogin is empty, so only login starts a request.
 */
package app.account.ui.login;

import android.os.Bundle;
import app.account.data.AccountRecord;
import app.login.session.BaseLoginSession;
import app.login.session.ContextHost;
import app.login.session.LoginListener;
import app.common.util.StringDecoder;
import net.jalvovia.client.callback.HttpCallListener;

public class SilentLoginFragment extends BaseLoginSession {

    static {
        // Decoded value is not used.
        StringDecoder.decode("AAlaOhgPHhczDAIPWzoCCg==");
    }

    public SilentLoginFragment(ContextHost host, int requestCode) {
        super(host, requestCode);
    }

    @Override
    public void doLogin(LoginListener listener) {

    }

    @Override
    public void login(Bundle arguments, LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(type);
        }
        // A null Bundle ends the call after onPrePrepare and onPrepareFinish, with no request and
        // no failure callback.
        if (arguments == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
            return;
        }
        // A missing key yields null, which is forwarded unchanged.
        String argument = arguments.getString(StringDecoder.decode("AgVdMA=="));
        ApiClient apiClient = new ApiClient(host.getContext());
        HttpCallListener<AccountRecord> accountListener = new HttpCallListener<AccountRecord>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(type);
                }
            }

            @Override
            public void onError(int status, String errorMsg) {
                if (listener != null) {
                    listener.onPrepareFinish();
                    // The server status is replaced by -101 while its message is kept.
                    listener.onLoginFailed(-101, errorMsg);
                }
            }

            @Override
            public void onSuccess(AccountRecord data) {
                // The record is stored before the listener is told, and it is stored even when the
                // listener is null.
                data.save(host.getContext(), true);
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(data);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        apiClient.sendAuthorized(argument, StringDecoder.decode("UA=="), accountListener);
    }
}
