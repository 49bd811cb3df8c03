package org.lorvaria.mediation.kwad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.brilaria.hulk.configuration.impl.KwadConfigurationImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvaria.mediation.kwad.adapter.KwadInterstitialVideoAd;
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
