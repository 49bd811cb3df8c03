package app.cache.pages.store.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.book.model.CategoryInfo;
import app.cache.pref.RemotePrefs;
import app.disk.cache.DiskCache;

/**
 * The store page loader's category list: a cached list younger than the list cache time is
 * answered from the disk cache with the two fixed entries in front; an older one goes to the
 * server, and its failure reaches the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLoaderTest {

    private Context context;
    private DataLoader loader;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        RemotePrefs.instance = null;
        RemotePrefs.registerProvider(context);
        DiskCache.sInstance = null;
        loader = new DataLoader();
        // The loader's own cache keys are hidden strings; the disk cache takes only plain keys.
        loader.mainCacheKey = "store_main";
        // The list's field names are hidden strings too, so every field is read under one key.
        DiskCache.getInstance(context).put("store_main", "{\"\":[{\"\":7}]}");
    }

    @Test
    public void freshCachedListIsAnsweredWithTheTwoFixedEntriesFirst() throws Exception {
        RemotePrefs.putLong(context, "", "store_main", System.currentTimeMillis() - 60_000L);
        AtomicReference<List<CategoryInfo>> loaded = new AtomicReference<>();

        loader.loadFirstPage(new Recorder(loaded, new AtomicInteger()));

        assertEquals(3, loaded.get().size());
        assertEquals(1, loaded.get().get(0).getId());
        assertEquals(2, loaded.get().get(1).getId());
        assertEquals(7, loaded.get().get(2).getId());
    }

    @Test
    public void staleCachedListAsksTheServerAndReportsItsFailure() throws Exception {
        long hours = StorePageLoaderConfig.getListCacheHours();
        RemotePrefs.putLong(context, "", "store_main", System.currentTimeMillis() - (hours * 3600_000L + 60_000L));
        AtomicReference<List<CategoryInfo>> loaded = new AtomicReference<>();
        AtomicInteger failCode = new AtomicInteger();

        loader.loadFirstPage(new Recorder(loaded, failCode));
        for (int i = 0; i < 500 && failCode.get() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertNull(loaded.get());
        // No network under the test runner: the request layer's offline answer.
        assertEquals(-992, failCode.get());
    }

    private static final class Recorder implements DataLoader.Companion<List<CategoryInfo>> {
        private final AtomicReference<List<CategoryInfo>> loaded;
        private final AtomicInteger failCode;

        Recorder(AtomicReference<List<CategoryInfo>> loaded, AtomicInteger failCode) {
            this.loaded = loaded;
            this.failCode = failCode;
        }

        @Override
        public void onFail(int status, String message) {
            failCode.set(status);
        }

        @Override
        public void onLoaded(List<CategoryInfo> data) {
            loaded.set(data);
        }
    }
}
