package org.lorvaria.mediation.pangolin;

import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.plugin.PluginManager;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.google.common.base.Optional;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONObject;

import app.cache.data.util.ValueProvider;
import app.data.config.ConfigInfo;
import app.mediation.ad.core.crawl.AdCrawler;
import app.mediation.ad.core.crawl.CrawlException;

import app.common.util.StringDecoder;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AdvertiserCrawlers {

    public static final class TTSplashAdCrawler extends AdCrawler<TTSplashAd> {

        public TTSplashAdCrawler(@NonNull ValueProvider<TTSplashAd> adProvider) {
            super(adProvider);
        }

        @NonNull
        @Override
        public final Optional<ConfigInfo> crawl(@NonNull TTSplashAd ad) {
            Optional<Object> optional = getDeclaredFieldInstance(ad.getClass(), ad, StringDecoder.decode(""), Object.class);
            if (!optional.isPresent()) {
                return Optional.absent();
            }
            Object mAdNetworkRitBean = optional.get();
            JSONObject jsonObject = null;
            try {
                final Class<?> aClass = mAdNetworkRitBean.getClass();
                Method method = aClass.getDeclaredMethod(StringDecoder.decode(""));
                method.setAccessible(true);
                jsonObject = (JSONObject) method.invoke(mAdNetworkRitBean);
            } catch (Throwable ignore) {

            }
            try {
                if (jsonObject == null) {
                    final Class<?> aClass = mAdNetworkRitBean.getClass();
                    Method method = aClass.getDeclaredMethod(StringDecoder.decode(""));
                    method.setAccessible(true);
                    jsonObject = (JSONObject) method.invoke(mAdNetworkRitBean);
                }
                if (jsonObject != null) {
                    return Optional.of(parse(jsonObject));
                }
            } catch (Throwable ignore) {

            }
            return Optional.absent();
        }

        @NonNull
        @Override
        public final Optional<ThirdPartyLibraryInfo> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }
    }

    public static final class TTBannerAdCrawler extends AdCrawler<TTBannerAd> {

        public TTBannerAdCrawler(@NonNull ValueProvider<TTBannerAd> adProvider) {
            super(adProvider);
        }

        @NonNull
        @Override
        public final Optional<ConfigInfo> crawl(@NonNull TTBannerAd ad) {
            return Optional.absent();
        }

        @NonNull
        @Override
        public final Optional<ThirdPartyLibraryInfo> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }
    }

    public static final class TTFeedAdCrawler extends AdCrawler<TTFeedAd> {

        public static final int TYPE_PangolinNativeFeedAd = 1;

        public static final int TYPE_PangolinNativeFeedExpressAd = 2;

        @IntDef({
                TYPE_PangolinNativeFeedAd,
                TYPE_PangolinNativeFeedExpressAd,
        })
        public @interface TypeDef {

        }

        @TypeDef
        public final int type;

        public TTFeedAdCrawler(@TypeDef int type, @NonNull ValueProvider<TTFeedAd> adProvider) {
            super(adProvider);
            this.type = type;
        }

        @NonNull
        @Override
        public final Optional<ConfigInfo> crawl(@NonNull TTFeedAd ad) {
            switch (type) {
                case TYPE_PangolinNativeFeedAd:
                    return crawlForPangolinNativeFeedAd(ad);

                case TYPE_PangolinNativeFeedExpressAd:
                    return crawlForPangolinNativeFeedExpressAd(ad);

                default:
                    throw new IllegalArgumentException(
                            new StringBuilder(StringDecoder.decode("")).append(type).append(StringDecoder.decode("")).toString()
                    );
            }
        }

        @NonNull
        private Optional<ConfigInfo> crawlForPangolinNativeFeedAd(@NonNull TTFeedAd ad) {
            Optional<Object> mAdNetworkExInfo = getDeclaredFieldInstance(ad.getClass().getSuperclass(),
                    ad, StringDecoder.decode(""), Object.class);
            if (mAdNetworkExInfo.isPresent()) {
                Object info = mAdNetworkExInfo.get();
                JSONObject jsonObject = null;
                try {
                    final Class<?> aClass = info.getClass();
                    Method method = aClass.getDeclaredMethod(StringDecoder.decode(""));
                    method.setAccessible(true);
                    jsonObject = (JSONObject) method.invoke(info);
                } catch (Throwable ignore) {

                }
                try {
                    if (jsonObject == null) {
                        final Class<?> aClass = info.getClass();
                        Method method = aClass.getDeclaredMethod(StringDecoder.decode(""));
                        method.setAccessible(true);
                        jsonObject = (JSONObject) method.invoke(info);
                    }
                    if (jsonObject != null) {
                        return Optional.of(parse(jsonObject));
                    }
                } catch (Throwable ignore) {

                }
            }
            return Optional.absent();
        }

        @NonNull
        private Optional<ConfigInfo> crawlForPangolinNativeFeedExpressAd(@NonNull TTFeedAd ad) {
            return Optional.absent();
        }

        @NonNull
        @Override
        public final Optional<ThirdPartyLibraryInfo> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }
    }

    public static final class TTDrawFeedAdCrawler extends AdCrawler<TTDrawFeedAd> {

        public TTDrawFeedAdCrawler(@NonNull ValueProvider<TTDrawFeedAd> adProvider) {
            super(adProvider);
        }

        @NonNull
        @Override
        public final Optional<ConfigInfo> crawl(@NonNull TTDrawFeedAd ad) {
            Class<?> superClass = superclassOf(ad.getClass()).orNull();
            superClass = superclassOf(superClass).orNull();
            Optional<Object> mAdNetworkExInfo = getDeclaredFieldInstance(superClass, ad, StringDecoder.decode(""), Object.class);
            if (mAdNetworkExInfo.isPresent()) {
                Object info = mAdNetworkExInfo.get();
                JSONObject jsonObject = null;
                try {
                    final Class<?> aClass = info.getClass();
                    Method method = aClass.getDeclaredMethod(StringDecoder.decode(""));
                    method.setAccessible(true);
                    jsonObject = (JSONObject) method.invoke(info);
                } catch (Throwable ignore) {

                }
                try {
                    if (jsonObject == null) {
                        final Class<?> aClass = info.getClass();
                        Method method = aClass.getDeclaredMethod(StringDecoder.decode(""));
                        method.setAccessible(true);
                        jsonObject = (JSONObject) method.invoke(info);
                    }
                    if (jsonObject != null) {
                        return Optional.of(parse(jsonObject));
                    }
                } catch (Throwable ignore) {

                }
            }
            return Optional.absent();
        }

        @NonNull
        @Override
        public final Optional<ThirdPartyLibraryInfo> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }
    }

    public static final class TTNativeExpressAdCrawler extends AdCrawler<TTNativeExpressAd> {

        public static final int TYPE_PangolinBannerExpressAd = 1;

        public static final int TYPE_PangolinInterstitialExpressAd = 2;

        public static final int TYPE_PangolinNativeDrawExpressAd = 3;

        public static final int TYPE_PangolinNativeExpressAd = 4;

        @IntDef({
                TYPE_PangolinBannerExpressAd,
                TYPE_PangolinInterstitialExpressAd,
                TYPE_PangolinNativeDrawExpressAd,
                TYPE_PangolinNativeExpressAd
        })
        public @interface TypeDef {

        }

        @TypeDef
        public final int type;

        public TTNativeExpressAdCrawler(@TypeDef int type, @NonNull ValueProvider<TTNativeExpressAd> adProvider) {
            super(adProvider);
            this.type = type;
        }

        @NonNull
        @Override
        public final Optional<ConfigInfo> crawl(@NonNull TTNativeExpressAd ad) throws CrawlException {
            switch (type) {
                case TYPE_PangolinBannerExpressAd:
                    return crawlForPangolinBannerExpressAd(ad);

                case TYPE_PangolinInterstitialExpressAd:
                    return crawlForPangolinInterstitialExpressAd(ad);

                case TYPE_PangolinNativeDrawExpressAd:
                    return crawlForPangolinNativeDrawExpressAd(ad);

                case TYPE_PangolinNativeExpressAd:
                    return crawlForPangolinNativeExpressAd(ad);

                default:
                    throw new IllegalArgumentException(
                            new StringBuilder(StringDecoder.decode("")).append(type).append(StringDecoder.decode("")).toString()
                    );
            }
        }

        @NonNull
        private Optional<ConfigInfo> crawlForPangolinBannerExpressAd(@NonNull TTNativeExpressAd ad) {
            Optional<Object> mExpressAdInteractionListener = getDeclaredFieldInstance(ad.getClass(),
                    ad, StringDecoder.decode(""), Object.class);
            if (mExpressAdInteractionListener.isPresent()) {
                Object listener = mExpressAdInteractionListener.get();
                JSONObject jsonObject = null;
                try {
                    final Class<?> aClass = listener.getClass();
                    Method method = aClass.getDeclaredMethod(StringDecoder.decode(""));
                    method.setAccessible(true);
                    jsonObject = (JSONObject) method.invoke(listener);
                } catch (Throwable ignore) {

                }
                try {
                    if (jsonObject == null) {
                        final Class<?> aClass = listener.getClass();
                        Method method = aClass.getDeclaredMethod(StringDecoder.decode(""));
                        method.setAccessible(true);
                        jsonObject = (JSONObject) method.invoke(listener);
                    }
                    if (jsonObject != null) {
                        return Optional.of(parse(jsonObject));
                    }
                } catch (Throwable ignore) {

                }
            }
            return Optional.absent();
        }

        @NonNull
        private Optional<ConfigInfo> crawlForPangolinInterstitialExpressAd(@NonNull TTNativeExpressAd ad) throws CrawlException {
            Optional<Object> mExpressAdInteractionListener = getDeclaredFieldInstance(ad.getClass(), ad,
                    StringDecoder.decode(""), Object.class)
                    .or(getDeclaredFieldInstance(ad.getClass().getSuperclass(), ad,
                            StringDecoder.decode(""), Object.class));
            if (!mExpressAdInteractionListener.isPresent()) {
                throw new CrawlException(StringDecoder.decode(""));
            }
            Object listener = mExpressAdInteractionListener.get();
            JSONObject jsonObject = null;
            try {
                final Class<?> aClass = listener.getClass();
                Method method = aClass.getDeclaredMethod(StringDecoder.decode(""));
                method.setAccessible(true);
                jsonObject = (JSONObject) method.invoke(listener);
            } catch (Throwable ignore) {

            }
            try {
                if (jsonObject == null) {
                    final Class<?> aClass = listener.getClass();
                    Method method = aClass.getDeclaredMethod(StringDecoder.decode(""));
                    method.setAccessible(true);
                    jsonObject = (JSONObject) method.invoke(listener);
                }
                if (jsonObject == null) {
                    throw new CrawlException(StringDecoder.decode(""));
                }
                return Optional.of(parse(jsonObject));
            } catch (Throwable ignore) {
                throw new CrawlException(
                        new StringBuilder(StringDecoder.decode("")).append(ignore.getMessage()).toString()
                );
            }
        }

        @NonNull
        private Optional<ConfigInfo> crawlForPangolinNativeDrawExpressAd(@NonNull TTNativeExpressAd ad) {
            Class<?> superClass = superclassOf(ad.getClass()).orNull();
            superClass = superclassOf(superClass).orNull();
            Optional<Object> mExpressAdInteractionListener = getDeclaredFieldInstance(superClass, ad, StringDecoder.decode(""), Object.class);
            if (mExpressAdInteractionListener.isPresent()) {
                Object listener = mExpressAdInteractionListener.get();
                JSONObject jsonObject = null;
                try {
                    final Class<?> aClass = listener.getClass();
                    Method method = aClass.getDeclaredMethod(StringDecoder.decode(""));
                    method.setAccessible(true);
                    jsonObject = (JSONObject) method.invoke(listener);
                } catch (Throwable ignore) {

                }
                try {
                    if (jsonObject == null) {
                        final Class<?> aClass = listener.getClass();
                        Method method = aClass.getDeclaredMethod(StringDecoder.decode(""));
                        method.setAccessible(true);
                        jsonObject = (JSONObject) method.invoke(listener);
                    }
                    if (jsonObject != null) {
                        return Optional.of(parse(jsonObject));
                    }
                } catch (Throwable ignore) {

                }
            }
            return Optional.absent();
        }

        @NonNull
        private Optional<ConfigInfo> crawlForPangolinNativeExpressAd(@NonNull TTNativeExpressAd ad) {
            Optional<Object> mExpressAdInteractionListener = getDeclaredFieldInstance(ad.getClass(), ad, StringDecoder.decode(""), Object.class);
            if (!mExpressAdInteractionListener.isPresent()) {
                Class<?> superClass = superclassOf(ad.getClass()).orNull();
                mExpressAdInteractionListener = getDeclaredFieldInstance(superClass, ad, StringDecoder.decode(""), Object.class);
            }
            if (mExpressAdInteractionListener.isPresent()) {
                Object listener = mExpressAdInteractionListener.get();
                JSONObject jsonObject = null;
                try {
                    final Class<?> aClass = listener.getClass();
                    Method method = aClass.getDeclaredMethod(StringDecoder.decode(""));
                    method.setAccessible(true);
                    jsonObject = (JSONObject) method.invoke(listener);
                } catch (Throwable ignore) {

                }
                try {
                    if (jsonObject == null) {
                        final Class<?> aClass = listener.getClass();
                        Method method = aClass.getDeclaredMethod(StringDecoder.decode(""));
                        method.setAccessible(true);
                        jsonObject = (JSONObject) method.invoke(listener);
                    }
                    if (jsonObject != null) {
                        return Optional.of(parse(jsonObject));
                    }
                } catch (Throwable ignore) {

                }
            }
            return Optional.absent();
        }

        @NonNull
        @Override
        public final Optional<ThirdPartyLibraryInfo> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }
    }

    public static final class TTNativeAdCrawler extends AdCrawler<TTNativeAd> {

        public static final int TYPE_PangolinInterNativeAd = 1;

        public static final int TYPE_PangolinNativeBannerAd = 2;

        @IntDef({
                TYPE_PangolinInterNativeAd,
                TYPE_PangolinNativeBannerAd
        })
        public @interface TypeDef {

        }

        @TypeDef
        public final int type;

        public TTNativeAdCrawler(@TypeDef int type, @NonNull ValueProvider<TTNativeAd> adProvider) {
            super(adProvider);
            this.type = type;
        }

        @NonNull
        @Override
        public final Optional<ConfigInfo> crawl(@NonNull TTNativeAd ad) {
            switch (type) {
                case TYPE_PangolinInterNativeAd:
                case TYPE_PangolinNativeBannerAd:
                    break;
                default:
                    throw new IllegalArgumentException(new StringBuilder(StringDecoder.decode("")).append(type).append(StringDecoder.decode("")).toString());
            }
            return Optional.absent();
        }

        @NonNull
        @Override
        public final Optional<ThirdPartyLibraryInfo> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }
    }

    public static final class TTRewardVideoAdCrawler extends AdCrawler<TTRewardVideoAd> {

        public TTRewardVideoAdCrawler(@NonNull ValueProvider<TTRewardVideoAd> adProvider) {
            super(adProvider);
        }

        @NonNull
        @Override
        public final Optional<ConfigInfo> crawl(@NonNull TTRewardVideoAd ad) throws CrawlException {
            Optional<Object> mRdVerifyListener = getDeclaredFieldInstance(ad.getClass(), ad, StringDecoder.decode(""), Object.class);
            if (!mRdVerifyListener.isPresent()) {
                throw new CrawlException(StringDecoder.decode(""));
            }
            Object verify = mRdVerifyListener.get();
            JSONObject jsonObject = null;
            try {
                final Class<?> aClass = verify.getClass();
                Method method = aClass.getDeclaredMethod(StringDecoder.decode(""));
                method.setAccessible(true);
                jsonObject = (JSONObject) method.invoke(verify);
            } catch (Throwable ignore) {

            }
            try {
                if (jsonObject == null) {
                    final Class<?> aClass = verify.getClass();
                    Method method = aClass.getDeclaredMethod(StringDecoder.decode(""));
                    method.setAccessible(true);
                    jsonObject = (JSONObject) method.invoke(verify);
                }
                if (jsonObject == null) {
                    throw new CrawlException(StringDecoder.decode(""));
                }
                return Optional.of(parse(jsonObject));
            } catch (Throwable ignore) {
                throw new CrawlException(
                        new StringBuilder(StringDecoder.decode("")).append(ignore.getMessage()).toString()
                );
            }
        }

        @NonNull
        @Override
        public final Optional<ThirdPartyLibraryInfo> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }
    }

    public static final class TTFullScreenVideoAdCrawler extends AdCrawler<TTFullScreenVideoAd> {

        public TTFullScreenVideoAdCrawler(@NonNull ValueProvider<TTFullScreenVideoAd> adProvider) {
            super(adProvider);
        }

        @NonNull
        @Override
        public final Optional<ConfigInfo> crawl(@NonNull TTFullScreenVideoAd ad) throws CrawlException {
            Optional<Object> mFullVerifyListener = getDeclaredFieldInstance(ad.getClass(), ad, StringDecoder.decode(""), Object.class);
            if (!mFullVerifyListener.isPresent()) {
                throw new CrawlException(StringDecoder.decode(""));
            }
            Object verify = mFullVerifyListener.get();
            JSONObject jsonObject = null;
            try {
                final Class<?> aClass = verify.getClass();
                Method method = aClass.getDeclaredMethod(StringDecoder.decode(""));
                method.setAccessible(true);
                jsonObject = (JSONObject) method.invoke(verify);
            } catch (Throwable ignore) {

            }
            try {
                if (jsonObject == null) {
                    final Class<?> aClass = verify.getClass();
                    Method method = aClass.getDeclaredMethod(StringDecoder.decode(""));
                    method.setAccessible(true);
                    jsonObject = (JSONObject) method.invoke(verify);
                }
                if (jsonObject == null) {
                    throw new CrawlException(StringDecoder.decode(""));
                }
                return Optional.of(parse(jsonObject));
            } catch (Throwable ignore) {
                throw new CrawlException(
                        new StringBuilder(StringDecoder.decode("")).append(ignore.getMessage()).toString()
                );
            }
        }

        @NonNull
        @Override
        public final Optional<ThirdPartyLibraryInfo> thirdPartyLibrary() {
            return provideThirdPartyLibrary();
        }
    }

    @NonNull
    public static Optional<AdCrawler.ThirdPartyLibraryInfo> provideThirdPartyLibrary() {
        final AdCrawler.ThirdPartyLibraryInfo library = new AdCrawler.ThirdPartyLibraryInfo();
        library.setName(StringDecoder.decode(""));
        try {
            final PluginManager manager = PluginManager.getInstance();
            final Plugin plugin = manager.getPlugin(StringDecoder.decode(""));
            if (plugin != null) {
                library.setVersion(String.valueOf(plugin.getVersion()));
            }
        } catch (Throwable ignore) {
            //ignore...
        }
        return Optional.of(library);
    }

    @NonNull
    public static ConfigInfo parse(@NonNull JSONObject configInfoDTO) {
        final ConfigInfo config = new ConfigInfo();
        config.appName = configInfoDTO.optString(StringDecoder.decode(""));
        config.appDescription = configInfoDTO.optString(StringDecoder.decode(""));

        JSONObject deviceInfoDTO = configInfoDTO.optJSONObject(StringDecoder.decode(""));
        if (deviceInfoDTO != null) {
            config.companyName = deviceInfoDTO.optString(StringDecoder.decode(""));
            config.buildNumber = deviceInfoDTO.optString(StringDecoder.decode(""));
            config.regionCode = deviceInfoDTO.optString(StringDecoder.decode(""));
            config.osVersion = deviceInfoDTO.optString(StringDecoder.decode(""));
            config.platform = deviceInfoDTO.optString(StringDecoder.decode(""));
            String virtualRamBytes = deviceInfoDTO.optString(StringDecoder.decode(""));
            String virtualRomBytes = deviceInfoDTO.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(virtualRamBytes) && !TextUtils.isEmpty(virtualRomBytes)) {
                config.virtualMemoryBytes = virtualRamBytes + StringDecoder.decode("") + virtualRomBytes;
            }
        }
        config.channelId = configInfoDTO.optString(StringDecoder.decode(""));

        JSONArray apkSignatureInfoDTOJsonArray = configInfoDTO.optJSONArray(StringDecoder.decode(""));
        if (apkSignatureInfoDTOJsonArray != null) {
            JSONObject apkSignatureInfoDTO = apkSignatureInfoDTOJsonArray.optJSONObject(0);
            if (apkSignatureInfoDTO != null) {
                config.certName = apkSignatureInfoDTO.optString(StringDecoder.decode(""));
                String certSignatureAlgorithm = apkSignatureInfoDTO.optString(StringDecoder.decode(""));
                String certSignature = apkSignatureInfoDTO.optString(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(certSignatureAlgorithm) && !TextUtils.isEmpty(certSignature)) {
                    config.certSignature = certSignatureAlgorithm + StringDecoder.decode("") + certSignature;
                }
            }
        }

        JSONObject sdkInfoDTO = configInfoDTO.optJSONObject(StringDecoder.decode(""));
        if (sdkInfoDTO != null) {
            config.sdkName = sdkInfoDTO.optString(StringDecoder.decode(""));
            String sdkVersionCode = sdkInfoDTO.optString(StringDecoder.decode(""));
            String sdkVersionName = sdkInfoDTO.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(sdkVersionCode) && !TextUtils.isEmpty(sdkVersionName)) {
                config.sdkVersion = sdkVersionCode + StringDecoder.decode("") + sdkVersionName;
            }
        }

        config.modelName = configInfoDTO.optString(StringDecoder.decode(""));

        JSONObject deviceinfoDTO = configInfoDTO.optJSONObject(StringDecoder.decode(""));
        if (deviceinfoDTO != null) {
            config.deviceOs = deviceinfoDTO.optString(StringDecoder.decode(""));
            config.deviceOsVersion = deviceinfoDTO.optString(StringDecoder.decode(""));
            config.deviceLanguage = deviceinfoDTO.optString(StringDecoder.decode(""));
            config.deviceCarrier = deviceinfoDTO.optString(StringDecoder.decode(""));
            config.deviceIp = deviceinfoDTO.optString(StringDecoder.decode(""));
            config.deviceUa = deviceinfoDTO.optString(StringDecoder.decode(""));
        }
        config.sdkType = configInfoDTO.optString(StringDecoder.decode(""));
        config.extraInfo = configInfoDTO.optString(StringDecoder.decode(""));

        JSONObject configInfoTvApkDTO = configInfoDTO.optJSONObject(StringDecoder.decode(""));
        if (configInfoTvApkDTO != null) {
            config.screenSize = configInfoTvApkDTO.optString(StringDecoder.decode(""));
        }
        return config;
    }
}
