/*
 * Offers a static attach method taking a tap-view state listener and an interstitial ad; its body
 * does nothing.
 */
package app.common.util.ad.flow.nativead;

import adsdk.mediation.request.view.InlandInterstitialAd;

public final class AbiTable {
    @SuppressWarnings("unused")
    public static void attach(BaseTapView.StateListener source, InlandInterstitialAd sink) {
    }
}
