package ad.flow.core.module.nativead.callback;

import app.ads.core.impl.common.AdError2;

/**
 * What {@link ad.flow.core.module.nativead.FallbackAdLoader} hears from its main rewarded ad:
 * loaded, failed (to load or to show), dismissed after the reward, closed, seen.
 */
public interface RewardedAdEventListener {
    void onAdClose();

    void onAdLoaded();

    void onAdFailed(AdError2 adError);

    void onAdDismiss();

    void onAdImpression();
}
