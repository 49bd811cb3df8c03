/*
 * Rewarded-ad listener that only reports completion: dismissal and closing each call onFinish,
 * while impression and click are ignored, so no hint banner appears.
 */
package com.l.camera.lite.business.newcomer;

import app.ads.mediation.loader.AdListener;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ShowAdListener implements AdListener {
    public final Function0<Unit> onFinish;

    public ShowAdListener(Function0<Unit> onFinish) {
        this.onFinish = onFinish;
    }

    @Override
    public void onAdDismissed() {
        this.onFinish.invoke();
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
        this.onFinish.invoke();
    }
}
