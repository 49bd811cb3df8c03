package app.cache.data.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import app.ads.core.impl.common.AdResultType;
import app.data.store.core.api.ResultCallback;
import app.download.entry.ConfigRecord;

/** Loads of the ad config records: no network is reported at once, a load of a key in flight waits for it. */
@RunWith(RobolectricTestRunner.class)
public class PendingRequestsTest {

    static class Recorder implements ResultCallback {
        Map<String, ConfigRecord> loaded;
        AdResultType error;

        @Override
        public void onLoaded(Map<String, ConfigRecord> map) {
            loaded = map;
        }

        @Override
        public void onError(AdResultType type) {
            error = type;
        }
    }

    @After
    public void reset() {
        PendingRequests.sTasks.clear();
        PendingRequests.sListenerMap.clear();
        PendingRequests.sTimeout = 0L;
    }

    @Test
    public void withoutNetworkTheCallerHearsNoNetworkAndNoLoadStarts() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Recorder callback = new Recorder();

        PendingRequests.load(new LoadRequest("home", false), callback);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AdResultType.NO_NETWORK, callback.error);
        assertNull(callback.loaded);
        assertTrue(PendingRequests.sTasks.isEmpty());
    }

    @Test
    public void aLoadWaitingOnAKeyInFlightHearsThatLoadsRecords() {
        LoadRequest request = new LoadRequest("home", false);
        String key = request.getCacheKey();
        PendingRequests.sTasks.add(key);
        Recorder waiting = new Recorder();
        Map<String, ConfigRecord> records = Collections.singletonMap("home", new ConfigRecord("home"));

        assertTrue(PendingRequests.addListener(key, waiting));
        PendingRequests.dispatchResult(records, null, key, new EventLogger(request));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(records, waiting.loaded);
    }
}
