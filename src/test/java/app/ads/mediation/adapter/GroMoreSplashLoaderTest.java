package app.ads.mediation.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.nativeloader.SplashAdWrapper;
import app.ad.loader.display.AdBanner;
import app.ad.loader.display.AdDisplayCallback;
import app.ad.loader.mediation.network.SplashAdType;
import app.ads.core.impl.ActivityStack;
import app.ads.loader.LoadCallback;

@RunWith(RobolectricTestRunner.class)
public class GroMoreSplashLoaderTest {

    @Test
    public void aSplashRequestFailsAtItsTimeLimitWhileGroMoreHasNoConfig() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.current().push(activity);
        int[] failures = {0};
        AdBanner<?>[] loaded = {null};
        GroMoreSplashAdLoader loader = new GroMoreSplashAdLoader();
        loader.request(new SplashAdType("sdk", "splash_slot", "splash", 0L, 30L, null),
                new LoadCallback<AdBanner<SplashAdType>>() {
                    @Override public void onSuccess(AdBanner<SplashAdType> ad) { loaded[0] = ad; }
                    @Override public void onFailure() { failures[0]++; }
                });
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, failures[0]);
        assertNull(loaded[0]);
    }

    @Test
    public void aSplashAdThatIsNotReadyReportsAFailedShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashAdWrapper ad = new SplashAdWrapper(new GMSplashAd(activity, "splash_slot"),
                new SplashAdType("sdk", "splash_slot", "splash", 0L, null, null));
        int[] showFailures = {0};
        ad.setListener(new AdDisplayCallback() {
            @Override public void onAdSkip() {}
            @Override public void onAdShowFailed() { showFailures[0]++; }
            @Override public void onAdImpression() {}
            @Override public void onAdClicked() {}
            @Override public void onAdDismissed() {}
        });
        ad.show(new FrameLayout(activity));
        assertEquals(1, showFailures[0]);
    }
}
