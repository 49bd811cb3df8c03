/*
 * Serves banner-style ads by pairing a caller-supplied InlandInterstitialAd with CacheFetchRunner,
 * a source loader whose cache comes from InterstitialCache. createAd only attaches a listener to
 * the ad stored by setSettings and hands that same instance back, so setSettings has to run first.
 * CacheFetchRunner turns either a remote AdSlotInfo or a downloaded AdItem into a fresh
 * AdSettings. It copies the loader's own params and adds content fields from that source. Both
 * getStyle methods return BANNER.
 */
package ad.loader.base;

import android.content.Context;

import androidx.annotation.NonNull;

import adsdk.mediation.request.view.StaticAdAdapter;
import adsdk.mediation.request.view.InlandInterstitialAd;
import ad.mediation.core.model.AdStyle;
import app.download.entry.AdItem;
import app.download.entry.AdSlotInfo;
import ad.loader.sdk.mediation.params.AdSettings;
import ad.mediation.base.AdBaseParameter;
import app.ads.core.cache.AdCache;
import app.ads.core.cache.InterstitialCache;
import app.mediation.ad.core.listener.AdBase;

public class CacheFetcher extends BaseAdLoader<StaticAdAdapter, InlandInterstitialAd> {

    /**
     * Every createAd call shares this instance; because the field is public, it changes through
     * setSettings or a direct write.
     */
    public InlandInterstitialAd inlandAd;

    public CacheFetcher(Context context, String placementId, StaticAdAdapter params) {
        super(context, placementId, params);
    }

    /**
     * Must be called before createAd; otherwise inlandAd is still null when it is
     * dereferenced there.
     */
    public void setSettings(InlandInterstitialAd ad) {
        this.inlandAd = ad;
    }

    @Override
    public InlandInterstitialAd createAd(AdBase listener) {
        // Mutates and returns the stored instance rather than building a new one, so two calls
        // yield the same object carrying the latest listener.
        inlandAd.setAd(listener);
        return inlandAd;
    }

    @Override
    public AdStyle getStyle() {
        return AdStyle.BANNER;
    }

    @Override
    public AdSourceLoader createLoader(Context context, StaticAdAdapter unitId, @NonNull AdBaseParameter adSettings) {
        // unitId becomes the runner's listener and adSettings its params, which both builder
        // methods copy from.
        return new CacheFetchRunner(context, unitId, adSettings);
    }

    @Override
    public void setup(AdBaseParameter adSettings, StaticAdAdapter listener) {
    }

    public static class CacheFetchRunner extends AdSourceLoader<StaticAdAdapter> {

        public CacheFetchRunner(Context context, StaticAdAdapter listener, @NonNull AdBaseParameter params) {
            super(context, listener, params);
        }


        @Override
        public AdBaseParameter buildParameter(AdSlotInfo remoteConfig) {
            AdBaseParameter settings = new AdSettings();
            settings.placementId = this.params.placementId;
            settings.config = this.params.config;
            settings.slotId = this.params.slotId;
            settings.label = this.params.label;
            settings.supportDeepLink = this.params.supportDeepLink;
            settings.url = this.params.url;
            // Enforces a 2000 ms floor: a configured 1500 becomes 2000, while 5000 stays 5000.
            settings.timeoutMs = Math.max(this.params.timeoutMs, 2000L);

            settings.adUrl = this.params.adUrl;
            settings.fallbackMode = this.params.fallbackMode;

            settings.title = remoteConfig.getTitle();
            settings.description = remoteConfig.getUrl();
            // A missing flag falls back to 0, so only a flag of exactly 1 marks the result
            // cacheable; 0, 2 or missing all give false.
            settings.cacheable = remoteConfig.getFlag().or(0) == 1;

            settings.imageUrl = remoteConfig.getUrl();
            settings.iconUrl = remoteConfig.getIconUrl();
            settings.landingUrl = remoteConfig.getLink();
            settings.callToAction = remoteConfig.getLabel();
            settings.rating = remoteConfig.getExtra();
            // resolveStyle returns null in this runner, so resolvedStyle ends up null.
            settings.resolvedStyle = resolveStyle();
            settings.revision = this.params.revision;

            settings.extra = this.params.extra;

            // A missing ad unit or fallback id is passed on as null rather than as an empty value.
            settings.setPlacement(this.params.getAdUnit().orNull());
            settings.setResultKey(this.params.getFallbackId().orNull());
            return settings;
        }

        public AdStyle resolveStyle() {
            return null;
        }

        @Override
        public AdStyle getStyle() {
            return AdStyle.BANNER;
        }

        @Override
        @NonNull
        public AdBaseParameter buildItemParameter(@NonNull AdItem item) {
            AdBaseParameter settings = new AdSettings();
            settings.placementId = this.params.placementId;
            settings.config = this.params.config;
            settings.slotId = this.params.slotId;
            settings.label = this.params.label;
            settings.supportDeepLink = this.params.supportDeepLink;
            settings.url = this.params.url;
            settings.timeoutMs = Math.max(this.params.timeoutMs, 2000L);

            // An AdItem supplies only name, decoded code and type key; image, icon, rating,
            // description and cacheable are not set here.
            settings.title = item.getName();
            settings.landingUrl = item.getDecodedCode();
            settings.callToAction = item.getTypeKey();
            settings.resolvedStyle = resolveStyle();
            settings.revision = this.params.revision;

            settings.adUrl = this.params.adUrl;
            settings.fallbackMode = this.params.fallbackMode;

            settings.extra = this.params.extra;

            settings.setPlacement(this.params.getAdUnit().orNull());
            settings.setResultKey(this.params.getFallbackId().orNull());
            return settings;
        }

        @Override
        public AdCache<AdBase> getCache() {
            // Runners of this type take their cache from the InterstitialCache accessor, unlike
            // RemoteFetcher's runner, which uses SplashCache.
            return InterstitialCache.getInstance();
        }
    }
}
