package org.lorvaria.mediation.kwad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.brilaria.hulk.configuration.impl.KwadConfigurationImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvaria.mediation.kwad.adapter.KwadInterstitialVideoAd;
import org.lorvaria.mediation.kwad.adapter.KwadRewardAd;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.mediation.core.model.AdStyle;
import ads.base.loader.SplashAdCallback;
import ads.mediation.core.base.loader.AdLoader;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import app.download.entry.AdSlotInfo;
import sdk.ads.core.ad.base.AdUnit;
import sdk.ads.core.ad.base.SwitchCallback;
import sdk.ads.core.ad.param.AdSettings;

@RunWith(RobolectricTestRunner.class)
public class KwadAdaptersTest {

    @Test
    public void aKuaishouInterstitialAnswersTheStandInSdksNoAdAsARequestError() {
        KwadConfiguration.sKwadConfiguration = new KwadConfigurationImpl();
        Context context = RuntimeEnvironment.getApplication();
        AdSettings settings = new AdSettings();
        settings.unitId = "kwad-unit";
        settings.placementJson = "{\"\":\"887\"}";
        settings.style = AdStyle.FULL_SCREEN;
        Recorder recorder = new Recorder();

        new KwadInterstitialVideoAd().loadAd(context, settings, recorder);

        assertNull(recorder.loaded);
        assertEquals(AdResultType.REQUEST_ERROR.code, recorder.error.code);
    }

    @Test
    public void aKuaishouRewardRequestWithANonNumericPlacementFailsInsteadOfCrashing() {
        KwadConfiguration.sKwadConfiguration = new KwadConfigurationImpl();
        Context context = RuntimeEnvironment.getApplication();
        AdSettings settings = new AdSettings();
        settings.unitId = "kwad-unit";
        settings.placementJson = "{\"AA5mJQQF\":\"reward-slot\"}";
        settings.style = AdStyle.REWARD;
        RewardRecorder recorder = new RewardRecorder();

        new KwadRewardAd().loadAd(context, settings, recorder);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AdResultType.NO_AD.code, recorder.error.code);
    }

    static final class RewardRecorder implements SplashAdCallback {
        AdError2 error;

        @Override
        public void onClose(AdLoader loader, boolean timeOver) {
        }

        @Override
        public void onError(AdError2 adError, AdSlotInfo adSlotInfo) {
            error = adError;
        }

        @Override
        public void onAdResult(AdError2 error, AdSlotInfo slot, boolean isAutoRefresh) {
        }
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
