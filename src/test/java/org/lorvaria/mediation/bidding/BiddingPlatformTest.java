package org.lorvaria.mediation.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import org.robolectric.RuntimeEnvironment;

import org.lorvaria.mediation.gromore.adapter.GroMoreInterstitialAd;

import ads.sourcing.core.ordering.AdEventReceiver;
import ads.sourcing.core.ordering.BiddingResult;
import app.mediation.ad.core.listener.AdBase;
import sdk.ads.core.ad.param.AdSettings;

@RunWith(RobolectricTestRunner.class)
public class BiddingPlatformTest {

    @Test
    public void theHighestPricedSourceWinsAndTheOthersAreOutbid() {
        BiddingResult.Loaded low = loaded(120, 5);
        BiddingResult.Loaded high = loaded(300, 0);
        BiddingResult.Loaded mid = loaded(300, 1);

        AdEventReceiver.Candidates candidates = new BiddingPlatform()
                .settle(Arrays.asList(low, high, mid), Collections.emptyList());

        assertSame(mid, candidates.getTop().get());
        assertEquals(Arrays.asList(mid, high, low), Arrays.asList(candidates.getSources().get().toArray()));
        assertEquals(BiddingPlatform.Reason.LOWER_PRICE, candidates.getReasons().get().get(high));
        assertEquals(BiddingPlatform.Reason.WIN, candidates.getReasons().get().get(mid));
    }

    private static BiddingResult.Loaded loaded(int ecpm, int priority) {
        AdSettings parameter = new AdSettings();
        parameter.ecpm = ecpm;
        AdBase base = new AdBase();
        base.setAdUnit(new GroMoreInterstitialAd.GroMoreStaticInterstitialAd(
                RuntimeEnvironment.getApplication(), parameter, null));
        return new BiddingResult.Loaded(base, false, BiddingPlatform.From.WATERFALL, priority);
    }
}
