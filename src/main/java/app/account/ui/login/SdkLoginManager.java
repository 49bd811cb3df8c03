/*
 * Runs a third-party SDK login and hands the token it returns to a server login session. The
 * constructor initialises the SDK and records in sdkReady whether that worked. login checks the
 * network, then sdkReady, then calls startSdkLogin. The SDK result comes back through
 * onActivityResult into callback, which rejects empty responses, reads a token and passes it to
 * requestToken. requestToken builds a LoginSession and starts it with that token. The listener
 * stored by login is the one all later callbacks report to, so login must run before a result
 * arrives. Failures carry -1 for SDK or response problems, -2 for no network and -3 when the SDK
 * cannot log in.
 */
package app.account.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.login.session.LoginListener;
import app.login.session.LoginSession;
import app.http.request.ApiException;
import app.net.info.NetworkUtils;
import sdk.auth.config.config.Constants;
import sdk.auth.login.ApiError;
import sdk.auth.login.BaseCallback;
import sdk.auth.login.LoginSdk;
import sdk.auth.login.ResultCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import static app.common.util.StringDecoder.decode;

public class SdkLoginManager {
    public LoginSession session;
    public LoginListener listener;
    public Activity activity;
    public boolean sdkReady = false;
    /**
     * This field is static, so it is shared by every instance, and each constructor call
     * overwrites it through initSdk.
     */
    public static LoginSdk loginSdk;
    public ResultCallback callback = new ApiCallback() {
        @Override
        public void handleResponse(JSONObject response) {
            super.handleResponse(response);
            try {
                // If the response has no such field, the JSONException is reported below as -1 and
                // no session is started.
                String token = response.getString(decode("AAlaMB4SNU06BgQE"));
                requestToken(token);

            } catch (JSONException e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onLoginFailed(-1, decode("hvOCsND0j53khdXP"));
                }
            }

        }
    };

    static {
        // decoded once at class load; the result is not used
        decode("AAlaOhgPHhckHE8LTCEF");
    }

    public SdkLoginManager(Activity activity, String appId, String appKey) {
        this.activity = activity;
        initSdk(appId, appKey);
    }

    public class ApiCallback extends BaseCallback {
        @Override
        public void onSuccess(Object data) {
            // A null result and an empty JSON object both count as failures, each reported as -1,
            // and neither reaches handleResponse.
            if (data == null) {
                if (listener != null) {
                    listener.onLoginFailed(-1, decode("hvOCsND0j53khdXP"));
                }
                return;
            }
            JSONObject response = (JSONObject) data;
            if (response.length() == 0) {
                if (listener != null) {
                    listener.onLoginFailed(-1, decode("hvOCsND0j53khdXP"));
                }
                return;
            }
            handleResponse(response);
        }

        /**
         * Empty here; the callback field overrides it to pull out the token.
         */
        public void handleResponse(JSONObject response) {

        }

        @Override
        public void onError(ApiError apiError) {
            listener.onLoginFailed(-1, decode("hvOCsND0j53khdXP"));
        }

        @Override
        public void onCancel() {

        }
    }


    public void login(LoginListener listener) {
        this.listener = listener;
        //先判断网络是否可用
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // Network is checked before readiness, so a device that is offline gets -2 even when
            // the SDK never initialised.
            if (sdkReady) {
                startSdkLogin();
            } else {
                listener.onLoginFailed(-1, decode("hvOCsND0j53khdXP"));
            }
        } else {
            listener.onLoginFailed(-2, decode("hteostb9gobLi+/P3PHcid6cutHtgpbii8Lq38rIhteostb9"));
        }
    }

    /**
     * 初始化sdk
     */
    public final void initSdk(String appId, String appKey) {
        loginSdk = LoginSdk.init(appId, activity, appKey);
        // sdkReady is true only when LoginSdk.init returned an instance; login checks it before
        // startSdkLogin dereferences loginSdk.
        if (loginSdk == null) {
            sdkReady = false;
        } else {
            sdkReady = true;
        }
    }

    /**
     * 请求服务器token
     */
    public final void requestToken(String tokenString) {//请求token
        try {
            // Any ApiException from creating the session is reported to the listener as -1.
            session = LoginSession.LoginSessionFactory.create(activity, 15);
            final Bundle args = new Bundle();
            // This is the same encoded key the session classes decode as KEY_TOKEN, so the session
            // finds the token here.
            args.putString(decode("AgVdMA=="), tokenString);
            session.login(args, listener);
        } catch (ApiException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onLoginFailed(-1, decode("hvOCsND0j53khdXP"));
            }
        }
    }


    /**
     * 需要在此处调用来回调结果
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are ignored; every result is handed to the SDK together with
        // the shared callback.
        LoginSdk.handleResult(data, callback);
    }

    /**
     * 开始sdk登录
     */
    public final void startSdkLogin() {
        LoginSdk.setBusy(true);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put(Constants.KEY_MODE, decode("AAZV"));
        params.put(Constants.KEY_FLAG_A, false);
        params.put(Constants.KEY_FLAG_B, false);
        // When canLogin is false, no SDK login starts and the listener gets -3.
        if (loginSdk.canLogin(activity)) {
            loginSdk.login(activity, callback, params);
        } else {
            listener.onLoginFailed(-3, decode("icWOsMPogprQPDCPg8GK9cI="));
        }
    }
}
