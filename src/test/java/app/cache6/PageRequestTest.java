package app.cache6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.disk.cache.DiskCache;
import app.face.extract.RequestIntervalStore;
import app.net.request.cache.BaseCacheTask;
import app.net.request.cache.ListCacheTask;
import material.response.HttpResponse;

/**
 * A store list page asked cache-first: a page kept less than an hour ago answers alone; an older
 * one is handed over marked stale and the request goes on (here without a network, so it fails).
 */
@RunWith(RobolectricTestRunner.class)
public class PageRequestTest {

    private Context context;
    private PageRequest request;
    private final List<ListCacheTask.CacheResult> cached = new ArrayList<>();
    private final List<HttpResponse> errors = new ArrayList<>();
    private final List<ListCacheTask.CacheResult> answers = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        DiskCache.sInstance = null;
        request = new PageRequest(context);
        request.setCacheKey("store_list");
        request.setCacheFirst(true);
        request.setParser((json, fresh) -> Collections.singletonList(json.optJSONObject("data").optInt("currentPageNo")));
        RequestIntervalStore.INSTANCE.save(context, "store_list",
                "{\"code\":1,\"data\":{\"pageSize\":20,\"totalCount\":45,\"currentPageNo\":2}}");
    }

    @Test
    public void pageKeptWithinTheHourAnswersWithoutAskingTheServer() {
        request.loadPage("http://localhost/list", "{}", new Recorder());

        assertEquals(1, cached.size());
        assertTrue(cached.get(0).isFromCache());
        assertEquals(Collections.singletonList(2), cached.get(0).getData());
        assertEquals(20, cached.get(0).pageSize);
        assertTrue(errors.isEmpty());
        assertTrue(answers.isEmpty());
    }

    @Test
    public void olderPageIsHandedOverAsStaleAndTheRequestGoesOn() {
        context.getSharedPreferences("store_request_time", Context.MODE_PRIVATE).edit()
                .putLong("store_list", System.currentTimeMillis() - 2 * 3600_000L).commit();

        request.loadPage("http://localhost/list", "{}", new Recorder());

        assertEquals(1, cached.size());
        assertFalse(cached.get(0).isFromCache());
        assertEquals(1, errors.size());
        assertSame(HttpResponse.CODE_NO_NETWORK, errors.get(0));
        assertTrue(answers.isEmpty());
    }

    @Test
    public void unreadablePageKeptWithinTheHourLetsTheRequestGoOn() {
        DiskCache.getInstance(context).put("store_list", "not json");

        request.loadPage("http://localhost/list", "{}", new Recorder());

        assertFalse(cached.get(0).isFromCache());
        assertSame(HttpResponse.CODE_NO_NETWORK, errors.get(0));
    }

    private final class Recorder implements BaseCacheTask.ICacheCallback<ListCacheTask.CacheResult> {
        @Override
        public void onSuccess(ListCacheTask.CacheResult response) {
            answers.add(response);
        }

        @Override
        public void onCache(ListCacheTask.CacheResult response) {
            cached.add(response);
        }

        @Override
        public void onError(HttpResponse errorCode) {
            errors.add(errorCode);
        }
    }
}
