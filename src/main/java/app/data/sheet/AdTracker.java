package app.data.sheet;

import ad.mediation.base.AdBaseParameter;
import adsdk.mediation.request.view.AdTrackingCallback;
import sdk.ads.core.download.TrackingRegistry;

/**
 * Hands the clicks and displays of mediated ads back to the app's tracking callback (the one set
 * in {@link TrackingRegistry}), with the ad's identifiers and texts.
 */
public final class AdTracker {

    private AdTracker() {
    }

    private static AdTrackingCallback callback() {
        return TrackingRegistry.getInstance().getCallback().or(AdTrackingCallback.EMPTY);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /** A request went out to the ad source: notes when, unless the request already did. */
    public static void track(AdBaseParameter p) {
        if (p != null && p.requestTime == 0) {
            p.requestTime = android.os.SystemClock.elapsedRealtime();
        }
    }

    public static void trackClick(AdBaseParameter p) {
        if (p == null) {
            return;
        }
        callback().onClick(p.requestId, orEmpty(p.unitId), orEmpty(p.sourceTag), p.adTitle, p.title, null, p.brandName);
    }

    public static void trackDisplay(AdBaseParameter p) {
        if (p == null) {
            return;
        }
        callback().onImpression(p.requestId, orEmpty(p.unitId), orEmpty(p.sourceTag), p.adTitle, p.title, null, p.brandName);
    }

    public static void trackShow(AdBaseParameter p) {
        trackDisplay(p);
    }

    public static void trackImpression(AdBaseParameter p) {
        trackDisplay(p);
    }
}
