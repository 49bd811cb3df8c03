package app.stats;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cloud.sync.ExpiringCacheGate;

/** The pending-download gate: once it has run it is not due again within its half hour. */
@RunWith(RobolectricTestRunner.class)
public class PendingDownloadReporterTest {

    @Test
    public void aRunInTheMainProcessIsNotDueAgainWithinItsTime() {
        PendingDownloadReporter gate = new PendingDownloadReporter(RuntimeEnvironment.getApplication());
        assertTrue(gate.isEnabled());
        assertTrue(gate.isExpired());

        gate.report(new ExpiringCacheGate.EventHolder(SyncTrigger.INIT));

        assertFalse(gate.sent);
        assertFalse(gate.isExpired());
    }
}
