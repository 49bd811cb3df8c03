/*
 * Loads native ads: createAd wraps the listener's nativeAd in a new NativeAdPresenter, and
 * onAdReady forwards finished presenters to the callback. setup copies values from
 * AdSlotRequestOptions onto an AdBaseParameter. FetchRunner copies those same fields from its own
 * params into each NativeAdFields it builds. FetchRunner builds parameters either from a remote
 * AdSlotInfo or from a downloaded AdItem, and it takes its cache from SplashCache.
 */
package ad.loader.base;

import android.content.Context;

import androidx.annotation.NonNull;

import adsdk.mediation.request.view.AdSlotRequestOptions;
import adsdk.mediation.request.view.NativeAdPresenter;
import ad.mediation.core.model.AdStyle;
import app.download.entry.AdItem;
import app.download.entry.AdSlotInfo;
import ads.nativead.loader.NativeAdFields;
import app.ads.core.cache.AdCache;
import app.ads.core.cache.SplashCache;
import app.mediation.ad.core.listener.AdBase;
import ad.mediation.base.AdBaseParameter;

/**
 * Native 广告加载器
 */
public class RemoteFetcher extends BaseAdLoader<AdSlotRequestOptions, NativeAdPresenter> {

    public RemoteFetcher(Context context, String placementId, AdSlotRequestOptions params) {
        super(context, placementId, params);
    }

    @Override
    public void onAdReady(NativeAdPresenter adResult, boolean preloaded) {
        // callback is inherited; when it is null, the presenter is dropped with no error or
        // fallback.
        if (callback != null) callback.onAdLoaded(adResult, preloaded);
    }

    @Override
    public boolean isCacheable() {
        // Adds nothing to the inherited cacheability decision.
        return super.isCacheable();
    }

    @Override
    public NativeAdPresenter createAd(AdBase listener) {
        // Each call builds a fresh presenter around listener.nativeAd, unlike CacheFetcher, which
        // reuses one preset instance; a null listener throws here.
        return new NativeAdPresenter(context, listener.nativeAd);
    }

    @Override
    public AdStyle getStyle() {
        return AdStyle.NATIVE;
    }

    @Override
    public AdSourceLoader createLoader(Context context, AdSlotRequestOptions unitId, @NonNull AdBaseParameter adSettings) {
        // unitId becomes the runner's listener and adSettings the params that both builder methods
        // copy from.
        return new FetchRunner(context, unitId, adSettings);
    }

    @Override
    public void setup(AdBaseParameter adSettings, AdSlotRequestOptions config) {
        // Copies display options from config onto the outgoing parameters.
        adSettings.supportDeepLink = config.isSupportDeepLink();
        adSettings.url = config.getPadding();
        adSettings.cacheKey = config.getTag();
        adSettings.displayStyle = config.getSpacing();
        adSettings.durationSec = config.getColumnCount();
        adSettings.layoutType = config.getRows();
        // FetchRunner's builders copy every field written in this method from their params, so
        // values set here reach each NativeAdFields when the same object serves as those params.
        adSettings.sizeType = config.isAutoRefresh();
    }

    public static class FetchRunner extends AdSourceLoader<AdSlotRequestOptions> {
        public FetchRunner(Context context, AdSlotRequestOptions listener, @NonNull AdBaseParameter params) {
            super(context, listener, params);
        }


        @Override
        public AdBaseParameter buildParameter(AdSlotInfo remoteConfig) {
            // Unlike CacheFetcher's runner, this copy also carries style, cacheKey, version and
            // the four layout fields that setup writes.
            AdBaseParameter settings = new NativeAdFields();
            settings.placementId = this.params.placementId;
            settings.config = this.params.config;
            settings.slotId = this.params.slotId;
            settings.label = this.params.label;
            settings.style = this.params.style;
            settings.supportDeepLink = this.params.supportDeepLink;
            settings.url = this.params.url;
            settings.cacheKey = this.params.cacheKey;
            // Same 2000 ms floor as CacheFetcher: 800 becomes 2000, while 3000 stays 3000.
            settings.timeoutMs = Math.max(this.params.timeoutMs, 2000L);

            settings.adUrl = this.params.adUrl;
            settings.fallbackMode = this.params.fallbackMode;

            settings.title = remoteConfig.getTitle();
            settings.description = remoteConfig.getUrl();
            // Only a flag equal to 1 enables caching; a missing flag counts as 0.
            settings.cacheable = remoteConfig.getFlag().or(0) == 1;

            settings.imageUrl = remoteConfig.getUrl();
            settings.iconUrl = remoteConfig.getIconUrl();
            settings.landingUrl = remoteConfig.getLink();
            settings.callToAction = remoteConfig.getLabel();
            settings.rating = remoteConfig.getExtra();
            settings.resolvedStyle = resolveStyle();
            settings.version = this.params.version;

            settings.resolvedStyle = resolveStyle();

            settings.displayStyle = this.params.displayStyle;
            settings.durationSec = this.params.durationSec;
            settings.layoutType = this.params.layoutType;
            settings.sizeType = this.params.sizeType;
            settings.extra = this.params.extra;

            // A missing ad unit or fallback id reaches the parameter as null.
            settings.setPlacement(this.params.getAdUnit().orNull());
            settings.setResultKey(this.params.getFallbackId().orNull());
            return settings;
        }

        public AdStyle resolveStyle() {
            // Fixed NATIVE value that both builders store as resolvedStyle.
            return AdStyle.NATIVE;
        }

        @Override
        public AdStyle getStyle() {
            return AdStyle.NATIVE;
        }

        @Override
        @NonNull
        public AdBaseParameter buildItemParameter(@NonNull AdItem item) {
            AdBaseParameter settings = new NativeAdFields();
            settings.placementId = this.params.placementId;
            settings.config = this.params.config;
            settings.slotId = this.params.slotId;
            settings.label = this.params.label;
            settings.style = this.params.style;
            settings.supportDeepLink = this.params.supportDeepLink;
            settings.url = this.params.url;
            settings.cacheKey = this.params.cacheKey;
            settings.timeoutMs = Math.max(this.params.timeoutMs, 2000L);

            settings.adUrl = this.params.adUrl;
            settings.fallbackMode = this.params.fallbackMode;

            // From an AdItem only name, decoded code and type key are taken; description, image,
            // icon, rating and cacheable are not set here.
            settings.title = item.getName();
            settings.landingUrl = item.getDecodedCode();
            settings.callToAction = item.getTypeKey();
            settings.resolvedStyle = resolveStyle();
            settings.version = this.params.version;

            settings.resolvedStyle = resolveStyle();

            settings.displayStyle = this.params.displayStyle;
            settings.durationSec = this.params.durationSec;
            settings.layoutType = this.params.layoutType;
            settings.sizeType = this.params.sizeType;
            settings.extra = this.params.extra;

            settings.setPlacement(this.params.getAdUnit().orNull());
            settings.setResultKey(this.params.getFallbackId().orNull());
            return settings;
        }

        @Override
        public AdCache<AdBase> getCache() {
            // FetchRunner takes its cache from the SplashCache accessor, not from the
            // InterstitialCache used by CacheFetcher's runner.
            return SplashCache.getInstance();
        }
    }
}
