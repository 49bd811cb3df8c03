package ad.flow.app.nativead.interstitial.listener;

import adsdk.mediation.request.view.FullScreenAd;
import app.ads.core.impl.common.AdError2;

/**
 * What the caller of an interstitial request hears: loaded, failed, shown (with the shown ad),
 * closed.
 */
public interface AdListener {
    void onAdLoaded();

    void onAdError(AdError2 error);

    void onAdShown();

    void onAdImpression(FullScreenAd ad);

    void onAdClosed();
}
