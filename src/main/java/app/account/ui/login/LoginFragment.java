/*
 * Runs a login driven by a string taken from the caller's Bundle: login reads it, sends it through
 * ApiClient.loginAlternate and maps the response onto LoginListener callbacks, saving the
 * AccountRecord on success. doLogin does nothing here, so login is the entry point. Activity
 * results go first to the base session and then to loginManager when one has been set.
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

public class LoginFragment extends BaseLoginSession {
    /**
     * Set from outside; while it is null, activity results stop at the base session.
     */
    public SdkLoginManager loginManager;

    static {
        // Decoded value is not used.
        StringDecoder.decode("AAlaOhgPHhckHA==");
    }

    public LoginFragment(ContextHost host, int requestCode) {
        super(host, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (loginManager != null) {
            loginManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void doLogin(LoginListener listener) {

    }

    @Override
    public void login(Bundle arguments, LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(type);
        }
        // Without arguments the attempt ends after onPrepareFinish, and neither success nor
        // failure is reported.
        if (arguments == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
            return;
        }
        // getString returns null when the key is absent, and that null is passed to loginAlternate
        // as is.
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
                    // The server's status and message are discarded, so callers always see -1 and
                    // one fixed message.
                    listener.onLoginFailed(-1, StringDecoder.decode("hvOCsND0j53khdXP"));
                }
            }

            @Override
            public void onSuccess(AccountRecord data) {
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
        apiClient.loginAlternate(argument, StringDecoder.decode("UA=="), accountListener);
    }
}
