package ad.flow.core.module.nativead;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.flow.app.nativead.interstitial.InterstitialAdManager;
import ad.flow.nativead.RewardAdController;
import app.ads.core.impl.common.AdError2;

@RunWith(RobolectricTestRunner.class)
public class FallbackAdLoaderTest {

    private final List<String> events = new ArrayList<>();

    private final FallbackAdLoader.AdListener listener = new FallbackAdLoader.AdListener() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(AdError2 adError) {
            events.add("failed " + (adError == null ? null : adError.code));
        }

        @Override
        public void onAdClose() {
            events.add("close");
        }
    };

    /**
     * Neither the rewarded ad nor its backup interstitial fills (the networks are stand-ins): the
     * caller hears one failure, and the 5 s timeout, cleared by then, adds nothing. (The network
     * check reads a hidden service name, so no network is seen here: the failure is the offline one.)
     */
    @Test
    public void whenNeitherTheRewardedAdNorItsBackupFillsTheCallerHearsOneFailure() {
        FallbackAdLoader tracker = new FallbackAdLoader();
        tracker.initialize(RuntimeEnvironment.getApplication(), listener);

        tracker.loadAd("QuanoDor2_ResSave_Rewarded_Group");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertEquals(List.of("failed 1002"), events);
        assertEquals(1, tracker.loadState);
    }

    /**
     * The rewarded ad gives no answer, so the backup interstitial is requested at 5 s; it fills
     * 2 s later and is shown at the final decision, which the caller hears as loaded.
     */
    @Test
    public void aBackupThatFillsAfterItsRequestIsShownWhenTheRewardedAdStaysSilent() {
        FallbackAdLoader tracker = new FallbackAdLoader();
        tracker.delegate = new SilentRewardedAd();
        tracker.interstitialManager = new SlowBackup();
        tracker.initialize(RuntimeEnvironment.getApplication(), listener);

        tracker.loadAd("QuanoDor2_ResSave_Rewarded_Group");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));

        assertEquals(List.of("loaded"), events);
    }

    @Test
    public void onceTheRewardedAdLoadedBackupResultsAndTheTimeoutAreIgnored() {
        FallbackAdLoader tracker = new FallbackAdLoader();
        tracker.initialize(RuntimeEnvironment.getApplication(), listener);
        tracker.timeoutHandler.sendEmptyMessageDelayed(10001, 5000);

        tracker.feedListener.onAdLoaded();
        tracker.adCallback.onAdError(new AdError2("1001", "no fill"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertEquals(List.of("loaded"), events);
        assertEquals(2, tracker.retryCount);
    }

    /** A rewarded ad whose network neither fills nor fails. */
    static final class SilentRewardedAd extends RewardAdController {
        @Override
        public void requestAd(String source, @NonNull String slotKey) {
        }
    }

    /** A backup interstitial that fills 2 s after it is requested and shows when asked. */
    static final class SlowBackup extends InterstitialAdManager {
        @Override
        public void load(int position, boolean showNow, boolean showOnLoad) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }, 2000);
        }

        @Override
        public void showAd(Context ctx, int position, boolean showOnLoad) {
            if (listener != null) {
                listener.onAdShown();
            }
        }
    }
}
