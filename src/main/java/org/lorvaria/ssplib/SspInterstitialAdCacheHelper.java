/*
 * Static map from placement id to interstitial ad; putting again under the same id replaces the
 * earlier ad.
 */
package org.lorvaria.ssplib;

import java.util.HashMap;

public final class SspInterstitialAdCacheHelper {
    public static final SspInterstitialAdCacheHelper INSTANCE;
    public static final HashMap<String, SspInterstitialAd> sspAdCacheMap;

    public final SspInterstitialAd getAd(String placementId) {
        SspInterstitialAd ad;
        if (sspAdCacheMap.containsKey(placementId)) {
            // Removal makes each cached ad retrievable only once; a second getAd for the same id
            // returns null.
            ad = sspAdCacheMap.remove(placementId);
        } else {
            ad = null;
        }

        return ad;
    }

    public final void putAd(String placementId, SspInterstitialAd ad) {
        sspAdCacheMap.put(placementId, ad);
    }

    static {
        SspInterstitialAdCacheHelper instance = new SspInterstitialAdCacheHelper();
        INSTANCE = instance;
        HashMap<String, SspInterstitialAd> cacheMap = new HashMap<>();
        sspAdCacheMap = cacheMap;
    }
}
