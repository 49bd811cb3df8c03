/*
 * Callbacks for a full-screen ad's lifecycle: loaded, shown with the ad, clicked, failed with an
 * error, and closed.
 */
package com.minotia.ui.lib.nativead.listener;

import app.ads.core.impl.common.AdError2;
import adsdk.mediation.request.view.FullScreenAd;

public interface AdListener {
    void onAdLoaded();
    void onAdShow(FullScreenAd ad);
    void onAdClick();
    void onAdError(AdError2 error);
    void onAdClosed();
}
