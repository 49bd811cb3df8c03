package app.common.ui.account;

import org.n.account.parts.api.Account;
import org.n.account.parts.api.AccountPartApi;

import app.account.provider.AccountApiHolder;
import app.common.core.user.VipStatus;

/**
 * The current user over the account part: a user only while signed in (sign-in stays guest in
 * this build, so a guest has none); VIP as the stored rights say.
 */
public final class UserManager {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** Null for a guest; the account part keeps no avatar. */
        public UserInfo getCurrentUser() {
            AccountPartApi api = AccountApiHolder.apiRef.get();
            if (api == null || !api.isLogined()) {
                return null;
            }
            Account account = api.getCurrentAccount();
            return account == null ? null : new UserInfo(account.getNickname(), account.getSupaNo(), null);
        }

        public boolean isVip() {
            return VipStatus.instance.isVip();
        }
    }
}
