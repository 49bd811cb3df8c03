package app.ads.core.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.annotation.NonNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.callback.AdViewLoadErrorListener;
import ad.loader.base.AdSourceLoader;
import ad.loader.base.DiskCacheFactory;
import ad.mediation.base.AdBaseParameter;
import adsdk.mediation.request.ad.AdSlotOptions;
import adsdk.mediation.request.model.AdRequestKind;
import adsdk.mediation.request.view.MediationSdk;
import adsdk.mediation.request.view.FullScreenAd;
import adsdk.mediation.request.view.NativeAdSourceImpl;
import app.ads.core.AdStyle;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import app.download.entry.AdSlotInfo;
import app.mediation.ad.core.listener.AdBase;

@RunWith(RobolectricTestRunner.class)
public class AdSlotLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private boolean wasInitialized;

    @Before
    public void setUp() {
        wasInitialized = MediationSdk.initialized;
        MediationSdk.initialized = true;
    }

    @After
    public void tearDown() {
        MediationSdk.initialized = wasInitialized;
    }

    @Test
    public void aPositionWithoutAdIdFailsBeforeAnyFetchAndTellsTheTypedCallbackItsLastError() {
        Slot slot = new Slot(context, "");
        Recorder recorder = new Recorder();
        slot.setListener(recorder);

        slot.loadAd();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AdResultType.INVALID_ID.code, recorder.failed.code);
        assertSame(recorder.failed, recorder.last);
        assertEquals(false, slot.isBusy());
    }

    @Test
    public void anOfflineDeviceFailsTheLoadWithNoNetwork() {
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Slot slot = new Slot(context, "home_native");
        Recorder recorder = new Recorder();
        slot.setListener(recorder);

        slot.loadAd();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AdResultType.NO_NETWORK.code, recorder.failed.code);
    }

    static final class Recorder implements AdViewLoadErrorListener {
        AdError2 failed;
        AdError2 last;

        @Override
        public void setErrorListener(@NonNull AdError2 e) {
            last = e;
        }

        @Override
        public void onAdLoaded(ad.mediation.base.BaseAdView bav, boolean singleMode) {
        }

        @Override
        public void onAdClicked(AdSlotInfo slotInfo) {
        }

        @Override
        public void onAdLoadFailed(AdError2 error, AdSlotInfo slotInfo) {
            failed = error;
        }
    }

    static final class Slot extends AdSlotLoader<AdSlotOptions, FullScreenAd> {
        Slot(Context context, String position) {
            super(context, position, new NativeAdSourceImpl(new NativeAdSourceImpl.Builder(AdRequestKind.NATIVE)));
        }

        @Override
        public AdSourceLoader createLoader(Context context, AdSlotOptions option, @NonNull AdBaseParameter config) {
            return new DiskCacheFactory.Loader(context, (NativeAdSourceImpl) option, config);
        }

        @Override
        public void fillConfig(AdBaseParameter config, AdSlotOptions option) {
        }

        @Override
        public AdStyle getStyle() {
            return AdStyle.TITLE;
        }

        @Override
        public FullScreenAd findAd(AdBase target) {
            return null;
        }
    }
}
