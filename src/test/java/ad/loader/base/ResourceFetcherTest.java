package ad.loader.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;

import app.ads.core.AdStyle;
import app.ads.core.impl.common.AdError2;
import app.cache.data.net.LoadRequest;
import app.cache.data.net.PendingRequests;
import app.download.entry.ConfigRecord;
import app.image.loader.ConfigParser;

/** A slot's config record: a queued request that fails falls back to the saved records, else "no config". */
@RunWith(RobolectricTestRunner.class)
public class ResourceFetcherTest {

    private ConfigRecord success;
    private AdError2 error;

    private ResourceFetcher fetcher() {
        ResourceFetcher fetcher = new ResourceFetcher(RuntimeEnvironment.getApplication());
        fetcher.setCallback(new ResourceFetcher.FetchCallback() {
            @Override
            public void onSuccess(ConfigRecord slot) {
                success = slot;
            }

            @Override
            public void onError(AdError2 e) {
                error = e;
            }
        });
        return fetcher;
    }

    @After
    public void reset() {
        ConfigParser.configCache = null;
        PendingRequests.sTasks.clear();
        PendingRequests.sListenerMap.clear();
        PendingRequests.sTimeout = 0L;
    }

    @Test
    public void anOfflineQueuedRequestFallsBackToTheSavedRecord() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        ConfigRecord saved = new ConfigRecord("home");
        ConfigParser.configCache = new LinkedHashMap<>();
        ConfigParser.configCache.put("home", saved);
        ResourceFetcher fetcher = fetcher();

        fetcher.fetch(new LoadRequest("home", false), AdStyle.TITLE);
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(saved, success);
        assertFalse(fetcher.isLoading());
    }

    @Test
    public void aPersistentRequestWithNoSavedRecordReportsNoConfig() {
        ConfigParser.configCache = new LinkedHashMap<>();
        ResourceFetcher fetcher = fetcher();

        fetcher.fetch(new LoadRequest("home", true), AdStyle.TITLE);

        assertEquals("40046", error.code);
        assertFalse(fetcher.isLoading());
    }
}
