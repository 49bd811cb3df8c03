package app.policy.rules;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.policy.loader.PolicyLoader;
import app.stats.store.CounterStore;
import app.stats.store.quota.limits.Policy;
import app.store.sync.prefs.SdkHookRegistry;

/**
 * The quota rule against the config's policy: a count below its limit passes, a count that
 * reached it does not, and a negative limit (the default: none set) always passes. The session
 * count goes up when the config listeners are registered.
 */
@RunWith(RobolectricTestRunner.class)
public class ThresholdRuleTest {

    @After
    public void tearDown() {
        PolicyLoader.getInstance().policies.remove(1);
    }

    @Test
    public void sessionQuotaIsReachedOnceTheListenersCountASession() {
        ThresholdRule rule = new ThresholdRule();
        Policy policy = new Policy();
        policy.thresholds.viewLimit = CounterStore.current().getSessionCount() + 1;
        PolicyLoader.getInstance().policies.put(1, policy);
        assertTrue(rule.isViewWithinLimit());

        SdkHookRegistry.registerListeners();

        assertFalse(rule.isViewWithinLimit());
        policy.thresholds.viewLimit = -1;
        assertTrue(rule.isViewWithinLimit());
    }
}
