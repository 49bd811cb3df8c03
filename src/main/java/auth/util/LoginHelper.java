package auth.util;

import android.content.Context;

import app.account.store.RecordStore;

/**
 * Whether an account was stored on this device by an earlier sign-in.
 */
public final class LoginHelper {

    public static final LoginHelper INSTANCE = new LoginHelper();

    private LoginHelper() {
    }

    public boolean isLoggedIn(Context context) {
        return RecordStore.get(context) != null;
    }
}
