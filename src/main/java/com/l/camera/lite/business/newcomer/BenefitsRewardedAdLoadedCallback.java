/*
 * Runs once a rewarded ad has loaded. It dismisses the loading dialog and wires a HookAdListener,
 * which calls onFinish when the ad is dismissed or closed and adds the on-screen hint on
 * impression. It then shows the ad.
 */
package com.l.camera.lite.business.newcomer;

import app.ad.loader.listener.AdShowHelper;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class BenefitsRewardedAdLoadedCallback extends Lambda implements Function1 {
    public final NewcomerGuideAdsManager.LoadingDialog dialog;
    public final Function0<Unit> onFinish;

    @Override
    public Object invoke(Object o) {
        this.invokeAd((AdShowHelper) o);
        return Unit.INSTANCE;
    }

    public final void invokeAd(AdShowHelper ad) {
        this.dialog.dismiss();
        ad.setListener(new HookAdListener(this.onFinish));
        // The synthetic Kotlin default-argument call with mask 1 leaves the first parameter of
        // show at its default value.
        AdShowHelper.show$default(ad, null, 1, null);
    }

    public BenefitsRewardedAdLoadedCallback(NewcomerGuideAdsManager.LoadingDialog dialog, Function0<Unit> onFinish) {
        super(1);
        this.dialog = dialog;
        this.onFinish = onFinish;
    }
}
