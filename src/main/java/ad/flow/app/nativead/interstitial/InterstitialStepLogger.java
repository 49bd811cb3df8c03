package ad.flow.app.nativead.interstitial;

import app.analytics.event.AnalyticsEvents;

/**
 * Reports the steps of an interstitial request (cache used, empty, expired, shown ...) as
 * analytics events named by the step, with the position as their source.
 */
public class InterstitialStepLogger {

    public static final InterstitialStepLogger INSTANCE = new InterstitialStepLogger();

    public static InterstitialStepLogger getInstance() {
        return INSTANCE;
    }

    public void logEvent(String position, String step, String category, String type) {
        AnalyticsEvents.logShow(step, position, category, type, null, null, null, null, null, null, null);
    }
}
