package ad.flow.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adsdk.mediation.request.view.InlandInterstitialAd;
import app.ads.core.impl.common.AdError2;

@RunWith(RobolectricTestRunner.class)
public class RewardAdControllerTest {

    @Test
    public void preloadingTheSaveRewardAdThatNoNetworkFillsCachesNothingAndLeavesNoLoadPending() {
        app.ad.reward.SaveRewardedAdPreloader.preload();

        assertFalse(RewardAdController.adCache.containsKey("QuanoDor2_ResSave_Rewarded_Group"));
        assertTrue(RewardAdController.loadingKeys.isEmpty());
        assertFalse(RewardAdController.tryShowCachedAd("unlock", "QuanoDor2_ResSave_Rewarded_Group", null));
    }

    @Test
    public void aRewardRequestWithoutANetworkFailsAtOnceWithTheNetworkError() {
        final List<String> events = new ArrayList<>();
        RewardAdController manager = new RewardAdController();
        manager.setListener(new RewardAdController.AdListener() {
            public void onAdLoaded() { events.add("loaded"); }
            public void onLoadFailed(AdError2 error) { events.add("load failed"); }
            public void onAdRewarded() { events.add("rewarded"); }
            public void onAdClosed() { events.add("closed"); }
            public void onAdFailed(AdError2 error) { events.add("failed " + error.code); }
            public void onAdShown(InlandInterstitialAd ad) { events.add("shown"); }
            public void onAdImpression() { events.add("impression"); }
        });

        manager.requestAd("template", "QuanoDor2_ResSave_Rewarded_Group");

        assertEquals("[failed 1002]", events.toString());
        assertTrue(RewardAdController.adCache.isEmpty());
    }
}
