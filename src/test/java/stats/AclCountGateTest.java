package stats;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cloud.sync.SessionCacheStore;
import app.settings.store.SessionPage;

/** The "AC" gate of the config sync: its key is the page's own id, else the page's fallback id. */
@RunWith(RobolectricTestRunner.class)
public class AclCountGateTest {

    @After
    public void tearDown() {
        SessionCacheStore.page = null;
    }

    @Test
    public void keyFollowsThePageIds() {
        AclCountGate gate = new AclCountGate(RuntimeEnvironment.getApplication());
        assertEquals("", gate.getCacheKey());
        SessionPage page = new SessionPage();
        page.fallbackId = "f";
        SessionCacheStore.page = page;
        assertEquals("f", gate.getCacheKey());
        page.primaryId = "p";
        assertEquals("p", gate.getCacheKey());
        assertEquals(600000L, gate.getExpiryMillis());
    }
}
