package ad.callback;

import ad.mediation.base.AdViewLoadListener;
import adsdk.mediation.request.view.FullScreenAd;

/**
 * AdViewLoadListener callback whose type parameter is FullScreenAd.
 */
public interface AdResult extends AdViewLoadListener<FullScreenAd> {}
