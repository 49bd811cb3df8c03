// Stand-in for the closed sign-in SDK (sdk.auth.login): it is never ready, so sign-in through it
// refuses; no login screen is opened and no result comes back.
package sdk.auth.login;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

public final class LoginSdk {
    private LoginSdk() {
    }

    /** No SDK instance: the caller treats the SDK as not ready. */
    public static LoginSdk init(String appId, Activity activity, String appKey) {
        return null;
    }

    public static void setBusy(boolean busy) {
    }

    /** No login screen was opened, so no result is handed to the callback. */
    public static void handleResult(Intent data, ResultCallback callback) {
    }

    public boolean canLogin(Activity activity) {
        return false;
    }

    public void login(Activity activity, ResultCallback callback, Map<String, Object> params) {
    }
}
