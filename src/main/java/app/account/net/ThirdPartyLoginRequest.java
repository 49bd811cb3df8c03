package app.account.net;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.account.sdk.AccountSdk;
import app.login.account.account.net.RequestParams;
import app.login.session.LoginConfig;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Address and body of the account server request that hands over a third-party account
 * ({@code AccountProvider}): the account server of {@link RequestParams}; the body names the app,
 * the login type and the third party's values under written field names.
 */
public final class ThirdPartyLoginRequest {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private ThirdPartyLoginRequest() {
    }

    public static String headers(Context context) {
        return RequestParams.headers(context);
    }

    public static RequestBody body(Context context, int type, String extra, String userId, String token,
                                   String deviceId, String nickname, String avatar, boolean toLogin) {
        LoginConfig config = AccountSdk.getSettings();
        JSONObject json = new JSONObject();
        try {
            json.put("app_id", config.getAppId());
            json.put("channel", config.getChannelId());
            json.put("platform", config.getPlatform());
            json.put("action", "third_party");
            json.put("type", type);
            json.put("extra", extra);
            json.put("uid", userId);
            json.put("token", token);
            json.put("device_id", deviceId);
            json.put("nickname", nickname);
            json.put("avatar", avatar);
            json.put("login", toLogin);
        } catch (JSONException ignored) {
        }
        return RequestBody.create(json.toString(), JSON);
    }
}
