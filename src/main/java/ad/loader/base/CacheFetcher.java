package ad.loader.base;

import android.content.Context;

import androidx.annotation.NonNull;

import adsdk.mediation.request.view.StaticAdAdapter;
import adsdk.mediation.request.view.InlandInterstitialAd;
import adsdk.mediation.core.type.AdStyle;
import app.download.entry.AdItem;
import app.download.entry.AdSlotInfo;
import adsdk.mediation.core.request.param.AdSettings;
import ad.mediation.base.AdBaseParameter;
import adsdk.mediation.core.request.cache.Cache;
import app.ads.core.cache.InterstitialCache;
import adsdk.mediation.core.request.callback.AdCallback;
import adsdk.mediation.core.request.ActivityListener;

/**
 * Interstitial loader that hands back a caller-supplied InlandInterstitialAd and serves requests
 * from the interstitial cache.
 */
public class CacheFetcher extends BaseAdLoader<StaticAdAdapter, InlandInterstitialAd> {

    public InlandInterstitialAd inlandAd;

    public CacheFetcher(Context context, String placementId, StaticAdAdapter params) {
        super(context, placementId, params);
    }

    /**
     * Must be called before attachListener; otherwise inlandAd is still null when it is
     * dereferenced there.
     */
    public void setSettings(InlandInterstitialAd ad) {
        this.inlandAd = ad;
    }

    @Override
    public InlandInterstitialAd attachListener(AdCallback listener) {
        // Every call rebinds the single stored ad to the latest callback, so an earlier callback
        // stops receiving its events.
        inlandAd.setListener(listener);
        return inlandAd;
    }

    @Override
    public AdStyle adStyle() {
        return AdStyle.BANNER;
    }

    @Override
    public AdLoader3 createLoader(Context context, StaticAdAdapter unitId, @NonNull AdBaseParameter adSettings) {
        return new CacheFetchRunner(context, unitId, adSettings);
    }

    /**
     * Intentionally empty: unlike the native loader, no config values are copied here.
     */
    @Override
    public void fillParams(AdBaseParameter adSettings, ActivityListener listener) {
    }

    public static class CacheFetchRunner extends AdLoader3<StaticAdAdapter> {

        public CacheFetchRunner(Context context, StaticAdAdapter listener, @NonNull AdBaseParameter params) {
            super(context, listener, params);
        }


        @Override
        public AdBaseParameter buildConfig(AdSlotInfo remoteConfig) {
            AdBaseParameter settings = new AdSettings();
            settings.placementId = this.params.placementId;
            settings.config = this.params.config;
            settings.slotId = this.params.slotId;
            settings.label = this.params.label;
            settings.supportDeepLink = this.params.supportDeepLink;
            settings.url = this.params.url;
            // Timeout is raised to at least 2000 ms; for example 1000 becomes 2000.
            settings.timeoutMs = Math.max(this.params.timeoutMs, 2000L);

            settings.adUrl = this.params.adUrl;
            settings.fallbackMode = this.params.fallbackMode;

            settings.title = remoteConfig.slot();
            settings.description = remoteConfig.url();
            settings.cacheable = remoteConfig.isCacheable();

            settings.imageUrl = remoteConfig.url();
            settings.iconUrl = remoteConfig.durationSec();
            settings.landingUrl = remoteConfig.slotId();
            settings.callToAction = remoteConfig.callToAction();
            settings.rating = remoteConfig.impressionUrl();
            // resolveStyle() returns null here, so resolvedStyle is always null for this loader.
            settings.resolvedStyle = resolveStyle();
            settings.revision = this.params.revision;

            settings.extra = this.params.extra;

            settings.setClickUrl(this.params.adUrl().orNull());
            settings.setImpressionUrl(this.params.impressionUrl().orNull());
            return settings;
        }

        public AdStyle resolveStyle() {
            return null;
        }

        @Override
        public AdStyle getFallbackMode() {
            return AdStyle.BANNER;
        }

        @Override
        @NonNull
        public AdBaseParameter buildFromItem(@NonNull AdItem item) {
            // Unlike the native version, style and cacheKey are not copied into these parameters.
            AdBaseParameter settings = new AdSettings();
            settings.placementId = this.params.placementId;
            settings.config = this.params.config;
            settings.slotId = this.params.slotId;
            settings.label = this.params.label;
            settings.supportDeepLink = this.params.supportDeepLink;
            settings.url = this.params.url;
            settings.timeoutMs = Math.max(this.params.timeoutMs, 2000L);

            settings.title = item.placementId();
            settings.landingUrl = item.config();
            settings.callToAction = item.durationSec();
            settings.resolvedStyle = resolveStyle();
            settings.revision = this.params.revision;

            settings.adUrl = this.params.adUrl;
            settings.fallbackMode = this.params.fallbackMode;

            settings.extra = this.params.extra;

            settings.setClickUrl(this.params.adUrl().orNull());
            settings.setImpressionUrl(this.params.impressionUrl().orNull());
            return settings;
        }

        @Override
        public Cache<AdCallback> cache() {
            // Requests share the process-wide interstitial cache instance.
            return InterstitialCache.instance();
        }
    }
}
