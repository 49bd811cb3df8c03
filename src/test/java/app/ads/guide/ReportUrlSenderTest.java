package app.ads.guide;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache3.KeyValueStore;
import app.common.util.StringDecoder;

/** The report is due when the last attempt is older than the limit, or lies in the future. */
@RunWith(RobolectricTestRunner.class)
public class ReportUrlSenderTest {
    @Test
    public void reportIsDueAfterTheLimitOrForAFutureAttempt() {
        ReportUrlSender settings = new ReportUrlSender();
        settings.context = RuntimeEnvironment.getApplication();
        long hour = 60L * 60 * 1000;
        long now = System.currentTimeMillis();

        assertFalse(settings.isReportDue());
        KeyValueStore.Companion.put(StringDecoder.decode(""), String.valueOf(now - hour));
        assertFalse(settings.isReportDue());
        KeyValueStore.Companion.put(StringDecoder.decode(""), String.valueOf(now - 25 * hour));
        assertTrue(settings.isReportDue());
        KeyValueStore.Companion.put(StringDecoder.decode(""), String.valueOf(now + hour));
        assertTrue(settings.isReportDue());
    }
}
