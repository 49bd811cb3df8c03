package app.net2;

import android.os.Bundle;

import java.util.Map;

import app.common.util.StringDecoder;

public class SessionData {

    public Bundle bundle = new Bundle();

    public Map<String, String> headers;

    public SessionData() {

    }

    public static SessionData getInstance() {
        return SessionHolder.get();
    }

    public boolean isLoggedIn() {
        return bundle.getBoolean(StringDecoder.decode(""));
    }

    public void setLoggedIn(boolean isLoggedIn) {
        bundle.putBoolean(StringDecoder.decode(""), isLoggedIn);
    }

    public void setToken(String token) {
        bundle.putString(StringDecoder.decode(""), token);
    }

    public String getToken() {
        return bundle.getString(StringDecoder.decode(""));
    }

    public void setUserId(String userId) {
        bundle.putString(StringDecoder.decode(""), userId);
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void clear() {
        if (bundle != null) {
            bundle.clear();
        }

        if (headers != null) {
            headers.clear();
        }
    }

    public String getUserId() {
        return bundle.getString(StringDecoder.decode(""));
    }

    /** The app key the session's requests are signed with; nothing in the tree sets one yet. */
    public String appKey;

    public String getAppKey() {
        return appKey;
    }

    /** Whether the account server lets the session sign in again by itself (its login answer says so). */
    public boolean autoLogin;

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    // 静态持有单例
    public static class SessionHolder {
        public static SessionData instance = new SessionData();

        public static SessionData get() {
            return instance;
        }
    }
}
