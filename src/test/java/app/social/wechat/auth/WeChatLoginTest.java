package app.social.wechat.auth;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.account.data.AccountRecord;
import app.login.session.LoginListener;

/** WeChat sign-in: the auth code comes back as a broadcast to the login. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    @Test
    public void aReplyWithoutAnAuthCodeFailsTheSignInWithMinus100() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        WeChatLogin login = new WeChatLogin(activity);
        login.authorize(new LoginListener() {
            @Override public void onPrepareFinish() { events.add("prepareFinish"); }
            @Override public void onPrePrepare(int code) { events.add("prePrepare"); }
            @Override public void onPreLogin(int code) { events.add("preLogin"); }
            @Override public void onLoginSuccess(AccountRecord record) { events.add("success"); }
            @Override public void onLoginFailed(int code, String message) { events.add("failed " + code); }
        });

        // The reply's action and extra names are hidden (they decode to ""), as the receiver's are.
        activity.sendBroadcast(new Intent(""));
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("failed -100"), events);
        login.unregister();
    }

    @Test
    public void aSignInAfterUnregisteringStillHearsTheReply() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        LoginListener listener = new LoginListener() {
            @Override public void onPrepareFinish() { }
            @Override public void onPrePrepare(int code) { }
            @Override public void onPreLogin(int code) { }
            @Override public void onLoginSuccess(AccountRecord record) { events.add("success"); }
            @Override public void onLoginFailed(int code, String message) { events.add("failed " + code); }
        };
        WeChatLogin login = new WeChatLogin(activity);
        login.authorize(listener);
        login.unregister();
        login.authorize(listener);

        activity.sendBroadcast(new Intent(""));
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("failed -100"), events);
        login.unregister();
    }
}
