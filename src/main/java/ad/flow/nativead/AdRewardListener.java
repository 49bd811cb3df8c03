package ad.flow.nativead;

import adsdk.mediation.request.view.TypeHolder;

/**
 * Events of one rewarded ad shown through {@link RewardAdManager#showAd}: loading starts, the ad is
 * clicked, the ad is closed, or no ad could be shown.
 */
public interface AdRewardListener {
    void onAdLoading();

    void onAdClicked();

    void onAdDismissed();

    void onAdFailed(TypeHolder typeHolder);
}
