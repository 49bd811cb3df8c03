package ads.cache.pool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.loader.AdConfig;
import app.ads.loader.AdListener;
import app.ads.loader.AdLoader;
import app.ads.loader.LoadCallback;
import kotlin.jvm.functions.Function0;

@RunWith(RobolectricTestRunner.class)
public class CachedLoaderTest {

    static final class Ad extends AdLoader<AdListener, AdConfig> {
        boolean ready = true;

        Ad(AdConfig config) {
            super(config);
        }

        @Override public void notifyLoaded() {}
        @Override public boolean isReady2() { return ready; }
        @Override public Double getPrice() { return null; }
        @Override public String getCurrency() { return null; }
    }

    static final class Loader implements CachedLoader<AdConfig, Ad> {
        Ad next;

        @Override public void request(AdConfig config, LoadCallback<Ad> callback) { callback.onSuccess(next); }
        @Override public Ad get(Object key) { return CacheHelper.getValue(this, key); }
        @Override public boolean hasValue(Object key) { return CacheHelper.hasValue(this, key); }
        @Override public void preload(Object key, Function0<? extends AdConfig> block) { CacheHelper.requestLoad(this, key, block); }
    }

    @Test
    public void aPreloadedAdIsKeptOnlyWhileItIsReady() {
        Loader loader = new Loader();
        AdConfig config = new AdConfig("slot", "unit", "splash", 0L, null);
        loader.next = new Ad(config);
        loader.preload("ready", () -> config);
        assertTrue(loader.hasValue("ready"));
        assertSame(loader.next, loader.get("ready"));

        loader.preload("stale", () -> config);
        loader.next.ready = false;
        assertFalse(loader.hasValue("stale"));
        assertNull(loader.get("stale"));
    }
}
