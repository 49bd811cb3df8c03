package org.lorvaria.mediation.ssp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvaria.ssplib.SspThreadExecutor;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.mediation.core.model.AdStyle;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import app.download.entry.AdSlotInfo;
import sdk.ads.core.ad.base.AdUnit;
import sdk.ads.core.ad.base.SwitchCallback;
import sdk.ads.core.ad.param.AdSettings;

@RunWith(RobolectricTestRunner.class)
public class MeiShuAdaptersTest {

    /** The SSP request cannot be sent here (code -1), which the adapter reports as a failed request. */
    @Test
    public void aMeiShuInterstitialLoadFailsWithTheSspRequestError() throws Exception {
        AdSettings settings = new AdSettings();
        settings.unitId = "ssp-unit";
        settings.placementJson = "{\"\":\"p1\"}";
        settings.style = AdStyle.INTERSTITIAL;
        Recorder recorder = new Recorder();

        new MeiShuInterstitial().loadAd(RuntimeEnvironment.getApplication(), settings, recorder);
        for (int i = 0; i < 100 && recorder.error == null; i++) {
            SspThreadExecutor.SSP_THREAD_POOL_EXECUTOR.awaitTermination(20, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNull(recorder.loaded);
        assertEquals(AdResultType.REQUEST_FAILED.code, recorder.error.code);
    }

    static final class Recorder implements SwitchCallback {
        AdUnit loaded;
        AdError2 error;

        @Override
        public void onSwitch(AdUnit ad, boolean isLoad) {
            loaded = ad;
        }

        @Override
        public void onSwitchFailed(AdError2 error, AdSlotInfo adSlotInfo) {
            this.error = error;
        }

        @Override
        public void onAdResult(AdError2 error, AdSlotInfo slot, boolean isAutoRefresh) {
        }
    }
}
