/*
 * Shared no-op callback: the single INSTANCE can be passed wherever a Function0<Unit> is required,
 * and invoking it only returns Unit, so an interstitial failure triggers no further action.
 */
package com.l.camera.lite.business.newcomer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeInterstitialFailureCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final HomeInterstitialFailureCallback INSTANCE = new HomeInterstitialFailureCallback();

    public HomeInterstitialFailureCallback() {
        super(0);
    }

    @Override
    public Unit invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }
}
