/*
 * Kotlin one-argument function object that the home interstitial request in
 * NewcomerGuideAdsManager uses as its success callback. Given the SplashAdController, it attaches
 * an IgnoredInterstitialListener, so none of the ad's events reach anyone, and then calls load()
 * on it.
 */
package com.l.camera.lite.business.newcomer;

import ads.splash2.SplashAdController;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class InterstitialShowCallback extends Lambda implements Function1 {
    public static final InterstitialShowCallback INSTANCE = new InterstitialShowCallback();

    @Override
    public Object invoke(Object arg) {
        this.invoke((SplashAdController) arg);
        return Unit.INSTANCE;
    }

    public final void invoke(SplashAdController ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        ad.setListener(new IgnoredInterstitialListener());
        ad.load();
    }

    public InterstitialShowCallback() {
        super(1);
    }
}
