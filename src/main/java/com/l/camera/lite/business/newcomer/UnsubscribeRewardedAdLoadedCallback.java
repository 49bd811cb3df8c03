/*
 * Handles a loaded rewarded ad the same way as BenefitsRewardedAdLoadedCallback except for the
 * listener. A ShowAdListener is attached, so onFinish runs on dismissal or close and no hint
 * banner is added.
 */
package com.l.camera.lite.business.newcomer;

import app.ad.loader.listener.AdShowHelper;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class UnsubscribeRewardedAdLoadedCallback extends Lambda implements Function1 {
    public final NewcomerGuideAdsManager.LoadingDialog dialog;
    public final Function0<Unit> onFinish;

    @Override
    public Object invoke(Object o) {
        this.invokeAd((AdShowHelper) o);
        return Unit.INSTANCE;
    }

    public final void invokeAd(AdShowHelper ad) {
        // The loading dialog is dismissed before the listener is set and the ad is shown.
        this.dialog.dismiss();
        ad.setListener(new ShowAdListener(this.onFinish));
        AdShowHelper.show$default(ad, null, 1, null);
    }

    public UnsubscribeRewardedAdLoadedCallback(NewcomerGuideAdsManager.LoadingDialog dialog, Function0<Unit> onFinish) {
        super(1);
        this.dialog = dialog;
        this.onFinish = onFinish;
    }
}
