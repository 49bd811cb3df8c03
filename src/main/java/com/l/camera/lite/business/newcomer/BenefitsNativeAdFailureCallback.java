package com.l.camera.lite.business.newcomer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A second shared no-op callback, separate from HomeInterstitialFailureCallback but behaving the same way.
 */
public final class BenefitsNativeAdFailureCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final BenefitsNativeAdFailureCallback INSTANCE = new BenefitsNativeAdFailureCallback();

    public BenefitsNativeAdFailureCallback() {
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
