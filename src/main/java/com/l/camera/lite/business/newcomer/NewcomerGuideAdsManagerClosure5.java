package com.l.camera.lite.business.newcomer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared no-op callback for places where the caller has nothing to do.
 */
public final class NewcomerGuideAdsManagerClosure5 extends Lambda<Unit> implements Function0<Unit> {
    public static final NewcomerGuideAdsManagerClosure5 INSTANCE = new NewcomerGuideAdsManagerClosure5();

    public NewcomerGuideAdsManagerClosure5() {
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
