package ads.mediation.sdk.adapter.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.mediation.base.AdBaseParameter;
import ad.mediation.core.model.AdStyle;
import app.ads.core.cache.RewardedCache;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import app.download.entry.AdSlotInfo;
import app.mediation.ad.core.listener.AdBase;

@RunWith(RobolectricTestRunner.class)
public class NetworkAdBaseTest {

    @After
    public void tearDown() {
        RewardedCache.instance = null;
    }

    @Test
    public void anAdThatFillsAfterItsTimeoutFailsTheLoadAndWaitsInTheRewardedCache() {
        AdBaseParameter param = new AdBaseParameter();
        param.unitId = "late-unit";
        param.style = AdStyle.NATIVE;
        param.placementJson = "{\"\":\"p1\"}";
        param.timeoutMs = 3000;
        param.cacheable = true;
        Recorder recorder = new Recorder();
        SilentAd ad = new SilentAd(param, recorder);

        ad.load();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(AdResultType.TIMEOUT.code, recorder.error.code);

        ad.succeed("late fill");
        assertNull(recorder.filled);
        AdBase cached = RewardedCache.getInstance().poll("late-unit", 0);
        assertSame(ad, cached.networkAd);
    }

    static final class Recorder implements NetworkAdLoadListener {
        NetworkAdBase<?> filled;
        AdError2 error;

        @Override
        public void onSucceed(NetworkAdBase<?> ad, boolean timeOver) {
            filled = ad;
        }

        @Override
        public void onFail(AdError2 error, AdSlotInfo slot) {
            this.error = error;
        }
    }

    /** A network that sends nothing on its own; the test hands it its fill. */
    static final class SilentAd extends NetworkAdBase<String> {
        SilentAd(AdBaseParameter param, NetworkAdLoadListener listener) {
            super(RuntimeEnvironment.getApplication(), param, listener);
        }

        @Override
        public void setContentAd(String s) {
        }

        @Override
        public void onHulkAdDestroy() {
        }

        @Override
        public boolean onHulkAdError(AdError2 error) {
            return false;
        }

        @Override
        public void onHulkAdLoad() {
        }

        @Override
        public boolean isAllowAddCache() {
            return true;
        }

        @Override
        public long getExpiredTime() {
            return 0;
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.NATIVE;
        }

        @Override
        public NetworkAdBase<String> onHulkAdSucceed(String s) {
            return this;
        }

        @Override
        public boolean isAdLoaded() {
            return true;
        }

        @Override
        public void show(ViewGroup container) {
        }
    }
}
