package app.ads.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.mediation.loader.core.Cancellable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@RunWith(RobolectricTestRunner.class)
public class AbstractAdLoaderTest {

    static final class Ad extends AdLoader<AdListener, AdConfig> {
        Ad(AdConfig config) {
            super(config);
        }

        @Override public void notifyLoaded() {}
        @Override public boolean isReady2() { return true; }
        @Override public Double getPrice() { return 1.5; }
        @Override public String getCurrency() { return null; }
    }

    /** A network that never answers. */
    static final class SilentLoader extends AbstractAdLoader.ActivityAdLoader<AdConfig, Ad> {
        int loads;

        @Override public String getTag() { return "test"; }
        @Override public String getSourceName() { return "silent"; }

        @Override
        public Cancellable startTask(Function0<Unit> action) {
            action.invoke();
            return Cancellable.COMPANION.getCancel();
        }

        @Override
        public void loadAd(Activity activity, AdConfig config, LoadCallback<Ad> callback) {
            loads++;
        }
    }

    static final class Result implements LoadCallback<Ad> {
        int failures;
        Ad ad;

        @Override public void onSuccess(Ad ad) { this.ad = ad; }
        @Override public void onFailure() { failures++; }
    }

    @Test
    public void aLoadThatOutlivesItsTimeLimitFailsAndStopsTheLoader() throws Exception {
        app.ads.core.impl.ActivityStack.current().push(org.robolectric.Robolectric.buildActivity(Activity.class).setup().get());
        SilentLoader loader = new SilentLoader();
        Result result = new Result();
        loader.request(new AdConfig("slot", "unit", "splash", 0L, 20L), result);
        assertEquals(1, loader.loads);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, result.failures);
        assertTrue(loader.isCanceled());
    }

    @Test
    public void aReadyPooledAdIsServedWithoutLoading() {
        SilentLoader loader = new SilentLoader();
        AdConfig config = new AdConfig("pooled", "unit", "reward", 0L, null);
        Ad pooled = new Ad(config);
        loader.store(config, pooled);
        Result result = new Result();
        loader.request(config, result);
        assertSame(pooled, result.ad);
        assertEquals(0, loader.loads);
    }

    @Test
    public void anActivityLoaderWithNoActivityOnScreenFailsAtOnce() {
        app.ads.core.impl.ActivityStack.current().push(null);
        SilentLoader loader = new SilentLoader();
        Result result = new Result();
        loader.request(new AdConfig("none", "unit", "splash", 0L, null), result);
        assertEquals(1, result.failures);
        assertEquals(0, loader.loads);
    }
}
