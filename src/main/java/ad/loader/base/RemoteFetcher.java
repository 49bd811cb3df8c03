package ad.loader.base;

import android.content.Context;

import androidx.annotation.NonNull;

import adsdk.mediation.request.view.NativeAdAdapter;
import adsdk.mediation.request.view.NativeAdPresenter;
import adsdk.mediation.core.type.AdStyle;
import app.download.entry.AdItem;
import app.download.entry.AdSlotInfo;
import ads.nativead.loader.NativeAdFields;
import adsdk.mediation.core.request.cache.Cache;
import app.ads.core.cache.SplashCache;
import adsdk.mediation.core.request.callback.AdCallback;
import ad.mediation.base.AdBaseParameter;
import adsdk.mediation.core.request.ActivityListener;

/**
 * Native 广告加载器
 */
public class RemoteFetcher extends BaseAdLoader<NativeAdAdapter, NativeAdPresenter> {

    public RemoteFetcher(Context context, String placementId, NativeAdAdapter params) {
        super(context, placementId, params);
    }

    @Override
    public void onAdReady(NativeAdPresenter adResult, boolean preloaded) {
        // Results arriving with no listener attached are dropped without any notice.
        if (listener != null) listener.onAdReady(adResult, preloaded);
    }

    @Override
    public boolean isCacheable() {
        return super.isCacheable();
    }

    @Override
    public NativeAdPresenter attachListener(AdCallback listener) {
        // Each call builds a new presenter for the callback's slot, so presenters are never shared
        // between callbacks.
        return new NativeAdPresenter(context, listener.slot);
    }

    @Override
    public AdStyle adStyle() {
        return AdStyle.NATIVE;
    }

    @Override
    public AdLoader3 createLoader(Context context, NativeAdAdapter unitId, @NonNull AdBaseParameter adSettings) {
        return new FetchRunner(context, unitId, adSettings);
    }

    @Override
    public void fillParams(AdBaseParameter adSettings, ActivityListener listener) {
        // Copies display options from config onto the outgoing parameters; the listener argument
        // is not read here.
        adSettings.supportDeepLink = config.isSupportDeepLink();
        adSettings.url = config.url();
        adSettings.cacheKey = config.cacheKey();
        adSettings.displayStyle = config.adStyle();
        adSettings.durationSec = config.durationSec();
        adSettings.layoutType = config.style();
        // sizeType takes config.impressionUrl() as it stands, so changing either side changes what
        // sizeType carries.
        adSettings.sizeType = config.impressionUrl();
    }

    /**
     * Builds NativeAdFields parameters for one request, either from remote slot info or from a
     * downloaded item.
     */
    public static class FetchRunner extends AdLoader3<NativeAdAdapter> {
        public FetchRunner(Context context, NativeAdAdapter listener, @NonNull AdBaseParameter params) {
            super(context, listener, params);
        }


        @Override
        public AdBaseParameter buildConfig(AdSlotInfo remoteConfig) {
            AdBaseParameter settings = new NativeAdFields();
            settings.placementId = this.params.placementId;
            settings.config = this.params.config;
            settings.slotId = this.params.slotId;
            settings.label = this.params.label;
            settings.style = this.params.style;
            settings.supportDeepLink = this.params.supportDeepLink;
            settings.url = this.params.url;
            settings.cacheKey = this.params.cacheKey;
            // Timeout is raised to at least 2000 ms; for example 500 becomes 2000, while 3500 is
            // kept.
            settings.timeoutMs = Math.max(this.params.timeoutMs, 2000L);

            settings.adUrl = this.params.adUrl;
            settings.fallbackMode = this.params.fallbackMode;

            settings.title = remoteConfig.slot();
            // description and imageUrl both take remoteConfig.url(), so both fields hold the same
            // value.
            settings.description = remoteConfig.url();
            settings.cacheable = remoteConfig.isCacheable();

            settings.imageUrl = remoteConfig.url();
            settings.iconUrl = remoteConfig.durationSec();
            settings.landingUrl = remoteConfig.slotId();
            settings.callToAction = remoteConfig.callToAction();
            settings.rating = remoteConfig.impressionUrl();
            settings.resolvedStyle = resolveStyle();
            settings.version = this.params.version;

            // resolvedStyle is assigned twice with the same call; the second assignment decides
            // the final value.
            settings.resolvedStyle = resolveStyle();

            settings.displayStyle = this.params.displayStyle;
            settings.durationSec = this.params.durationSec;
            settings.layoutType = this.params.layoutType;
            settings.sizeType = this.params.sizeType;
            settings.extra = this.params.extra;

            // orNull() passes null through when no click or impression URL is present.
            settings.setClickUrl(this.params.adUrl().orNull());
            settings.setImpressionUrl(this.params.impressionUrl().orNull());
            return settings;
        }

        public AdStyle resolveStyle() {
            return AdStyle.NATIVE;
        }

        @Override
        public AdStyle getFallbackMode() {
            return AdStyle.NATIVE;
        }

        /**
         * Same copy as buildConfig, but the item supplies only title, landingUrl and callToAction;
         * the other remote fields stay unset.
         */
        @Override
        @NonNull
        public AdBaseParameter buildFromItem(@NonNull AdItem item) {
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

            settings.title = item.placementId();
            settings.landingUrl = item.config();
            settings.callToAction = item.durationSec();
            settings.resolvedStyle = resolveStyle();
            settings.version = this.params.version;

            settings.resolvedStyle = resolveStyle();

            settings.displayStyle = this.params.displayStyle;
            settings.durationSec = this.params.durationSec;
            settings.layoutType = this.params.layoutType;
            settings.sizeType = this.params.sizeType;
            settings.extra = this.params.extra;

            settings.setClickUrl(this.params.adUrl().orNull());
            settings.setImpressionUrl(this.params.impressionUrl().orNull());
            return settings;
        }

        @Override
        public Cache<AdCallback> cache() {
            // Native requests share the process-wide splash cache instance.
            return SplashCache.instance();
        }
    }
}
