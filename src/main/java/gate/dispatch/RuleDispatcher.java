package gate.dispatch;

import android.os.Bundle;

import app.policy.rules.PolicyRule;
import app.policy.rules.ThresholdRule;

/**
 * Hands an event the event filter (app.bundle.EventFilter) admits to the quota rule of the
 * config's policy: it goes on while the hour, session, view, timeout and event counts of
 * app.stats.store.CounterStore are under their limits (a negative limit always passes).
 */
public final class RuleDispatcher {

    static final PolicyRule rule = new ThresholdRule();

    private RuleDispatcher() {
    }

    public static boolean dispatch(int eventId, Bundle bundle) {
        return rule.isHourWithinLimit() && rule.isSessionWithinLimit() && rule.isViewWithinLimit()
                && rule.isTimeoutWithinLimit() && rule.isEventWithinLimit();
    }
}
