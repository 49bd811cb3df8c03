package org.lorvaria.mediation.kwad;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.kwad.components.ad.draw.c_2;
import com.kwad.components.ad.feed.d;
import com.kwad.components.ad.interstitial.b_2;
import com.kwad.components.ad.reward.h_2;
import com.kwad.components.ad.splashscreen.KsSplashScreenAdControl;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONArray;
import org.json.JSONObject;

import app.cache.data.util.ValueProvider;
import app.data.config.ConfigInfo;
import app.mediation.ad.core.crawl.AdCrawler;
import app.mediation.ad.core.crawl.CrawlException;
import app.common.util.StringDecoder;

/**
 * Utility class for {@link AdCrawler}s.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AdvertiserCrawlers {

    @NonNull
    public static Optional<ConfigInfo> parse(@NonNull final String originJsonString) {
        try {
            final JSONObject jsonObject = new JSONObject(originJsonString);
            JSONArray items;
            items = jsonObject.optJSONArray(StringDecoder.decode(""));
            if (items != null) {
                JSONObject item = items.optJSONObject(0);
                if (item != null) {
                    final ConfigInfo configInfo = new ConfigInfo();
                    final JSONObject infoObject = orEmpty(item.optJSONObject(StringDecoder.decode("")));
                    final JSONObject entryContainer = orEmpty(item.optJSONObject(StringDecoder.decode("")));
                    if (infoObject.has(StringDecoder.decode(""))) {
                        final String value = infoObject.getString(StringDecoder.decode(""));
                        if (!TextUtils.isEmpty(value)) {
                            configInfo.infoText = value;
                        }
                    }
                    if (infoObject.has(StringDecoder.decode(""))) {
                        final String value = infoObject.getString(StringDecoder.decode(""));
                        if (!TextUtils.isEmpty(value)) {
                            configInfo.infoDetail = value;
                        }
                    }
                    final JSONArray entries = entryContainer.optJSONArray(StringDecoder.decode(""));
                    if (entries != null && entries.length() > 0) {
                        final JSONObject entry = entries.getJSONObject(0);
                        if (entry.has(StringDecoder.decode(""))) {
                            final String value = entry.getString(StringDecoder.decode(""));
                            if (!TextUtils.isEmpty(value)) {
                                configInfo.entryText = value;
                            }
                        }
                        if (entry.has(StringDecoder.decode(""))
                                && entry.has(StringDecoder.decode(""))) {
                            final String first = entry.getString(StringDecoder.decode(""));
                            final String second = entry.getString(StringDecoder.decode(""));
                            if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second)) {
                                configInfo.entryPair = first + StringDecoder.decode("") + second;
                            }
                        }
                        if (entry.has(StringDecoder.decode(""))) {
                            final String value = entry.getString(StringDecoder.decode(""));
                            if (!TextUtils.isEmpty(value)) {
                                configInfo.entryDetail = value;
                            }
                        }
                        if (entry.has(StringDecoder.decode(""))) {
                            final String value = entry.getString(StringDecoder.decode(""));
                            if (!TextUtils.isEmpty(value)) {
                                configInfo.entryLabel = value;
                            }
                        }
                        // Read from the same key as entryText.
                        if (entry.has(StringDecoder.decode(""))) {
                            final String value = entry.getString(StringDecoder.decode(""));
                            if (!TextUtils.isEmpty(value)) {
                                configInfo.entryNote = value;
                            }
                        }
                        if (entry.has(StringDecoder.decode(""))) {
                            final String value = entry.getString(StringDecoder.decode(""));
                            if (!TextUtils.isEmpty(value)) {
                                configInfo.entryExtra = value;
                            }
                        }
                    }

                    if (infoObject.has(StringDecoder.decode(""))) {
                        final String value = infoObject.getString(StringDecoder.decode(""));
                        if (!TextUtils.isEmpty(value)) {
                            configInfo.infoNote = value;
                        }
                    }
                    if (infoObject.has(StringDecoder.decode(""))) {
                        final String value = infoObject.getString(StringDecoder.decode(""));
                        if (!TextUtils.isEmpty(value)) {
                            configInfo.infoLabel = value;
                        }
                    }
                    if (infoObject.has(StringDecoder.decode(""))) {
                        final String value = infoObject.getString(StringDecoder.decode(""));
                        if (!TextUtils.isEmpty(value)) {
                            configInfo.infoTag = value;
                        }
                    }
                    if (infoObject.has(StringDecoder.decode(""))) {
                        final String value = infoObject.getString(StringDecoder.decode(""));
                        if (!TextUtils.isEmpty(value)) {
                            configInfo.infoExtra = value;
                        }
                    }
                    final JSONObject detailObject = orEmpty(item.optJSONObject(StringDecoder.decode("")));
                    if (detailObject.has(StringDecoder.decode(""))) {
                        final String value = detailObject.getString(StringDecoder.decode(""));
                        if (!TextUtils.isEmpty(value)) {
                            configInfo.detailText = value;
                        }
                    }
                    if (detailObject.has(StringDecoder.decode(""))) {
                        final String value = detailObject.getString(StringDecoder.decode(""));
                        if (!TextUtils.isEmpty(value)) {
                            configInfo.detailLabel = value;
                        } else {
                            // An empty value falls back to a second object.
                            final JSONObject fallbackObject = orEmpty(item.optJSONObject(StringDecoder.decode("")));
                            if (fallbackObject.has(StringDecoder.decode(""))) {
                                final String fallbackValue = fallbackObject.getString(StringDecoder.decode(""));
                                if (!TextUtils.isEmpty(fallbackValue)) {
                                    configInfo.detailLabel = fallbackValue;
                                }
                            }
                        }
                    }
                    if (infoObject.has(StringDecoder.decode(""))) {
                        final String value = infoObject.getString(StringDecoder.decode(""));
                        if (!TextUtils.isEmpty(value)) {
                            configInfo.infoAttribute = value;
                        }
                    }
                    return Optional.of(configInfo);
                }
            }
        } catch (Throwable e) {
            // No-op.
        }
        return Optional.absent();
    }

    @NonNull
    private static JSONObject orEmpty(final JSONObject object) {
        return object != null ? object : new JSONObject();
    }

    @NonNull
    public static Optional<AdCrawler.ThirdPartyLibraryInfo> provideThirdPartyLibrary() {
        final AdCrawler.ThirdPartyLibraryInfo libraryInfo = new AdCrawler.ThirdPartyLibraryInfo();
        libraryInfo.setVersion(KsAdSDK.getSDKVersion());
        try {
            libraryInfo.setName(StringDecoder.decode(""));
        } catch (Throwable e) {
            // No-op.
        }
        return Optional.of(libraryInfo);
    }

    public static final class KsInterstitialAdCrawler extends AdCrawler<KsInterstitialAd> {
        public KsInterstitialAdCrawler(@NonNull final ValueProvider<KsInterstitialAd> provider) {
            super(provider);
        }

        @Override
        @NonNull
        public final Optional<ThirdPartyLibraryInfo> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }

        @NonNull
        @Override
        public final Optional<ConfigInfo> crawl(@NonNull final KsInterstitialAd instance) {
            Optional<AdTemplate> adTemplateOptional = getDeclaredFieldInstance(
                    b_2.class, instance, StringDecoder.decode(""), AdTemplate.class);
            if (adTemplateOptional.isPresent()) {
                final String originJsonString = adTemplateOptional.get().mOriginJString;
                if (!Strings.isNullOrEmpty(originJsonString)) {
                    return AdvertiserCrawlers.parse(originJsonString);
                }
            }
            return Optional.absent();
        }
    }


    public static final class KsDrawAdCrawler extends AdCrawler<KsDrawAd> {
        public KsDrawAdCrawler(@NonNull final ValueProvider<KsDrawAd> provider) {
            super(provider);
        }

        @Override
        @NonNull
        public final Optional<ThirdPartyLibraryInfo> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }

        @NonNull
        @Override
        public final Optional<ConfigInfo> crawl(@NonNull final KsDrawAd instance) {
            Optional<AdTemplate> adTemplateOptional = getDeclaredFieldInstance(
                    c_2.class, instance, StringDecoder.decode(""), AdTemplate.class);
            if (adTemplateOptional.isPresent()) {
                final String originJsonString = adTemplateOptional.get().mOriginJString;
                if (!Strings.isNullOrEmpty(originJsonString)) {
                    return AdvertiserCrawlers.parse(originJsonString);
                }
            }
            return Optional.absent();
        }
    }


    public static final class KsNativeAdCrawler extends AdCrawler<KsNativeAd> {
        public KsNativeAdCrawler(@NonNull final ValueProvider<KsNativeAd> provider) {
            super(provider);
        }

        @Override
        @NonNull
        public final Optional<ThirdPartyLibraryInfo> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }

        @NonNull
        @Override
        public final Optional<ConfigInfo> crawl(@NonNull final KsNativeAd instance) {
            Optional<AdTemplate> adTemplateOptional = getDeclaredFieldInstance(
                    com.kwad.components.ad.e.c_2.class, instance, StringDecoder.decode(""), AdTemplate.class);
            if (adTemplateOptional.isPresent()) {
                final String originJsonString = adTemplateOptional.get().mOriginJString;
                if (!Strings.isNullOrEmpty(originJsonString)) {
                    return AdvertiserCrawlers.parse(originJsonString);
                }
            }
            return Optional.absent();
        }
    }


    public static final class KsSplashScreenAdCrawler extends AdCrawler<KsSplashScreenAd> {
        public KsSplashScreenAdCrawler(@NonNull final ValueProvider<KsSplashScreenAd> provider) {
            super(provider);
        }

        @Override
        @NonNull
        public final Optional<ThirdPartyLibraryInfo> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }

        @NonNull
        @Override
        public final Optional<ConfigInfo> crawl(@NonNull final KsSplashScreenAd instance) {
            Optional<AdTemplate> adTemplateOptional = getDeclaredFieldInstance(
                    KsSplashScreenAdControl.class, instance, StringDecoder.decode(""), AdTemplate.class);
            if (adTemplateOptional.isPresent()) {
                final String originJsonString = adTemplateOptional.get().mOriginJString;
                if (!Strings.isNullOrEmpty(originJsonString)) {
                    return AdvertiserCrawlers.parse(originJsonString);
                }
            }
            return Optional.absent();
        }
    }


    public static final class KsFullScreenVideoAdCrawler extends AdCrawler<KsFullScreenVideoAd> {
        public KsFullScreenVideoAdCrawler(@NonNull final ValueProvider<KsFullScreenVideoAd> provider) {
            super(provider);
        }

        @Override
        @NonNull
        public final Optional<ThirdPartyLibraryInfo> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }

        @NonNull
        @Override
        public final Optional<ConfigInfo> crawl(@NonNull final KsFullScreenVideoAd instance) throws CrawlException {
            Optional<AdTemplate> adTemplateOptional = getDeclaredFieldInstance(
                    com.kwad.components.ad.fullscreen.d.class, instance, StringDecoder.decode(""), AdTemplate.class);
            if (!adTemplateOptional.isPresent()) {
                throw new CrawlException(StringDecoder.decode(""));
            }
            final String originJsonString = adTemplateOptional.get().mOriginJString;
            if (Strings.isNullOrEmpty(originJsonString)) {
                throw new CrawlException(StringDecoder.decode(""));
            }
            return AdvertiserCrawlers.parse(originJsonString);
        }
    }


    public static final class KsRewardVideoAdCrawler extends AdCrawler<KsRewardVideoAd> {
        public KsRewardVideoAdCrawler(@NonNull final ValueProvider<KsRewardVideoAd> provider) {
            super(provider);
        }

        @Override
        @NonNull
        public final Optional<ThirdPartyLibraryInfo> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }

        @NonNull
        @Override
        public final Optional<ConfigInfo> crawl(@NonNull final KsRewardVideoAd instance) throws CrawlException {
            Optional<AdTemplate> adTemplateOptional = getDeclaredFieldInstance(
                    h_2.class, instance, StringDecoder.decode(""), AdTemplate.class);
            if (!adTemplateOptional.isPresent()) {
                throw new CrawlException(StringDecoder.decode(""));
            }
            final String originJsonString = adTemplateOptional.get().mOriginJString;
            if (Strings.isNullOrEmpty(originJsonString)) {
                throw new CrawlException(StringDecoder.decode(""));
            }
            return AdvertiserCrawlers.parse(originJsonString);
        }
    }


    public static final class KsFeedAdCrawler extends AdCrawler<KsFeedAd> {
        public KsFeedAdCrawler(@NonNull final ValueProvider<KsFeedAd> provider) {
            super(provider);
        }

        @Override
        @NonNull
        public final Optional<ThirdPartyLibraryInfo> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }

        @NonNull
        @Override
        public final Optional<ConfigInfo> crawl(@NonNull final KsFeedAd instance) {
            Optional<AdTemplate> adTemplateOptional = getDeclaredFieldInstance(
                            d.class, instance, StringDecoder.decode(""), AdTemplate.class);
            if (adTemplateOptional.isPresent()) {
                final String originJsonString = adTemplateOptional.get().mOriginJString;
                if (!Strings.isNullOrEmpty(originJsonString)) {
                    return AdvertiserCrawlers.parse(originJsonString);
                }
            }
            return Optional.absent();
        }
    }
}
