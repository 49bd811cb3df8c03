package org.lorvaria.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.lorvaria.mediation.NativeAdaptersTest.fields;

import android.app.Activity;
import android.content.Context;

import org.brilaria.hulk.configuration.impl.BaiduConfigurationImpl;
import org.brilaria.hulk.configuration.impl.KwadConfigurationImpl;
import org.brilaria.hulk.configuration.impl.PangolinConfigurationImpl;
import org.brilaria.mediation.jd.adapter.JDBannerExpressAd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvaria.mediation.NativeAdaptersTest.Recorder;
import org.lorvaria.mediation.baidu.BaiduConfiguration;
import org.lorvaria.mediation.baidu.adapter.BaiduNativeExpressAd;
import org.lorvaria.mediation.kwad.KwadConfiguration;
import org.lorvaria.mediation.kwad.adapter.KwadNativeAd;
import org.lorvaria.mediation.kwad.adapter.KwadNativeExpressAd;
import org.lorvaria.mediation.pangolin.PangolinConfiguration;
import org.lorvaria.mediation.pangolin.adapter.PangolinNativeDrawAd;
import org.lorvaria.mediation.pangolin.adapter.PangolinNativeDrawExpressAd;
import org.lorvaria.mediation.pangolin.adapter.PangolinNativeFeedExpressAd;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.nativead.loader.NativeAdFields;
import app.ad.mediation.nativeloader.network.NativeAdSize;
import app.ads.core.impl.common.AdResultType;

/** Feed and banner requests through more network adapters: the stand-in SDKs fill no ad. */
@RunWith(RobolectricTestRunner.class)
public class NativeExpressAdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aBaiduFeedRequestOverAShownPageAnswersTheSdksNoAd() {
        BaiduConfiguration.sBaiduConfiguration = new BaiduConfigurationImpl();
        Robolectric.buildActivity(Activity.class).setup();
        Recorder recorder = new Recorder();

        new BaiduNativeExpressAd().loadAd(context, fields("baidu-feed-unit", BaiduNativeExpressAd.class), recorder);

        assertNull(recorder.loaded);
        assertEquals(AdResultType.NO_AD.code, recorder.error.code);
    }

    @Test
    public void aJdBannerRequestWithoutTheJdAppIdAnswersNotInitialized() {
        Recorder recorder = new Recorder();

        new JDBannerExpressAd().loadAd(context, fields("jd-banner-unit", JDBannerExpressAd.class), recorder);

        assertNull(recorder.loaded);
        assertEquals(AdResultType.NOT_INITIALIZED.code, recorder.error.code);
    }

    @Test
    public void aPangolinDrawExpressRequestOverAShownPageAnswersNoFill() {
        PangolinConfiguration.sPangolinConfiguration = new PangolinConfigurationImpl();
        Robolectric.buildActivity(Activity.class).setup();
        Recorder recorder = new Recorder();
        NativeAdFields fields = fields("pangolin-draw-unit", PangolinNativeDrawExpressAd.class);
        fields.adSize = new NativeAdSize(1, 1080, 1920);

        new PangolinNativeDrawExpressAd().loadAd(context, fields, recorder);

        assertNull(recorder.loaded);
        assertEquals(AdResultType.NO_FILL.code, recorder.error.code);
    }

    @Test
    public void aPangolinDrawExpressRequestWithoutAnAdSizeFailsBeforeAskingTheSdk() {
        PangolinConfiguration.sPangolinConfiguration = new PangolinConfigurationImpl();
        Robolectric.buildActivity(Activity.class).setup();
        Recorder recorder = new Recorder();

        new PangolinNativeDrawExpressAd().loadAd(context, fields("pangolin-draw-unit", PangolinNativeDrawExpressAd.class), recorder);

        assertEquals(AdResultType.AD_SIZE_NULL.code, recorder.error.code);
    }

    @Test
    public void aPangolinFeedRequestAnswersNoFill() {
        PangolinConfiguration.sPangolinConfiguration = new PangolinConfigurationImpl();
        Recorder recorder = new Recorder();
        NativeAdFields fields = fields("pangolin-feed-unit", PangolinNativeFeedExpressAd.class);
        fields.adSize = new NativeAdSize(1, 1080, 1920);

        new PangolinNativeFeedExpressAd().loadAd(context, fields, recorder);

        assertNull(recorder.loaded);
        assertEquals(AdResultType.NO_FILL.code, recorder.error.code);
    }

    @Test
    public void aPangolinDrawRequestAnswersNoFill() {
        PangolinConfiguration.sPangolinConfiguration = new PangolinConfigurationImpl();
        Recorder recorder = new Recorder();
        NativeAdFields fields = fields("pangolin-draw-native-unit", PangolinNativeDrawAd.class);
        fields.adSize = new NativeAdSize(1, 1080, 1920);

        new PangolinNativeDrawAd().loadAd(context, fields, recorder);

        assertNull(recorder.loaded);
        assertEquals(AdResultType.NO_FILL.code, recorder.error.code);
    }

    @Test
    public void kuaishouNativeAndFeedRequestsAnswerTheSdksNoAdAsARequestError() {
        KwadConfiguration.sKwadConfiguration = new KwadConfigurationImpl();
        Recorder nativeRecorder = new Recorder();
        Recorder feedRecorder = new Recorder();

        new KwadNativeAd().loadAd(context, fields("kwad-native-unit", KwadNativeAd.class), nativeRecorder);
        new KwadNativeExpressAd().loadAd(context, fields("kwad-feed-unit", KwadNativeExpressAd.class), feedRecorder);

        assertNull(nativeRecorder.loaded);
        assertEquals(AdResultType.REQUEST_ERROR.code, nativeRecorder.error.code);
        assertNull(feedRecorder.loaded);
        assertEquals(AdResultType.REQUEST_ERROR.code, feedRecorder.error.code);
    }
}
