package app.common.core.account;

import android.app.Activity;

import org.n.account.parts.api.AccountPartApi;

import app.account.provider.AccountApiHolder;

/**
 * The signed-in state as the account part reports it (none is registered while the account SDK is
 * not in the build, which reads as signed out).
 */
public final class AccountManager {

    public static final AccountManager INSTANCE = new AccountManager();

    /** Code handed to onError when no account part can sign out. */
    public static final int ERROR_NO_ACCOUNT = -1;

    private AccountManager() {
    }

    public boolean isLoggedIn() {
        AccountPartApi api = AccountApiHolder.apiRef.get();
        return api != null && api.isLogined();
    }

    /**
     * Signing out goes through the account server, which the build has no client for; the request
     * ends in an error.
     */
    public void logout(Activity activity, AccountCallback callback) {
        callback.onStart();
        callback.onError(ERROR_NO_ACCOUNT, null);
        callback.onFinish();
    }
}
