package ad.mediation.core.ad;

import android.os.SystemClock;

import ad.mediation.base.AdBaseParameter;

/** Marks the end of a source request on its parameters. */
public final class LoadTracker {

    private LoadTracker() {
    }

    /** The source of these parameters has loaded: its finish time is taken now. */
    public static void finish(AdBaseParameter params) {
        params.sourceFinishTime = SystemClock.elapsedRealtime();
    }
}
