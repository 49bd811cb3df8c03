package org.lorvaria.mediation.baidu.adapter;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.google.common.base.Optional;

import ads.sourcing.core.ordering.AdEventReceiver;
import ads.sourcing.core.ordering.BiddingResult;
import app.cache.data.util.ValueProvider;

/**
 * The bidding side of a Baidu ad: its price is the eCPM level the SDK gives the loaded ad, and when
 * the round is won by this ad the SDK is told the price it won at.
 */
public abstract class BaiduAdBidding {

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
    public static BaiduAdBidding ofRewardVideoAd(@NonNull ValueProvider<RewardVideoAd> provider) {
        return new BaiduAdBidding() {
            @Override
            public void biddingSucceed(int price) {
                Optional<RewardVideoAd> ad = provider.get();
                if (ad.isPresent()) {
                    ad.get().biddingSuccess(String.valueOf(price));
                }
            }

            @NonNull
            @Override
            public Optional<Integer> eCPM() {
                Optional<RewardVideoAd> ad = provider.get();
                return ad.isPresent() ? Optional.of(ad.get().getECPMLevel()) : Optional.absent();
            }
        };
    }

    @NonNull
    public static BaiduAdBidding ofFullScreenVideoAd(@NonNull ValueProvider<FullScreenVideoAd> provider) {
        return new BaiduAdBidding() {
            @Override
            public void biddingSucceed(int price) {
                Optional<FullScreenVideoAd> ad = provider.get();
                if (ad.isPresent()) {
                    ad.get().biddingSuccess(String.valueOf(price));
                }
            }

            @NonNull
            @Override
            public Optional<Integer> eCPM() {
                Optional<FullScreenVideoAd> ad = provider.get();
                return ad.isPresent() ? Optional.of(ad.get().getECPMLevel()) : Optional.absent();
            }
        };
    }

    @NonNull
    public static BaiduAdBidding ofExpressInterstitialAd(@NonNull ValueProvider<ExpressInterstitialAd> provider) {
        return new BaiduAdBidding() {
            @Override
            public void biddingSucceed(int price) {
                Optional<ExpressInterstitialAd> ad = provider.get();
                if (ad.isPresent()) {
                    ad.get().biddingSuccess(String.valueOf(price));
                }
            }

            @NonNull
            @Override
            public Optional<Integer> eCPM() {
                Optional<ExpressInterstitialAd> ad = provider.get();
                return ad.isPresent() ? Optional.of(ad.get().getECPMLevel()) : Optional.absent();
            }
        };
    }

    @NonNull
    public static BaiduAdBidding ofExpressResponse(@NonNull ValueProvider<ExpressResponse> provider) {
        return new BaiduAdBidding() {
            @Override
            public void biddingSucceed(int price) {
                Optional<ExpressResponse> ad = provider.get();
                if (ad.isPresent()) {
                    ad.get().biddingSuccess(String.valueOf(price));
                }
            }

            @NonNull
            @Override
            public Optional<Integer> eCPM() {
                Optional<ExpressResponse> ad = provider.get();
                return ad.isPresent() ? Optional.of(ad.get().getECPMLevel()) : Optional.absent();
            }
        };
    }

    @NonNull
    public static BaiduAdBidding ofNativeResponse(@NonNull ValueProvider<NativeResponse> provider) {
        return new BaiduAdBidding() {
            @Override
            public void biddingSucceed(int price) {
                Optional<NativeResponse> ad = provider.get();
                if (ad.isPresent()) {
                    ad.get().biddingSuccess(String.valueOf(price));
                }
            }

            @NonNull
            @Override
            public Optional<Integer> eCPM() {
                Optional<NativeResponse> ad = provider.get();
                return ad.isPresent() ? Optional.of(ad.get().getECPMLevel()) : Optional.absent();
            }
        };
    }
}
