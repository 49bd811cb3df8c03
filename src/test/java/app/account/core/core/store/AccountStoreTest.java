package app.account.core.core.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.n.account.core.data.DbProvider;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.account.data.AccountRecord;
import app.net2.SessionData;

@RunWith(RobolectricTestRunner.class)
public class AccountStoreTest {

    @After
    public void reset() {
        DbProvider.providerFlag = null;
        SessionData.getInstance().clear();
        SessionData.getInstance().autoLogin = false;
    }

    @Test
    public void theCachedAnswerHoldsUntilTheSessionIsReset() {
        Application app = RuntimeEnvironment.getApplication();
        DbProvider.providerFlag = Boolean.TRUE;
        assertTrue(AccountStore.hasRecord(app));

        SessionData.getInstance().setToken("t");
        AccountStore.resetSession(app);
        assertNull(DbProvider.providerFlag);
        assertNull(SessionData.getInstance().getToken());
        assertFalse(shadowOf(app).getBroadcastIntents().isEmpty());

        assertFalse(AccountStore.hasRecord(app));
        assertEquals(Boolean.FALSE, DbProvider.providerFlag);
    }

    @Test
    public void aLoginAnswerBecomesAnActiveRecord() throws Exception {
        // the answer's keys are hidden strings (handed back as they are: all empty here)
        JSONObject answer = new JSONObject().put("", new JSONObject().put("", "1"));
        AccountRecord record = AccountStore.parseRecord(RuntimeEnvironment.getApplication(), answer,
                Collections.singletonMap("", "99"), 3);
        assertEquals("1", record.uid);
        assertEquals("1", record.email);
        assertEquals(3, record.type);
        assertEquals(4, record.status);
        assertEquals(99L, record.expireAt);
        assertTrue(SessionData.getInstance().autoLogin);

        assertNull(AccountStore.parseRecord(RuntimeEnvironment.getApplication(), new JSONObject(), null, 3));
    }
}
