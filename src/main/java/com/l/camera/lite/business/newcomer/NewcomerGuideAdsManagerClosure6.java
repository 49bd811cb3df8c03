package com.l.camera.lite.business.newcomer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A second shared no-op callback, separate from Closure5 but behaving the same way.
 */
public final class NewcomerGuideAdsManagerClosure6 extends Lambda<Unit> implements Function0<Unit> {
    public static final NewcomerGuideAdsManagerClosure6 INSTANCE = new NewcomerGuideAdsManagerClosure6();

    public NewcomerGuideAdsManagerClosure6() {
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
