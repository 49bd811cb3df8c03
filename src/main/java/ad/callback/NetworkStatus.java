package ad.callback;

import adsdk.mediation.request.view.NativeAdPresenter;
import app.ads.core.impl.base.Companion;

/**
 * Companion callback whose type parameter is NativeAdPresenter.
 */
public interface NetworkStatus extends Companion<NativeAdPresenter> {}
