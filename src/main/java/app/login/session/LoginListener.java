package app.login.session;

import app.account.data.AccountRecord;

/**
 * 登陆回调
 */

public interface LoginListener {

    /**
     * 登陆的前期准备
     */
    void onPrepareFinish();

    void onPrePrepare(int code);

    /**
     * 启动登陆 Activity 之前
     */
    void onPreLogin(int code);

    void onLoginSuccess(AccountRecord record);

    void onLoginFailed(int code, String message);
}
