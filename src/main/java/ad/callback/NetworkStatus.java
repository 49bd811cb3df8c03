package ad.callback;

import adsdk.mediation.request.view.NativeAdPresenter;
import ad.mediation.base.Companion;

/**
 * Companion callback whose type parameter is NativeAdPresenter.
 */
public interface NetworkStatus extends Companion<NativeAdPresenter> {}
