package app.account.ui.login;

import android.content.Intent;
import android.os.Bundle;

import app.account.sdk.AccountSdk;
import app.account.data.AccountRecord;
import app.account.store.RecordStore;
import app.login.session.BaseLoginSession;
import app.login.session.ContextHost;
import app.login.session.LoginListener;
import app.common.util.StringDecoder;

import net.jalvovia.client.callback.HttpCallListener;

public class LoginActivity extends BaseLoginSession {
    public Bundle args;
    public AccountRecord record;

    static {
        StringDecoder.decode("");
    }

    public LoginActivity(ContextHost host, int mode) {
        super(host, mode);
    }

    public static AccountRecord setRecord(LoginActivity loginActivity, AccountRecord accountRecord) {
        loginActivity.record = accountRecord;
        return accountRecord;
    }

    public static ContextHost getFragment(LoginActivity loginActivity) {
        return loginActivity.host;
    }

    public static int getMode(LoginActivity loginActivity) {
        return loginActivity.type;
    }

    public static ContextHost getHostFragment(LoginActivity loginActivity) {
        return loginActivity.host;
    }

    public static int getCurrentMode(LoginActivity loginActivity) {
        return loginActivity.type;
    }

    public static int getLoginMode(LoginActivity loginActivity) {
        return loginActivity.type;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public void doLogin(final LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(this.type);
        }

        if (args == null) {
            if (listener != null) {
                listener.onPrepareFinish();
                return;
            } else {
                return;
            }
        }

        String uid = args.getString(StringDecoder.decode(""));
        String token = args.getString(StringDecoder.decode(""));
        ApiClient apiClient = new ApiClient(this.host.getContext());
        int mode = this.type;
        HttpCallListener<AccountRecord> callback = new HttpCallListener<AccountRecord>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(LoginActivity.getLoginMode(LoginActivity.this));
                }
            }

            @Override
            public void onError(int i, String str) {
                if (listener != null) {
                    // In mode 7, error 40004 leaves the prepare state open.
                    if (LoginActivity.getMode(LoginActivity.this) == 7 && i == 40004) {
                        listener.onLoginFailed(i, str);
                    } else {
                        listener.onPrepareFinish();
                        listener.onLoginFailed(i, str);
                    }
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(AccountRecord accountRecord) {
                LoginActivity.setRecord(LoginActivity.this, accountRecord);
                if (AccountSdk.getSettings().isAutoSave()) {
                    accountRecord.save(LoginActivity.getHostFragment(LoginActivity.this).getContext(), true);
                }
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(accountRecord);
                }
            }
        };
        apiClient.register(uid, mode, StringDecoder.decode(""), token, callback);
    }

    public void doLogin(String username, boolean autoLogin, LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(this.type);
        }
        if (record == null) {
            record = RecordStore.get(host.getContext());
        }
        new ApiClient(host.getContext()).applyLogin(record, username, autoLogin, type, new HttpCallListener<AccountRecord>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(LoginActivity.getCurrentMode(LoginActivity.this));
                }
            }

            @Override
            public void onError(int i, String str) {
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginFailed(i, str);
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(AccountRecord accountRecord) {
                if (!autoLogin) {
                    accountRecord.save(LoginActivity.getFragment(LoginActivity.this).getContext(), true);
                }
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(accountRecord);
                }
            }
        });
    }

    @Override
    public void login(String username, LoginListener listener) {
        doLogin(username, false, listener);
    }

    @Override
    public void login(Bundle args, LoginListener listener) {
        this.args = args;
        super.login(args, listener);
    }
}
