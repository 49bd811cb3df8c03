package app.analytics.events2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A download whose start was logged stays listed until its result is logged. */
@RunWith(RobolectricTestRunner.class)
public class ContentEventTrackerTest {

    @Test
    public void anAddedDownloadIsListedUntilItsResultIsLogged() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(ContentEventTracker.hasEventId(context, 7));

        ContentEventTracker.logAddedEvent(context, 7, "label", "kind", "tag", 0, 1024, null);
        assertTrue(ContentEventTracker.hasEventId(context, 7));

        ContentEventTracker.logResultEvent(context, 7, 200, "kind", "label", "tag", 1024, 0, 0, null, 1);
        assertFalse(ContentEventTracker.hasEventId(context, 7));
    }
}
