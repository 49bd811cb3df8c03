package app.account.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.n.account.parts.api.Account;
import org.n.account.parts.api.AccountPartApi;
import org.n.account.parts.api.AuthFailure;
import org.n.account.parts.api.RegisterCallback;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.account.provider.AccountApiHolder;
import app.common.core.account.AccountManager;
import app.common.core.user.status.UserStatus;

/**
 * The account part as the app registers it at start: no login config is set, so the guest login
 * type is not offered, the sign-in is refused (the factory's error carries the type, 11) and the
 * user stays signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSdkTest {

    @Test
    public void aGuestSignInIsRefusedAndTheUserStaysSignedOut() {
        RuntimeEnvironment.getApplication();
        AccountPartApi api = AccountApiHolder.apiRef.get();
        assertTrue(api instanceof AccountPartApiImpl);

        List<String> events = new ArrayList<>();
        api.registerGuest(new RegisterCallback() {
            @Override public void onPrePrepare(int step) { events.add("prePrepare"); }
            @Override public void onPrepareFinish() { events.add("prepareFinish"); }
            @Override public void onPreLogin(int step) { events.add("preLogin"); }
            @Override public void onLoginSuccess(Account account) { events.add("success"); }
            @Override public void onLoginFailed(int code, String msg) { events.add("failed " + code); }
        });

        assertEquals(List.of("failed 11"), events);
        assertFalse(AccountManager.INSTANCE.isLoggedIn());
        assertFalse(UserStatus.isLoggedIn());
        assertFalse(UserStatus.isGuest());
        assertNull(api.getCurrentAccount().getSupaNo());
    }

    @Test
    public void noSessionCookieWithoutAnAccount() {
        Context context = RuntimeEnvironment.getApplication();
        try {
            new AccountPartApiImpl(context).composeCookieWithSession("session");
            fail();
        } catch (AuthFailure expected) {
        }
    }
}
