package ad.flow.app.nativead.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import ad.flow.app.nativead.interstitial.listener.AdListener;
import adsdk.mediation.request.view.FullScreenAd;
import app.ads.core.impl.common.AdError2;
import app.ui.notch.AppContext;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {

    @Test
    public void anInterstitialNoNetworkFillsEndsInTheErrorCallbackAndShowsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        final List<String> events = new ArrayList<>();
        InterstitialAdManager manager = new InterstitialAdManager();
        manager.setListener(new AdListener() {
            public void onAdLoaded() { events.add("loaded"); }
            public void onAdError(AdError2 error) { events.add("error"); }
            public void onAdShown() { events.add("shown"); }
            public void onAdImpression(FullScreenAd ad) { events.add("impression"); }
            public void onAdClosed() { events.add("closed"); }
        });

        // 107: the splash-to-home interstitial, on by default
        manager.load(107, true, true);

        assertEquals(1, events.size());
        assertEquals("error", events.get(0));
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }
}
