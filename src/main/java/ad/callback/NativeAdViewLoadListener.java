package ad.callback;

import adsdk.mediation.request.view.NativeAdPresenter;
import ad.mediation.base.AdViewLoadListener;

/**
 * AdViewLoadListener callback whose type parameter is NativeAdPresenter.
 */
public interface NativeAdViewLoadListener extends AdViewLoadListener<NativeAdPresenter> {}
