package ad.callback;

import ad.mediation.base.Companion;
import adsdk.mediation.request.view.InlandInterstitialAd;

/**
 * Companion callback whose type parameter is InlandInterstitialAd.
 */
public interface AdLoadCallback extends Companion<InlandInterstitialAd> {}
