package app.bundle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.policy.loader.PolicyLoader;
import app.stats.CloudConfig;
import app.stats.store.CounterStore;
import app.stats.store.quota.limits.Policy;

@RunWith(RobolectricTestRunner.class)
public class EventFilterTest {

    @After
    public void reset() {
        CloudConfig.removeKeys(Collections.singleton("WTNpLQQH"));
        CounterStore.getInstance().loadMode();
        PolicyLoader.getInstance().policies.remove(1);
    }

    @Test
    public void eventPassesTheReportModeAndThePolicyQuota() {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        assertTrue(EventFilter.validateEvent(67301493, bundle));

        // Mode 1: only the listed events.
        CloudConfig.putStrings(Collections.singletonMap("WTNpLQQH", "1"));
        CounterStore.getInstance().loadMode();
        assertTrue(EventFilter.validateEvent(67301493, bundle));
        assertFalse(EventFilter.validateEvent(67301495, bundle));

        // A quota the counts already reached stops every event.
        Policy policy = new Policy();
        policy.thresholds.viewLimit = CounterStore.current().getSessionCount();
        PolicyLoader.getInstance().policies.put(1, policy);
        assertFalse(EventFilter.validateEvent(67301493, bundle));
    }
}
