package app.login.account.account.net;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.account.sdk.AccountSdk;
import app.login.session.LoginConfig;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Addresses and bodies of the account server's requests ({@code ApiClient}). The address is the
 * host of the app's {@link LoginConfig} (its custom host when one is set); the body is JSON naming
 * the app (id, channel, platform), the action and the values the call hands over. The server's own
 * field names are not in the first commit: these are written ones.
 */
public final class RequestParams {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private RequestParams() {
    }

    /** The account server's address: the login config's custom host, else its host. */
    public static String headers(Context context) {
        LoginConfig config = AccountSdk.getSettings();
        String custom = config.getCustomHost();
        return custom != null ? custom : config.getHost();
    }

    /** Address of the access (cookie) sign-in: the same server. */
    public static String cookieHeaders(Context context) {
        return headers(context);
    }

    /** Address of the user info request: the same server. */
    public static String deviceHeaders(Context context) {
        return headers(context);
    }

    /** Address of the settings request: the same server. */
    public static String appHeaders(Context context) {
        return headers(context);
    }

    /** Address of the raw request: the same server. */
    public static String langHeaders(Context context) {
        return headers(context);
    }

    public static RequestBody commonParams(Context context) {
        return body(common(context, "common"));
    }

    public static RequestBody loginParams(Context context, String account, String password) {
        return body(put(common(context, "login"), "account", account, "password", password));
    }

    public static RequestBody loginCodeParams(Context context, String account, String password) {
        return body(put(common(context, "login_code"), "account", account, "code", password));
    }

    public static RequestBody sendParams(Context context, String account, String password) {
        return body(put(common(context, "authorize"), "account", account, "password", password));
    }

    public static RequestBody registerParams(Context context, int type, String account, String password,
                                             String tag) {
        JSONObject json = put(common(context, "register"), "account", account, "password", password);
        return body(put(put(json, "type", type), "tag", tag, null, null));
    }

    public static RequestBody bindParams(Context context, int type, String account, String password,
                                         String tag, boolean passwordSupported) {
        JSONObject json = put(common(context, "bind"), "account", account, "password", password);
        put(json, "type", type);
        put(json, "password_supported", passwordSupported);
        return body(put(json, "tag", tag, null, null));
    }

    public static RequestBody tokenParams(Context context, String token) {
        return body(put(common(context, "token"), "token", token, null, null));
    }

    public static RequestBody statusParams(Context context, int type, String tag, boolean status,
                                           String value) {
        JSONObject json = put(common(context, "status"), "tag", tag, "value", value);
        put(json, "type", type);
        return body(put(json, "status", status));
    }

    public static RequestBody accessParams(Context context, int type, String url, boolean status) {
        JSONObject json = put(common(context, "access"), "url", url, null, null);
        put(json, "type", type);
        return body(put(json, "status", status));
    }

    public static RequestBody codeParams(Context context, String code, int type) {
        JSONObject json = put(common(context, "code"), "code", code, null, null);
        return body(put(json, "type", type));
    }

    private static JSONObject common(Context context, String action) {
        LoginConfig config = AccountSdk.getSettings();
        JSONObject json = new JSONObject();
        put(json, "app_id", config.getAppId(), "channel", config.getChannelId());
        put(json, "platform", config.getPlatform());
        return put(json, "action", action, null, null);
    }

    private static JSONObject put(JSONObject json, String key1, String value1, String key2, String value2) {
        try {
            json.put(key1, value1);
            if (key2 != null) {
                json.put(key2, value2);
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    private static JSONObject put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return json;
    }

    private static RequestBody body(JSONObject json) {
        return RequestBody.create(json.toString(), JSON);
    }
}
