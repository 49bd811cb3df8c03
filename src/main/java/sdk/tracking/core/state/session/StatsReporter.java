/*
 * Turns ad events into report events and sends their JSON to the host bridge under one fixed
 * record name.
 */
package sdk.tracking.core.state.session;

import app.sdk.tracking.core.session.data.ad.event.AdEvent;
import sdk.tracking.core.state.session.report.Event;
import sdk.tracking.host.TrackingHostBridge;

public class StatsReporter {

    public static void reportEvent(Event event) {
       TrackingHostBridge.sendRecord("statisticssdk_uroi_ad", event.toJson());
    }

    public static void reportAdEvent(AdEvent event) {
        // Builds ad info and extras and stamps the current time.
        Event e = Event.fromAdEvent(event);
        StatsReporter.reportEvent(e);
    }
}
