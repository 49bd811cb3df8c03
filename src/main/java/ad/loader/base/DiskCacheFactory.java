/*
 * Wraps a native ad source so it yields full-screen ads backed by a shared native cache. The
 * factory holds one FullScreenAd passed in through setFullScreenAd, and createAd attaches each
 * loaded AdBase to that same object, so the setter must run before any ad is created. The nested
 * Loader turns a slot config or an ad item into a new AdSettings by copying the shared fields from
 * its base parameter and then adding the fields for that source.
 */
package ad.loader.base;

import android.content.Context;

import androidx.annotation.NonNull;

import adsdk.mediation.request.view.FullScreenAd;
import adsdk.mediation.request.view.NativeAdSourceImpl;
import ad.mediation.core.model.AdStyle;
import app.ads.core.cache.NativeCache;
import app.ads.core.cache.AdCache;
import app.download.entry.AdItem;
import app.download.entry.AdSlotInfo;
import app.mediation.ad.core.listener.AdBase;
import ad.loader.sdk.mediation.params.AdSettings;
import ad.mediation.base.AdBaseParameter;

public class DiskCacheFactory extends BaseAdLoader<NativeAdSourceImpl, FullScreenAd> {

    /**
     * Reused by every createAd call, so a later ad replaces the earlier one's AdBase on this same
     * object instead of getting a new wrapper.
     */
    public FullScreenAd fullScreenAd;

    public DiskCacheFactory(Context context, String slotId, NativeAdSourceImpl adLoader) {
        super(context, slotId, adLoader);
    }

    public void setFullScreenAd(FullScreenAd fullScreenAd) {
        this.fullScreenAd = fullScreenAd;
    }

    @Override
    public FullScreenAd createAd(AdBase adBase) {
        fullScreenAd.setAd(adBase);
        return fullScreenAd;
    }

    @Override
    public AdStyle getStyle() {
        return AdStyle.DEFAULT;
    }

    @Override
    public void setup(AdBaseParameter adSettings, NativeAdSourceImpl adData) {
    }

    @Override
    public AdSourceLoader createLoader(Context context, NativeAdSourceImpl o, @NonNull AdBaseParameter adSettings) {
        return new Loader(context, o, adSettings);
    }

    public static class Loader extends AdSourceLoader<NativeAdSourceImpl> {
        public Loader(Context context, NativeAdSourceImpl adLoader, @NonNull AdBaseParameter adSettings) {
            super(context, adLoader, adSettings);
        }

        /**
         * Builds a new parameter object for each slot and only reads the base parameter. The
         * timeout is raised to a floor, so a base of 500 ms becomes 2000 ms and 3500 ms stays 3500
         * ms. Both adSource and sourceType get the same config.getSource() value.
         */
        @Override
        public AdBaseParameter buildParameter(AdSlotInfo config) {
            AdBaseParameter settings = new AdSettings();
            settings.context = baseParameter.context;
            settings.enabled = baseParameter.enabled;
            settings.slotId = baseParameter.slotId;
            settings.key = baseParameter.key;
            settings.extra = baseParameter.extra;
            settings.count = baseParameter.count;
            // never wait less than two seconds
            settings.timeoutMs = Math.max(baseParameter.timeoutMs, 2000L);
            settings.adUnit = baseParameter.adUnit;
            settings.expiresAt = baseParameter.expiresAt;
            settings.source = config.getSlotId();
            settings.cacheKey = config.getKey();
            settings.adSource = config.getSource();
            settings.placement = config.getPlacement();
            settings.sourceType = config.getSource();
            settings.identifier = config.getIdentifier();
            settings.label = config.getLabel();
            settings.result = config.getResult();
            settings.fallbackStyle = getFallbackStyle();
            settings.refresh = true;
            settings.ready = true;
            settings.priority = baseParameter.priority;
            // These run after the plain field copies, so the unwrapped ad unit and fallback id
            // (null when absent) are applied last.
            settings.setPlacement(baseParameter.getAdUnit().orNull());
            settings.setResultKey(baseParameter.getFallbackId().orNull());
            return settings;
        }

        @Override
        public AdStyle getStyle() {
            return AdStyle.DEFAULT;
        }

        @NonNull
        @Override
        public AdBaseParameter buildItemParameter(@NonNull AdItem config) {
            AdBaseParameter settings = new AdSettings();
            settings.context = baseParameter.context;
            settings.enabled = baseParameter.enabled;
            settings.slotId = baseParameter.slotId;
            settings.key = baseParameter.key;
            settings.extra = baseParameter.extra;
            settings.count = baseParameter.count;
            // never wait less than two seconds
            settings.timeoutMs = Math.max(baseParameter.timeoutMs, 2000L);
            settings.adUnit = baseParameter.adUnit;
            settings.expiresAt = baseParameter.expiresAt;
            settings.source = config.getDecodedCode();
            settings.cacheKey = config.getTypeKey();
            settings.label = config.getName();
            settings.fallbackStyle = getFallbackStyle();
            settings.refresh = true;
            settings.ready = true;
            settings.priority = baseParameter.priority;
            settings.setPlacement(baseParameter.getAdUnit().orNull());
            settings.setResultKey(baseParameter.getFallbackId().orNull());
            return settings;
        }

        @Override
        public AdCache<AdBase> getCache() {
            // Returns a process-wide singleton, so every Loader shares one cache.
            return NativeCache.getInstance();
        }

        /**
         * Returns null, so fallbackStyle stays null unless a subclass overrides this.
         */
        public AdStyle getFallbackStyle() {
            return null;
        }
    }
}
