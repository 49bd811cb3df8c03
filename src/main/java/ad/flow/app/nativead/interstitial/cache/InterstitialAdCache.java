package ad.flow.app.nativead.interstitial.cache;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

import adsdk.mediation.request.view.FullScreenAd;
import app.ad.reward.AdShowRecords;

/**
 * Loaded interstitials waiting to be shown, one per cache key, and the reset of a position's
 * daily show count.
 */
public class InterstitialAdCache {

    public static final ConcurrentHashMap<String, FullScreenAd> ads = new ConcurrentHashMap<>();

    public static FullScreenAd getAd(String cacheKey) {
        return cacheKey == null ? null : ads.get(cacheKey);
    }

    public static void putAd(String cacheKey, FullScreenAd ad) {
        ads.put(cacheKey, ad);
    }

    /** A cached ad can be shown while it is neither expired, already shown nor destroyed. */
    public static boolean isAdReady(FullScreenAd ad) {
        return ad != null && !ad.isExpired() && !ad.isDisplayed() && !ad.isAdDestroyed();
    }

    /** A shown ad is used up: it leaves the cache. */
    public static void markShown(String cacheKey) {
        ads.remove(cacheKey);
    }

    public static void clearCount(Context context, int position) {
        AdShowRecords.clearCount(context, position + AdShowRecords.adCountSuffix);
    }
}
