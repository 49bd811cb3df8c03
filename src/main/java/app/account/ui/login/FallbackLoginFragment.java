/*
 * Runs a login that needs no caller arguments: doLogin signals the start and end of preparation at
 * once, then sends one request through ApiClient and relays its outcome to the LoginListener. A
 * successful AccountRecord is saved against the host's context before the listener hears of
 * success. Every listener call is skipped when the listener is null.
 */
package app.account.ui.login;

import android.content.Intent;
import android.os.Bundle;
import app.account.data.AccountRecord;
import app.login.session.BaseLoginSession;
import app.login.session.ContextHost;
import app.login.session.LoginListener;
import app.common.util.StringDecoder;
import net.jalvovia.client.callback.HttpCallListener;

public class FallbackLoginFragment extends BaseLoginSession {

    static {
        // Decoded value is not used.
        StringDecoder.decode("AAlaOhgPHhcyGAQZTQ==");
    }

    public FallbackLoginFragment(ContextHost host, int requestCode) {
        super(host, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void doLogin(LoginListener listener) {
        // Both preparation callbacks fire before the request is sent, so onPrepareFinish reaches
        // the listener once here and again when the request ends.
        if (listener != null) {
            listener.onPrePrepare(type);
            listener.onPrepareFinish();
        }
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
                    // The status and message from the server are passed on unchanged.
                    listener.onLoginFailed(status, errorMsg);
                }
            }

            @Override
            public void onSuccess(AccountRecord data) {
                // The record is saved before onLoginSuccess is called, and it is saved even when
                // no listener is set.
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
        apiClient.fetchSingle(StringDecoder.decode("UA=="), accountListener);
    }

    @Override
    public void login(Bundle arguments, LoginListener loginListener) {
        super.login(arguments, loginListener);
    }
}
