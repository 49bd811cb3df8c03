package org.lorvaria.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.brilaria.hulk.configuration.impl.BaiduConfigurationImpl;
import org.brilaria.hulk.configuration.impl.GroMoreConfigurationImpl;
import org.brilaria.hulk.configuration.impl.KwadConfigurationImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvaria.mediation.baidu.BaiduConfiguration;
import org.lorvaria.mediation.baidu.adapter.BaiduNativeExpressNewAd;
import org.lorvaria.mediation.gromore.GroMoreConfiguration;
import org.lorvaria.mediation.gromore.adapter.GroMoreNativeAd;
import org.lorvaria.mediation.kwad.KwadConfiguration;
import org.lorvaria.mediation.kwad.adapter.KwadDrawNativeVideoAd;
import org.lorvaria.mediation.ssp.MeiShuSplashNative;
import org.lorvaria.ssplib.SspThreadExecutor;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.mediation.core.model.AdStyle;
import ads.nativead.loader.AdListener;
import ads.nativead.loader.NativeAdFields;
import ads.sdk.core.nativead.loader.BaseNativeAd;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import app.download.entry.AdSlotInfo;

/** Native ad requests through the network adapters: the stand-in SDKs fill no ad. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aGroMoreNativeRequestWaitsForTheMediationConfigThatNeverLoads() {
        // the app names its GroMore configuration by a hidden class name
        GroMoreConfiguration.sGroMoreConfiguration = new GroMoreConfigurationImpl();
        Recorder recorder = new Recorder();

        new GroMoreNativeAd().loadAd(context, fields("gromore-native-unit", GroMoreNativeAd.class), recorder);

        assertNull(recorder.loaded);
        assertEquals(AdResultType.CONFIG_NOT_LOADED.code, recorder.error.code);
    }

    @Test
    public void aBaiduExpressRequestOverAShownPageAnswersTheSdksNoAd() {
        BaiduConfiguration.sBaiduConfiguration = new BaiduConfigurationImpl();
        // the ad layer follows the page an ad would be shown over
        Robolectric.buildActivity(Activity.class).setup();
        Recorder recorder = new Recorder();

        new BaiduNativeExpressNewAd().loadAd(context, fields("baidu-express-unit", BaiduNativeExpressNewAd.class), recorder);

        assertNull(recorder.loaded);
        assertEquals(AdResultType.NO_AD.code, recorder.error.code);
    }

    @Test
    public void aKuaishouDrawVideoRequestAnswersTheSdksNoAdAsARequestError() {
        KwadConfiguration.sKwadConfiguration = new KwadConfigurationImpl();
        Recorder recorder = new Recorder();

        new KwadDrawNativeVideoAd().loadAd(context, fields("kwad-draw-unit", KwadDrawNativeVideoAd.class), recorder);

        assertNull(recorder.loaded);
        assertEquals(AdResultType.REQUEST_ERROR.code, recorder.error.code);
    }

    @Test
    public void aMeiShuSplashNativeRequestFailsWithTheSspRequestError() throws Exception {
        Recorder recorder = new Recorder();

        new MeiShuSplashNative().loadAd(context, fields("ssp-native-unit", MeiShuSplashNative.class), recorder);
        for (int i = 0; i < 100 && recorder.error == null; i++) {
            SspThreadExecutor.SSP_THREAD_POOL_EXECUTOR.awaitTermination(20, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNull(recorder.loaded);
        assertEquals(AdResultType.REQUEST_FAILED.code, recorder.error.code);
    }

    /** A source of a unit names its adapter class as its placement, as the source loader reads it. */
    static NativeAdFields fields(String unitId, Class<?> adapter) {
        NativeAdFields fields = new NativeAdFields();
        fields.unitId = unitId;
        fields.placementId = adapter.getName();
        fields.placementJson = "{\"\":\"887\"}";
        fields.style = AdStyle.NATIVE;
        return fields;
    }

    static final class Recorder implements AdListener {
        BaseNativeAd loaded;
        AdError2 error;

        @Override
        public void onFieldsUpdated(BaseNativeAd ad, boolean success) {
            loaded = ad;
        }

        @Override
        public void onAdError(AdError2 error, AdSlotInfo slotInfo) {
            this.error = error;
        }

        @Override
        public void onAdResult(AdError2 error, AdSlotInfo slot, boolean isAutoRefresh) {
        }
    }
}
