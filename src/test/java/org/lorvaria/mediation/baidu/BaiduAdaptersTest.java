package org.lorvaria.mediation.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.brilaria.hulk.configuration.impl.BaiduConfigurationImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvaria.mediation.baidu.adapter.BaiduRewardAd;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.mediation.core.model.AdStyle;
import ads.base.loader.SplashAdCallback;
import ads.mediation.core.base.loader.AdLoader;
import app.ad.mediation.nativeloader.network.NativeAdSize;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import app.download.entry.AdSlotInfo;
import sdk.ads.core.ad.param.AdSettings;

@RunWith(RobolectricTestRunner.class)
public class BaiduAdaptersTest {

    @Test
    public void aBaiduRewardAdAnswersTheStandInSdksNoAdAsALoadFailure() {
        BaiduConfiguration.sBaiduConfiguration = new BaiduConfigurationImpl();
        Context context = RuntimeEnvironment.getApplication();
        AdSettings settings = new AdSettings();
        settings.unitId = "baidu-unit";
        // the reward loader reads the placement under its hidden key, which the stand-in decoder hands back
        settings.placementJson = "{\"AA5mJQQF\":\"7001\"}";
        settings.style = AdStyle.REWARD;
        settings.adSize = new NativeAdSize(1, 1080, 1920);
        Recorder recorder = new Recorder();

        new BaiduRewardAd().loadAd(context, settings, recorder);

        assertNull(recorder.closed);
        assertEquals(AdResultType.AD_LOAD_FAILED.code, recorder.error.code);
    }

    static final class Recorder implements SplashAdCallback {
        AdLoader closed;
        AdError2 error;

        @Override
        public void onClose(AdLoader loader, boolean timeOver) {
            closed = loader;
        }

        @Override
        public void onError(AdError2 adError, AdSlotInfo adSlotInfo) {
            error = adError;
        }

        @Override
        public void onAdResult(AdError2 error, AdSlotInfo slot, boolean isAutoRefresh) {
        }
    }
}
