package common.ext.card.layout.ad.widget;

import adsdk.mediation.request.view.NativeAdPresenter;

/** A view that shows one native ad; position is the click type of the ad's slot. */
public interface AdBinder {
    void bindAd(NativeAdPresenter ad, int position);
}
