package app.data.util;

import app.account.sdk.AccountSdk;
import app.login.session.LoginConfig;

/** Checks of the account SDK's set-up. */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Whether the app offers the given login type: it is one of the login config's scopes. Without
     * a login config no type is offered.
     */
    public static boolean isSupported(int loginType) {
        LoginConfig config = AccountSdk.getSettings();
        int[] scopes = config == null ? null : config.getScopes();
        if (scopes == null) {
            return false;
        }
        for (int scope : scopes) {
            if (scope == loginType) {
                return true;
            }
        }
        return false;
    }
}
