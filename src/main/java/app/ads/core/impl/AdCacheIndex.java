package app.ads.core.impl;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.sdk.ads.core.AdStyle;
import app.download.entry.AdSlotInfo;
import adsdk.mediation.request.view.FullScreenAd;
import adsdk.mediation.request.view.InlandInterstitialAd;

import app.common.util.StringDecoder;

public class AdCacheIndex {
    static {
        StringDecoder.decode("");
    }

    public Map<String, List<FullScreenAd>> fullScreenAds = new HashMap<>();
    public Map<String, List<InlandInterstitialAd>> interstitialAds = new HashMap<>();
    public static volatile AdCacheIndex instance;

    public static AdCacheIndex getInstance() {
        if (instance == null) {
            synchronized (AdCacheIndex.class) {
                if (instance == null) {
                    instance = new AdCacheIndex();
                }
            }
        }
        return instance;
    }


    public boolean isEligible(AdSlotInfo PageResult) {
        if (!isSupportedSource(PageResult.getSource())) return false;

        if (PageResult.getStyle() == AdStyle.STYLE_ALBUM) {
            return hasFullScreenAd(PageResult);
        } else if (PageResult.getStyle() == AdStyle.STYLE_FRAGMENT) {
            return hasInterstitialAd(PageResult);
        }
        return false;
    }

    public final boolean isSupportedSource(@NonNull String source) {
        return source.equals(StringDecoder.decode("")) || source.equals(StringDecoder.decode(""));
    }

    public final boolean hasFullScreenAd(AdSlotInfo PageResult) {
        if (fullScreenAds.isEmpty()) return false;

        List<FullScreenAd> matchedFullScreenAdS = fullScreenAds.get(PageResult.getKey());
        if (matchedFullScreenAdS != null && !matchedFullScreenAdS.isEmpty()) {
            for (FullScreenAd ad : matchedFullScreenAdS) {
                if (ad.getAdSourceType().equals(StringDecoder.decode("")) && ad.getAdId().equals(PageResult.getSlotId())) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean hasInterstitialAd(AdSlotInfo PageResult) {
        if (interstitialAds.isEmpty()) return false;

        List<InlandInterstitialAd> matchedInterstitialAds = interstitialAds.get(PageResult.getKey());
        if (matchedInterstitialAds != null && !matchedInterstitialAds.isEmpty()) {
            for (InlandInterstitialAd ad : matchedInterstitialAds) {
                if (ad.getAdType().equals(StringDecoder.decode("")) && ad.getAdId().equals(PageResult.getSlotId())) {
                    return true;
                }
            }
        }
        return false;
    }

}
