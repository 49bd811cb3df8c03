package org.brilaria.mediation.jd.adapter;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.jd.ad.sdk.imp.banner.JadBanner;
import com.jd.ad.sdk.imp.interstitial.JadInterstitial;
import com.jd.ad.sdk.imp.splash.JadSplash;

import app.cache.data.util.ValueProvider;
import app.data.config.ConfigInfo;
import app.mediation.ad.core.crawl.AdCrawler;

/**
 * The crawlers of the JD ads. The JD SDK keeps the advertiser details of its ads in internals this
 * build does not know, so they find none.
 */
public class AdvertiserCrawlers {

    public static final class JDSplashAdCrawler extends AdCrawler<JadSplash> {
        public JDSplashAdCrawler(@NonNull ValueProvider<JadSplash> provider) {
            super(provider);
        }

        @NonNull
        @Override
        public Optional<ConfigInfo> crawl(@NonNull JadSplash ad) {
            return Optional.absent();
        }
    }

    public static final class JDInterstitialAdCrawler extends AdCrawler<JadInterstitial> {
        public JDInterstitialAdCrawler(@NonNull ValueProvider<JadInterstitial> provider) {
            super(provider);
        }

        @NonNull
        @Override
        public Optional<ConfigInfo> crawl(@NonNull JadInterstitial ad) {
            return Optional.absent();
        }
    }

    public static final class JDBannerAdCrawler extends AdCrawler<JadBanner> {
        public JDBannerAdCrawler(@NonNull ValueProvider<JadBanner> provider) {
            super(provider);
        }

        @NonNull
        @Override
        public Optional<ConfigInfo> crawl(@NonNull JadBanner ad) {
            return Optional.absent();
        }
    }
}
