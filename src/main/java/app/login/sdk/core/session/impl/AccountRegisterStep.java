package app.login.sdk.core.session.impl;

import app.login.session.BaseLoginSession;
import app.login.session.ContextHost;
import app.login.session.LoginListener;

/**
 * The login session of type 8. What it asks the account server is not in the first commit, so it
 * reports the sign-in as failed (-1) without a request.
 */
public class AccountRegisterStep extends BaseLoginSession {

    public AccountRegisterStep(ContextHost host, int type) {
        super(host, type);
    }

    @Override
    public void doLogin(LoginListener listener) {
        if (listener != null) {
            listener.onLoginFailed(-1, null);
        }
    }
}
