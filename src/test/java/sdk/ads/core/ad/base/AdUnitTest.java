package sdk.ads.core.ad.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.brilaria.hulk.configuration.impl.GroMoreConfigurationImpl;
import org.lorvaria.mediation.gromore.GroMoreConfiguration;
import org.lorvaria.mediation.gromore.adapter.GroMoreInterstitialAd;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import ad.mediation.core.model.AdStyle;
import app.ads.core.cache.NativeCache;
import app.ads.core.impl.common.AdError2;
import app.ads.core.impl.common.AdResultType;
import app.download.entry.AdSlotInfo;
import app.mediation.ad.core.listener.AdBase;
import sdk.ads.core.ad.param.AdSettings;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdUnitTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void anInterstitialThroughTheStandInNetworkReportsItsFailure() {
        // the app names its GroMore configuration by a hidden class name
        GroMoreConfiguration.sGroMoreConfiguration = new GroMoreConfigurationImpl();
        Recorder recorder = new Recorder();
        AdSettings settings = settings("gromore-unit");

        new GroMoreInterstitialAd().loadAd(context, settings, recorder);

        assertNull(recorder.loaded);
        assertEquals(AdResultType.CONFIG_NOT_LOADED.code, recorder.error.code);
    }

    @Test
    public void aUnitThatTimesOutFailsAndItsLateFillWaitsInTheCache() {
        Recorder recorder = new Recorder();
        AdSettings settings = settings("late-unit");
        settings.timeoutMs = 3000;
        settings.cacheable = true;
        SilentUnit unit = new SilentUnit(context, settings, recorder);

        unit.load();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(recorder.error);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(AdResultType.TIMEOUT.code, recorder.error.code);

        unit.succeed("late ad");
        assertNull(recorder.loaded);
        AdBase cached = NativeCache.getInstance().poll("late-unit", 0);
        assertSame(unit, cached.adUnit);
        assertTrue(cached.isValidAd());
    }

    private static AdSettings settings(String unitId) {
        AdSettings settings = new AdSettings();
        settings.unitId = unitId;
        settings.placementJson = "{\"\":\"887\"}";
        settings.style = AdStyle.INTERSTITIAL;
        return settings;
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

    /** A network that never answers on its own. */
    static final class SilentUnit extends AdUnit<String> {
        String content;

        SilentUnit(Context context, AdSettings settings, SwitchCallback callback) {
            super(context, settings, callback);
        }

        @Override
        public AdUnit<String> onHulkAdSucceed(String s) {
            content = s;
            return this;
        }

        @Override
        public void onHulkAdDestroy() {
        }

        @Override
        public boolean onHulkAdError(AdError2 errorCode) {
            return false;
        }

        @Override
        public void onHulkAdLoad() {
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.INTERSTITIAL;
        }

        @Override
        public void setContentAd(String s) {
        }

        @Override
        public boolean isVideoType() {
            return false;
        }

        @Override
        public boolean isAdLoaded() {
            return content != null;
        }

        @Override
        public void show() {
        }
    }
}
