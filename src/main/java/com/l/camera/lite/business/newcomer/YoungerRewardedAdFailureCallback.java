/*
 * Failure handler for the rewarded ad. When invoked, it passes the captured ad unit id, placement
 * and start time to RequestSender.preloadRewardedAd and then runs the follow-up action, so the
 * request is made before control returns to the caller.
 */
package com.l.camera.lite.business.newcomer;

import ad.nativeloader.RequestSender;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class YoungerRewardedAdFailureCallback extends Lambda<Unit> implements Function0<Unit> {
    public final String $adUnitId;
    public final String $placement;
    /**
     * Forwarded unchanged as the last preload argument; it is not compared with the current time
     * here.
     */
    public final long $startAtMs;
    public final Function0<Unit> $onDone;

    public YoungerRewardedAdFailureCallback(String str, String str2, long j2, Function0<Unit> callback2) {
        super(0);
        this.$adUnitId = str;
        this.$placement = str2;
        this.$startAtMs = j2;
        this.$onDone = callback2;
    }

    @Override
    public Unit invoke() {
        reportAndRun();
        return Unit.INSTANCE;
    }

    public final void reportAndRun() {
        RequestSender.INSTANCE.preloadRewardedAd($adUnitId, $placement, $adUnitId, $startAtMs);
        $onDone.invoke();
    }
}
