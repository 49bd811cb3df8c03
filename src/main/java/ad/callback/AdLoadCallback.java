package ad.callback;

import ad.mediation.base.AdViewLoadListener;
import adsdk.mediation.request.view.InlandInterstitialAd;

/**
 * AdViewLoadListener callback whose type parameter is InlandInterstitialAd.
 */
public interface AdLoadCallback extends AdViewLoadListener<InlandInterstitialAd> {}
