package ad.flow.core.module.nativead;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
