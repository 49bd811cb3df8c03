package adsdk.mediation.request.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import ad.callback.AdLoadCallback;
import ad.callback.NativeAdViewLoadListener;
import adsdk.mediation.request.model.AdRequestKind;
import app.ads.core.impl.common.AdError2;
import app.download.entry.AdSlotInfo;

@RunWith(RobolectricTestRunner.class)
public class InlandInterstitialAdTest {

    private final List<String> events = new ArrayList<>();

    private final ActionListener actions = new ActionListener() {
        @Override
        public AdLoadCallback onLoadResult(InlandInterstitialAd message, AdLoadCallback result, String network) {
            events.add("action:callback");
            return result;
        }

        @Override
        public void onFailed(InlandInterstitialAd message, String network) {
            events.add("action:load");
        }
    };

    @After
    public void tearDown() {
        Registry.getInstance().getActionListeners().remove(actions);
    }

    @Test
    public void anInterstitialThatNoNetworkFillsEndsInTheErrorCallbackAndShowsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        Registry.getInstance().getActionListeners().add(actions);
        InlandInterstitialAd ad = new InlandInterstitialAd(app, "inland-unit",
                new StaticAdAdapter.Builder(AdRequestKind.INTERSTITIAL).setMuted(true).build());

        ad.loadAd(new AdLoadCallback() {
            @Override
            public void onAdLoaded(InlandInterstitialAd loaded, boolean fromCache) {
                events.add("loaded");
            }

            @Override
            public void onAdClicked(AdSlotInfo slotInfo) {
            }

            @Override
            public void onAdLoadFailed(AdError2 error, AdSlotInfo slotInfo) {
                events.add("failed");
            }
        });
        ad.loadAd();
        ad.showAd();

        assertEquals("[action:callback, failed, action:load]", events.toString());
        assertFalse(ad.isDisplayed());
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aNativeSlotWithNothingCachedIsNotReadyAndItsRequestFails() {
        Application app = RuntimeEnvironment.getApplication();
        AdLoader loader = new AdLoader(app, "native-unit",
                new AdSlotRequestOptions.Builder(AdRequestKind.INTERSTITIAL).build());
        loader.dispatchStatus(new NativeAdViewLoadListener() {
            @Override
            public void onAdLoaded(NativeAdPresenter presenter, boolean fromCache) {
                events.add("loaded");
            }

            @Override
            public void onAdClicked(AdSlotInfo slotInfo) {
            }

            @Override
            public void onAdLoadFailed(AdError2 error, AdSlotInfo slotInfo) {
                events.add("failed");
            }
        });

        assertFalse(loader.isReady());
        loader.fetcher.loadAd();

        assertEquals("[failed]", events.toString());
    }
}
