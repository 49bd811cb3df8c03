package app.social.wechat.auth;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.jalvovia.client.callback.HttpCallListener;

import app.login.session.LoginListener;
import app.login.session.LoginSession;

import app.account.data.AccountRecord;
import app.account.data.AccountProvider;

import app.http.request.ApiException;

import app.common.util.StringDecoder;

/**
 * WeChat login through the open SDK; the auth code comes back as a broadcast.
 */
public class WeChatLogin {
    public Activity activity;
    public IWXAPI api;
    public LoginListener authListener;
    public boolean receiverRegistered;
    public int requestType;
    public LoginSession session;
    public long startTime = 0;
    public HttpCallListener<AccountRecord> listener;


    public BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals(StringDecoder.decode(""))) {
                String code = intent.getStringExtra(StringDecoder.decode(""));
                if (TextUtils.isEmpty(code)) {
                    if (authListener != null) {
                        authListener.onLoginFailed(-100, StringDecoder.decode(""));
                    }
                    if (listener != null) {
                        listener.onError(-100, StringDecoder.decode(""));
                    }
                } else {
                    long endTime = System.currentTimeMillis();
                    // 1024 is set by authorize()
                    if (requestType == 1024) {
                        loginWithCode(code);
                    } else if (requestType == 1025) {
                        dispatchShare(code);
                    }

                }
            }
        }

    };

    public WeChatLogin(Activity ctx) {
        this.activity = ctx;
    }

    public final void sendAuthRequest() {
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                activity.registerReceiver(receiver, filter);
            }
            receiverRegistered = true;
        }
        if (api == null) {
            api = WXAPIFactory.createWXAPI(activity, WeChatRegistry.appId, false);
        }
        // Asks WeChat for an auth code; it is delivered to the receiver above
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode("");
        req.state = StringDecoder.decode("");
        api.sendReq(req);
    }

    public void unregister() {
        if (receiverRegistered) {
            try {
                activity.unregisterReceiver(receiver);
            } catch (Exception e) {
            }
            receiverRegistered = false;
        }
    }

    public void authorize(LoginListener listener) {
        this.authListener = listener;
        requestType = 1024;
        sendAuthRequest();
    }

    public final void loginWithCode(String code) {
        try {
            session = LoginSession.LoginSessionFactory.create(activity, 9);
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), code);
            session.login(bundle, authListener);
        } catch (ApiException tt) {
            tt.printStackTrace();
            if (authListener != null) {
                authListener.onLoginFailed(-100, tt.getMessage());
            }
        }
    }

    public final void dispatchShare(String code) {
        AccountProvider api = new AccountProvider(activity);
        api.fetch(9, null, code, null, null, null, null, listener);
    }


}
