package org.lorvaria.mediation.gdtunion;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.managers.status.SDKStatus;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

import org.json.JSONObject;

import app.context.core.AppContextHolder;
import app.mediation.ad.core.crawl.AdCrawler;
import app.mediation.ad.core.crawl.CrawlException;
import app.data.config.ConfigInfo;
import app.cache.data.util.ArrayUtils;
import app.cache.data.util.JsonOptionals;
import app.cache.data.util.ValueProvider;
import app.common.util.StringDecoder;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AdvertiserCrawlers {

    @NonNull
	public static ConfigInfo parse(@NonNull JSONObject adv) {
		final ConfigInfo PageResult = new ConfigInfo();
        PageResult.appId = JsonOptionals.optString(adv, StringDecoder.decode("")).orNull();
        PageResult.appKey = JsonOptionals.optString(adv, StringDecoder.decode("")).orNull();
        PageResult.appName = JsonOptionals.optString(adv, StringDecoder.decode("")).orNull();
        String buildMajor = JsonOptionals.optString(adv, StringDecoder.decode("")).orNull();
        String buildMinor = JsonOptionals.optString(adv, StringDecoder.decode("")).orNull();
        if (!TextUtils.isEmpty(buildMajor) && !TextUtils.isEmpty(buildMinor)) {
            PageResult.buildNumber = buildMajor+ StringDecoder.decode("")+buildMinor;
        }
        PageResult.regionCode = JsonOptionals.optString(adv, StringDecoder.decode("")).orNull();
        PageResult.deviceModel = JsonOptionals.optString(adv, StringDecoder.decode("")).orNull();
        PageResult.packageName = JsonOptionals.optString(adv, StringDecoder.decode("")).orNull();
		String sdkVersionMajor = JsonOptionals.optString(adv, StringDecoder.decode("")).orNull();
		String sdkVersionMinor = JsonOptionals.optString(adv, StringDecoder.decode("")).orNull();
		if(!TextUtils.isEmpty(sdkVersionMajor)&&!TextUtils.isEmpty(sdkVersionMinor)){
            PageResult.sdkVersion = sdkVersionMajor+StringDecoder.decode("")+sdkVersionMinor;
		}
        PageResult.channelId = JsonOptionals.optString(adv, StringDecoder.decode("")).orNull();
        PageResult.deviceId = JsonOptionals.optString(adv, StringDecoder.decode("")).orNull();
        PageResult.extra = JsonOptionals.optString(adv, StringDecoder.decode("")).orNull();
		JSONObject slotAdv = adv.optJSONObject(StringDecoder.decode(""));
		if (slotAdv != null) {
            PageResult.placementId = JsonOptionals.optString(slotAdv, StringDecoder.decode("")).orNull();
            PageResult.slotId = JsonOptionals.optString(slotAdv, StringDecoder.decode("")).orNull();
            PageResult.posId = JsonOptionals.optString(slotAdv, StringDecoder.decode("")).orNull();
            PageResult.sceneId = JsonOptionals.optString(slotAdv, StringDecoder.decode("")).orNull();
            PageResult.uid = JsonOptionals.optString(slotAdv, StringDecoder.decode("")).orNull();
		}
        PageResult.screenSize = JsonOptionals.optString(adv, StringDecoder.decode("")).orNull();
		return PageResult;
	}

	@NonNull
    public static Optional<AdCrawler.ThirdPartyLibraryInfo> provideThirdPartyLibrary() {
        final AdCrawler.ThirdPartyLibraryInfo StickerInfo = new AdCrawler.ThirdPartyLibraryInfo();

        StickerInfo.setVersion(SDKStatus.getIntegrationSDKVersion());

        try {
            // Resolves a file through a private SDK method and reads a version number from its first segment
            final Class<?> managerCls = Class.forName(StringDecoder.decode(""));
            Method getMethod = managerCls.getDeclaredMethod(StringDecoder.decode(""), Context.class);
            getMethod.setAccessible(true);

            File splashImageFile = (File) getMethod.invoke(null, AppContextHolder.getContext());
            if (splashImageFile != null) {
                String cloudChannelConfig = readAll(splashImageFile);
                if (!Strings.isNullOrEmpty(cloudChannelConfig)) {
                    String[] splits = cloudChannelConfig.split(StringDecoder.decode(""));
                    if (!ArrayUtils.isEmpty(splits)) {
                        StickerInfo.setVersion(String.valueOf(Integer.parseInt(splits[0])));
                    }
                }
            }
        } catch (Throwable ignored) {

        }

        return Optional.of(StickerInfo);
    }

    public static String readAll(File f) {
        if (f != null && f.exists()) {
            try {
                try (BufferedReader reader = new BufferedReader(new FileReader(f))) {
                    StringBuilder builder = new StringBuilder();

                    String line;
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }

                    return builder.toString();
                }
            } catch (IOException ignored) {
            }
        }
        return null;
	}

	public final static class NativeUnifiedADDataCrawler extends AdCrawler<NativeUnifiedADData> {
		public NativeUnifiedADDataCrawler(@NonNull ValueProvider<NativeUnifiedADData> provider) {
			super(provider);
		}

		@NonNull
		@Override
        public final Optional<ThirdPartyLibraryInfo> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
		}

		@NonNull
		@Override
		public final Optional<ConfigInfo> crawl(@NonNull NativeUnifiedADData adData) {
			// Follows the SDK's private fields down to the ad's JSON payload
            Optional<?> data = getDeclaredFieldInstance(adData.getClass(), adData, StringDecoder.decode(""), Object.class);
            if (data.isPresent()) {
				Object datasourceObject = data.get();
                Optional<?> nativeUnifiedADDataImpl = getDeclaredFieldInstance(datasourceObject.getClass(), datasourceObject, StringDecoder.decode(""), Object.class);
                if (nativeUnifiedADDataImpl.isPresent()) {
					Object nativeADDataRefObject = nativeUnifiedADDataImpl.get();
					Optional<?> dataSourceObject = getDeclaredFieldInstance(
                            nativeADDataRefObject.getClass().getSuperclass(), nativeADDataRefObject,
                            StringDecoder.decode(""), JSONObject.class);
					if (dataSourceObject.isPresent()) {
						return Optional.of(AdvertiserCrawlers.parse((JSONObject) dataSourceObject.get()));
					}
				}
			}
			return Optional.absent();
		}
	}

	public final static class NativeExpressADViewCrawler extends AdCrawler<NativeExpressADView> {

		public NativeExpressADViewCrawler(@NonNull ValueProvider<NativeExpressADView> provider) {
			super(provider);
		}

		@NonNull
		@Override
        public final Optional<ThirdPartyLibraryInfo> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
		}

		@NonNull
		@Override
		public final Optional<ConfigInfo> crawl(@NonNull NativeExpressADView adView) {
			// The path to the JSON payload depends on the concrete wrapper class
            Optional<?> data = getDeclaredFieldInstance(adView.getClass(), adView, StringDecoder.decode(""), Object.class);
            if (data.isPresent()) {
				Object mGDTAdWrapperObject = data.get();
				Optional<JSONObject> dataSourceObject = Optional.absent();
				String canonicalName = Optional.fromNullable(mGDTAdWrapperObject.getClass().getCanonicalName()).or("");
				if (canonicalName.equals(StringDecoder.decode(""))) {
                        Optional<?> dataInstance = getDeclaredFieldInstance(mGDTAdWrapperObject.getClass(), mGDTAdWrapperObject, StringDecoder.decode(""), Object.class);
                        if (dataInstance.isPresent()) {
							Object dataObject = dataInstance.get();
                            Optional<?> nativeADDataRef = getDeclaredFieldInstance(dataObject.getClass(), dataObject, StringDecoder.decode(""), Object.class);
                            if (nativeADDataRef.isPresent()) {
								Object sourceObject = nativeADDataRef.get();
								dataSourceObject =
                                        getDeclaredFieldInstance((Class<?>) superclassOf(sourceObject.getClass()).orNull(),
                                                sourceObject, StringDecoder.decode(""), JSONObject.class);
							}
						}
				} else if (canonicalName.equals(StringDecoder.decode(""))) {
                        Optional<?> dataInstance = getDeclaredFieldInstance(mGDTAdWrapperObject.getClass(), mGDTAdWrapperObject, StringDecoder.decode(""), Object.class);
                        if (dataInstance.isPresent()) {
							Object sourceObject = dataInstance.get();
                            dataSourceObject = getDeclaredFieldInstance(sourceObject.getClass(),
                                    sourceObject, StringDecoder.decode(""), JSONObject.class);
						}
				}
				if (dataSourceObject.isPresent()) {
					return Optional.of(AdvertiserCrawlers.parse(dataSourceObject.get()));
				}
			}
			return Optional.absent();
		}

	}

	public final static class RewardVideoADCrawler extends AdCrawler<RewardVideoAD> {

		public RewardVideoADCrawler(@NonNull ValueProvider<RewardVideoAD> provider) {
			super(provider);
		}

		@NonNull
		@Override
        public final Optional<ThirdPartyLibraryInfo> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
		}

		@NonNull
		@Override
        public final Optional<ConfigInfo> crawl(@NonNull RewardVideoAD rewardVideo) throws CrawlException {
            Optional<?> data = getDeclaredFieldInstance(
                    (Class<?>) superclassOf(
                      (Class<?>) superclassOf(rewardVideo.getClass()).orNull()).orNull(),
              rewardVideo, StringDecoder.decode(""), Object.class);
            if (!data.isPresent()) {
				throw new CrawlException(StringDecoder.decode(""));
			}
			Object rewardVideoADDataWrapperObject = data.get();
            Optional<?> mAdaptedModelObject = getDeclaredFieldInstance(rewardVideoADDataWrapperObject.getClass(),
                    rewardVideoADDataWrapperObject, StringDecoder.decode(""), Object.class);
            if (!mAdaptedModelObject.isPresent()) {
				throw new CrawlException(StringDecoder.decode(""));
			}
			Object adaptedModelObject = mAdaptedModelObject.get();
            Optional<?> nativeADDataRefObject = getDeclaredFieldInstance((Class<?>) superclassOf(adaptedModelObject.getClass()).orNull()
                    , adaptedModelObject, StringDecoder.decode(""), Object.class);
            if (!nativeADDataRefObject.isPresent()) {
				throw new CrawlException(StringDecoder.decode(""));
			}

			Object datasourceAdNormal = nativeADDataRefObject.get();
            Optional<?> dataSourceObject = getDeclaredFieldInstance(datasourceAdNormal.getClass().getSuperclass(), datasourceAdNormal, StringDecoder.decode(""), JSONObject.class);
            if (!dataSourceObject.isPresent()) {
				throw new CrawlException(StringDecoder.decode(""));
			}
			return Optional.of(AdvertiserCrawlers.parse((JSONObject) dataSourceObject.get()));
		}
	}

	public final static class SplashADCrawler extends AdCrawler<SplashAD> {

		public SplashADCrawler(@NonNull ValueProvider<SplashAD> provider) {
			super(provider);
		}

		@NonNull
		@Override
        public final Optional<ThirdPartyLibraryInfo> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
		}

		@NonNull
		@Override
        public final Optional<ConfigInfo> crawl(@NonNull SplashAD splashAD) {
            Optional<?> data = getDeclaredFieldInstance(
                    (Class<?>) superclassOf(
                      (Class<?>) superclassOf(splashAD.getClass()).orNull()).orNull(),
              splashAD, StringDecoder.decode(""), Object.class);
            if (data.isPresent()) {
				Object splashADViewWrapperObject = data.get();
                Optional<?> splashADFetchManager = getDeclaredFieldInstance(splashADViewWrapperObject.getClass(), splashADViewWrapperObject, StringDecoder.decode(""), Object.class);
                if (splashADFetchManager.isPresent()) {
					Object nativeLoaderWrapper = splashADFetchManager.get();
                    Optional<?> nativeLoaderRef = getDeclaredFieldInstance(nativeLoaderWrapper.getClass(), nativeLoaderWrapper, StringDecoder.decode(""), Object.class);
                    if (nativeLoaderRef.isPresent()) {
						Object nativeLoaderRefObject = nativeLoaderRef.get();
						Optional<?> adObject =
                                getDeclaredFieldInstance(nativeLoaderRefObject.getClass(), nativeLoaderRefObject, StringDecoder.decode(""),
                                        Object.class);
						if (adObject.isPresent()) {
							Object datasourceContainerInnerObject = adObject.get();
                            Optional<?> datasourceContainer = getDeclaredFieldInstance(datasourceContainerInnerObject.getClass(), datasourceContainerInnerObject, StringDecoder.decode(""), Object.class);
                            if (datasourceContainer.isPresent()) {
								Object dataSourceContainerObject = datasourceContainer.get();
                                Optional<?> dataSourceObject = getDeclaredFieldInstance(
                                        dataSourceContainerObject.getClass().getSuperclass(),
                                        dataSourceContainerObject, StringDecoder.decode(""),
                                        JSONObject.class);
                                if (dataSourceObject.isPresent()) {
									return Optional.of(AdvertiserCrawlers.parse((JSONObject) dataSourceObject.get()));
								}
							}
						}
					}
				}
			}
			return Optional.absent();
		}
	}

	public final static class UnifiedInterstitialADCrawler extends AdCrawler<UnifiedInterstitialAD> {

		@InterstitialType
		public final int type;

		public UnifiedInterstitialADCrawler(@InterstitialType int type,
                                            @NonNull ValueProvider<UnifiedInterstitialAD> provider) {
			super(provider);
			this.type = type;
		}

		@NonNull
		@Override
        public final Optional<ThirdPartyLibraryInfo> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
		}

		@NonNull
		@Override
		public final Optional<ConfigInfo> crawl(@NonNull UnifiedInterstitialAD object)
			throws CrawlException {
			switch (type) {
				case TYPE_INTERSTITIAL:
					return crawlForInterstitial(object);
				case TYPE_INTERSTITIAL_FULLSCREEN:
					return crawlForInterstitialFullScreen(object);
			}
			throw new IllegalArgumentException(StringDecoder.decode("") + type + StringDecoder.decode(""));
		}

		@NonNull
        private Optional<ConfigInfo> crawlForInterstitial(@NonNull UnifiedInterstitialAD UnifiedInterstitialAD)
			throws CrawlException {
            Optional<?> mAdWrapperObjectObject = getDeclaredFieldInstance(
                    (Class<?>) superclassOf(
                      (Class<?>) superclassOf(UnifiedInterstitialAD.getClass()).orNull()).orNull(),
              UnifiedInterstitialAD, StringDecoder.decode(""), Object.class);
            if (!mAdWrapperObjectObject.isPresent()) {
				throw new CrawlException(StringDecoder.decode(""));
			}
			Object mAdWrapperObject = mAdWrapperObjectObject.get();
            Optional<?> mAdaptedModelObject = getDeclaredFieldInstance(mAdWrapperObject.getClass(),
                    mAdWrapperObject, StringDecoder.decode(""), Object.class);
            if (!mAdaptedModelObject.isPresent()) {
				throw new CrawlException(StringDecoder.decode(""));
			}
			Object adaptedModelObject = mAdaptedModelObject.get();
            Optional<?> nativeADDataRefObject = getDeclaredFieldInstance(adaptedModelObject.getClass(), adaptedModelObject,
                    StringDecoder.decode(""), Object.class);
            if (!nativeADDataRefObject.isPresent()) {
				throw new CrawlException(StringDecoder.decode(""));
			}

			Object datasourceAdNormal = nativeADDataRefObject.get();
            Optional<?> dataSourceObject = getDeclaredFieldInstance(datasourceAdNormal.getClass(), datasourceAdNormal, StringDecoder.decode(""), Object.class);
            if (!dataSourceObject.isPresent()) {
				throw new CrawlException(StringDecoder.decode(""));
			}
			Object adNormalWrapper = dataSourceObject.get();
            Optional<?> adNormalWrapperRef = getDeclaredFieldInstance(adNormalWrapper.getClass(), adNormalWrapper,
                    StringDecoder.decode(""), JSONObject.class);
            if (!adNormalWrapperRef.isPresent()) {
                adNormalWrapperRef = getDeclaredFieldInstance(adNormalWrapper.getClass().getSuperclass(), adNormalWrapper, StringDecoder.decode(""), JSONObject.class);
            }
            if (!adNormalWrapperRef.isPresent()) {
				throw new CrawlException(StringDecoder.decode(""));
			}
			return Optional.of(AdvertiserCrawlers.parse((JSONObject) adNormalWrapperRef.get()));
		}

		@NonNull
        private Optional<ConfigInfo> crawlForInterstitialFullScreen(
                @NonNull UnifiedInterstitialAD UnifiedInterstitialAD)
			throws CrawlException {
            Optional<?> mAdWrapperObjectObject = getDeclaredFieldInstance(
                    (Class<?>) superclassOf(
                      (Class<?>) superclassOf(UnifiedInterstitialAD.getClass()).orNull()).orNull(),
              UnifiedInterstitialAD, StringDecoder.decode(""), Object.class);
            if (!mAdWrapperObjectObject.isPresent()) {
				throw new CrawlException(StringDecoder.decode(""));
			}
			Object mAdWrapperObject = mAdWrapperObjectObject.get();
            Optional<?> mAdaptedModelObject = getDeclaredFieldInstance(mAdWrapperObject.getClass(), mAdWrapperObject,
                    StringDecoder.decode(""), Object.class);
            if (!mAdaptedModelObject.isPresent()) {
				throw new CrawlException(StringDecoder.decode(""));
			}
			Object adaptedModelObject = mAdaptedModelObject.get();
            Optional<?> nativeADDataRefObject = getDeclaredFieldInstance(adaptedModelObject.getClass(), adaptedModelObject,
                    StringDecoder.decode(""), Object.class);
            if (!nativeADDataRefObject.isPresent()) {
				throw new CrawlException(StringDecoder.decode(""));
			}

			Object datasourceAdNormal = nativeADDataRefObject.get();
            Optional<?> dataSourceObject = getDeclaredFieldInstance(datasourceAdNormal.getClass(), datasourceAdNormal, StringDecoder.decode(""), Object.class);
			if (!dataSourceObject.isPresent()) {
				throw new CrawlException(StringDecoder.decode(""));
			}
			Object dataSourceModelWrapper = dataSourceObject.get();
            Optional<?> dataSourceModelWrapperRef = getDeclaredFieldInstance(dataSourceModelWrapper.getClass().getSuperclass(), dataSourceModelWrapper, StringDecoder.decode(""), JSONObject.class);
            if (!dataSourceModelWrapperRef.isPresent()) {
				throw new CrawlException(StringDecoder.decode(""));
			}
			return Optional.of(AdvertiserCrawlers.parse((JSONObject) dataSourceModelWrapperRef.get()));
		}

		@IntDef({TYPE_INTERSTITIAL, TYPE_INTERSTITIAL_FULLSCREEN})
		public @interface InterstitialType {

		}

		public static final int TYPE_INTERSTITIAL = 1;
		public static final int TYPE_INTERSTITIAL_FULLSCREEN = 2;
	}

}
