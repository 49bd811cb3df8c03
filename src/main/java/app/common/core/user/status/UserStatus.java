package app.common.core.user.status;

import org.n.account.parts.api.Account;
import org.n.account.parts.api.AccountPartApi;

import app.account.provider.AccountApiHolder;

/**
 * The user's account state from the account part: signed in, or a guest (an account registered
 * without signing in; a guess from the part's registerGuest).
 */
public final class UserStatus {

    private UserStatus() {
    }

    public static boolean isLoggedIn() {
        AccountPartApi api = AccountApiHolder.apiRef.get();
        return api != null && api.isLogined();
    }

    /**
     * The part hands back an account view even when nothing is stored; a registered guest is one
     * with an account number (supaNo).
     */
    public static boolean isGuest() {
        AccountPartApi api = AccountApiHolder.apiRef.get();
        if (api == null || api.isLogined()) {
            return false;
        }
        Account account = api.getCurrentAccount();
        return account != null && account.getSupaNo() != null;
    }
}
