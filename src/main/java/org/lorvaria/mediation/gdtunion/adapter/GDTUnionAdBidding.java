package org.lorvaria.mediation.gdtunion.adapter;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import ads.sourcing.core.ordering.AdEventReceiver;
import ads.sourcing.core.ordering.BiddingResult;
import app.cache.data.util.ValueProvider;

/**
 * The bidding side of a GDT ad: its price is the eCPM the SDK gives the loaded ad, and when the
 * round is won by this ad the SDK is told the winning price.
 */
public abstract class GDTUnionAdBidding {

    public abstract void biddingSucceed(int price);

    @NonNull
    public abstract Optional<Integer> eCPM();

    public final void processBiddingResult(@NonNull AdEventReceiver.Candidates candidates, @NonNull Object producer) {
        Optional<BiddingResult.Loaded> top = candidates.getTop();
        if (top.isPresent() && top.get().matches(producer)) {
            biddingSucceed(top.get().getEcpm().or(0));
        }
    }

    @NonNull
    public static GDTUnionAdBidding ofUnifiedInterstitialAD(@NonNull ValueProvider<UnifiedInterstitialAD> provider) {
        return new GDTUnionAdBidding() {
            @Override
            public void biddingSucceed(int price) {
                Optional<UnifiedInterstitialAD> ad = provider.get();
                if (ad.isPresent()) {
                    ad.get().sendWinNotification(price);
                }
            }

            @NonNull
            @Override
            public Optional<Integer> eCPM() {
                Optional<UnifiedInterstitialAD> ad = provider.get();
                return ad.isPresent() ? Optional.of(ad.get().getECPM()) : Optional.absent();
            }
        };
    }
}
