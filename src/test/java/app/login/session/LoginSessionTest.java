package app.login.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.os.Bundle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.account.data.AccountRecord;
import app.account.sdk.AccountSdk;
import app.http.request.ApiException;

/** The login session factory and how the code-exchange sessions report a failed request. */
@RunWith(RobolectricTestRunner.class)
public class LoginSessionTest {

    @After
    public void clearConfig() {
        AccountSdk.getConfig().setLoginConfig(null);
    }

    @Test
    public void aLoginTypeTheConfigDoesNotOfferIsRefused() {
        AccountSdk.getConfig().setLoginConfig(new TestLoginConfig("http://localhost/", 11));
        try {
            LoginSession.LoginSessionFactory.create(new AppContextHost(RuntimeEnvironment.getApplication()), 9);
            fail();
        } catch (ApiException e) {
            assertEquals(9, e.getCode());
        }
    }

    @Test
    public void theWeChatCodeSessionPassesTheErrorOnAndTheType12SessionReportsMinus101() throws Exception {
        AccountSdk.getConfig().setLoginConfig(new TestLoginConfig("http://localhost/", 9, 12));
        AppContextHost host = new AppContextHost(RuntimeEnvironment.getApplication());

        // No code in the bundle: the request layer refuses at once with -4113.
        assertEquals("failed -4113", lastEvent(LoginSession.LoginSessionFactory.create(host, 9)));
        assertEquals("failed -101", lastEvent(LoginSession.LoginSessionFactory.create(host, 12)));
    }

    @Test
    public void theCodeSessionsClosePreparationBeforeTheyReportAFailure() throws Exception {
        AccountSdk.getConfig().setLoginConfig(new TestLoginConfig("http://localhost/", 3, 15));
        AppContextHost host = new AppContextHost(RuntimeEnvironment.getApplication());

        assertEquals(Arrays.asList("prePrepare", "prepareFinish", "failed -101"),
                events(LoginSession.LoginSessionFactory.create(host, 3)));
        assertEquals(Arrays.asList("prePrepare", "prepareFinish", "failed -1"),
                events(LoginSession.LoginSessionFactory.create(host, 15)));
    }

    private static String lastEvent(LoginSession session) {
        List<String> events = events(session);
        return events.get(events.size() - 1);
    }

    private static List<String> events(LoginSession session) {
        List<String> events = new ArrayList<>();
        session.login(new Bundle(), new LoginListener() {
            @Override public void onPrepareFinish() { events.add("prepareFinish"); }
            @Override public void onPrePrepare(int code) { events.add("prePrepare"); }
            @Override public void onPreLogin(int code) { events.add("preLogin"); }
            @Override public void onLoginSuccess(AccountRecord record) { events.add("success"); }
            @Override public void onLoginFailed(int code, String message) { events.add("failed " + code); }
        });
        return events;
    }
}
