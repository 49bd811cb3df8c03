/*
 * Success callback for a rewarded ad load. Given the loaded AdShowHelper, it attaches a
 * YoungerRewardedAdListener built from the captured callbacks and ad data, then shows the ad. The
 * listener is set before show so that impression, completion and dismissal events reach it.
 */
package com.l.camera.lite.business.newcomer;

import app.ad.loader.listener.AdShowHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class YoungerRewardedAdLoadedCallback extends Lambda<Unit> implements Function1<AdShowHelper, Unit> {
    public final Function0<Unit> $onDismissed;
    public final String $adUnitId;
    public final String $placement;
    public final long $startAtMs;
    public final Function0<Unit> $onCompleted;
    public final Function0<Unit> $onImpression;

    public YoungerRewardedAdLoadedCallback(Function0<Unit> callback2, String str, String str2, long j2,
            Function0<Unit> callback22, Function0<Unit> callback23) {
        super(1);
        this.$onDismissed = callback2;
        this.$adUnitId = str;
        this.$placement = str2;
        this.$startAtMs = j2;
        this.$onCompleted = callback22;
        this.$onImpression = callback23;
    }

    @Override
    public Unit invoke(AdShowHelper ad) {
        bind(ad);
        return Unit.INSTANCE;
    }

    public final void bind(AdShowHelper bind) {
        // A null helper fails here at once, before any listener is attached or the ad is shown.
        Intrinsics.checkNotNullParameter(bind, "ad");
        bind.setListener(new YoungerRewardedAdListener($onDismissed, $adUnitId, $placement,
                $startAtMs, $onCompleted, $onImpression));
        // Under Kotlin's default-argument convention, show$default with mask 1 takes the declared
        // default for the first parameter, so the null passed here is not used.
        AdShowHelper.show$default(bind, null, 1, null);
    }
}
