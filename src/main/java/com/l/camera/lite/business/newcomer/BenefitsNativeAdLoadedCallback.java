/*
 * Adapts a native-ad loaded callback to a Kotlin one-argument function. When it is invoked with
 * the loaded ContainerAd, it attaches a listener that ignores every event and renders the ad
 * inside the ViewGroup given at construction.
 */
package com.l.camera.lite.business.newcomer;

import android.view.ViewGroup;

import app.ads.sdk.api.container.ContainerAd;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class BenefitsNativeAdLoadedCallback extends Lambda implements Function1 {
    public final ViewGroup container;

    @Override
    public Object invoke(Object o) {
        // A non-ContainerAd argument fails here with a ClassCastException before anything is
        // shown.
        this.showAd((ContainerAd) o);
        return Unit.INSTANCE;
    }

    public final void showAd(ContainerAd<?> ad) {
        ad.setListener(new EmptyAdListener());
        ad.show(this.container);
    }

    public BenefitsNativeAdLoadedCallback(ViewGroup container) {
        super(1);
        this.container = container;
    }
}
