package app.stats.ad.request;

import app.analytics.event.AnalyticsEvents;

/**
 * Counts the ad requests and shows of a scene: each record goes out as an analytics event named
 * after the scene, with the ad id and the kind of record (S for a show).
 */
public final class AdRequestStats {
    private AdRequestStats() {
    }

    public static void record(String scene, String adId, String kind) {
        AnalyticsEvents.logItemEventWithCategory(scene, adId, kind);
    }
}
