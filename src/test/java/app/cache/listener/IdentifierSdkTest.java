package app.cache.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdentifierSdkTest {

    @Test
    public void nothingIsQueriedOrStoredBeforeTheSdkIsStarted() {
        IdentifierSdk.started.set(false);
        IdentifierSdk.ready.set(false);

        assertEquals(-1, IdentifierSdk.setData("id", "1"));
        assertNull(IdentifierSdk.getCachedQueryId(RuntimeEnvironment.getApplication(), "store", null));
        assertNull(IdentifierSdk.queryId(RuntimeEnvironment.getApplication(), "store", null, 1,
                new ResultHandler() {
                    @Override
                    public void handler(String result) {
                    }
                }));
    }
}
