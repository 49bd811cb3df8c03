package org.n.account.parts.api;

import parts.annotations.PartApi;

@PartApi
public interface RegisterCallback {

    void onPrePrepare(int step);

    void onPrepareFinish();

    void onPreLogin(int step);

    void onLoginSuccess(Account account);

    void onLoginFailed(int code, String msg);
}
