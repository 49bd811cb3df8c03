package org.lorvaria.mediation.baidu;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.google.common.base.Optional;

import app.cache.data.util.ValueProvider;
import app.data.config.ConfigInfo;
import app.mediation.ad.core.crawl.AdCrawler;

/**
 * The crawlers of the Baidu ads. The Baidu SDK keeps the advertiser details of its ads in internals
 * this build does not know, so they find none.
 */
public class AdvertiserCrawlers {

    public static final class RewardVideoAdCrawler extends AdCrawler<RewardVideoAd> {
        public RewardVideoAdCrawler(@NonNull ValueProvider<RewardVideoAd> provider) {
            super(provider);
        }

        @NonNull
        @Override
        public Optional<ConfigInfo> crawl(@NonNull RewardVideoAd ad) {
            return Optional.absent();
        }
    }

    public static final class FullScreenVideoAdCrawler extends AdCrawler<FullScreenVideoAd> {
        public FullScreenVideoAdCrawler(@NonNull ValueProvider<FullScreenVideoAd> provider) {
            super(provider);
        }

        @NonNull
        @Override
        public Optional<ConfigInfo> crawl(@NonNull FullScreenVideoAd ad) {
            return Optional.absent();
        }
    }

    public static final class ExpressInterstitialAdCrawler extends AdCrawler<ExpressInterstitialAd> {
        public ExpressInterstitialAdCrawler(@NonNull ValueProvider<ExpressInterstitialAd> provider) {
            super(provider);
        }

        @NonNull
        @Override
        public Optional<ConfigInfo> crawl(@NonNull ExpressInterstitialAd ad) {
            return Optional.absent();
        }
    }

    public static final class NativeExpressResponseCrawler extends AdCrawler<ExpressResponse> {
        public NativeExpressResponseCrawler(@NonNull ValueProvider<ExpressResponse> provider) {
            super(provider);
        }

        @NonNull
        @Override
        public Optional<ConfigInfo> crawl(@NonNull ExpressResponse ad) {
            return Optional.absent();
        }
    }

    public static final class NativeResponseCrawler extends AdCrawler<NativeResponse> {
        public NativeResponseCrawler(@NonNull ValueProvider<NativeResponse> provider) {
            super(provider);
        }

        @NonNull
        @Override
        public Optional<ConfigInfo> crawl(@NonNull NativeResponse ad) {
            return Optional.absent();
        }
    }
}
