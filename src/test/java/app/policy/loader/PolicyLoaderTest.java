package app.policy.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PolicyLoaderTest {

    @Test
    public void aBrokenPolicyDocumentLeavesEveryLimitUnset() {
        PolicyLoader.getInstance().store(1, "{not json");

        assertEquals(-1, PolicyLimits.getMaxCount());
        assertEquals(-1, PolicyLimits.getSessionLimit());
        assertEquals(-1, PolicyLimits.getTimeout());
        // A policy never stored is the shared default.
        assertSame(PolicyLoader.DEFAULT, PolicyLoader.getInstance().getPolicy(7));
    }
}
