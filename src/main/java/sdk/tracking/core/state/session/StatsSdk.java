package sdk.tracking.core.state.session;

import app.sdk.tracking.core.session.data.ad.event.AdEvent;
import sdk.tracking.core.state.session.StatsReporter;
import sdk.tracking.core.state.session.report.log.Logger;

public class StatsSdk {
  // Set from outside once the SDK is ready; events are dropped until then.
  public static volatile boolean initialized;
  /**
   * Synchronized on the class, so events are reported one at a time; a slow report blocks every
   * other caller.
   */
  public static synchronized void onAdEvent(AdEvent effectInfo) {
    if (initialized) {
      try {
        StatsReporter.reportAdEvent(effectInfo);
      } catch (Throwable e) {
        Logger.logError("UROIStatsSdk", "onAdEvent", "exception", e);
      }
    } else {
      Logger.logSimple("UROIStatsSdk", "onAdEvent", "need init first");
    }
  }
}
