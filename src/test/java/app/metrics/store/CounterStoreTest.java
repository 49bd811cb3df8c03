package app.metrics.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.common.util.PartnerAppHelper;
import app.common.util.RecordingPartnerCallback;

/**
 * The flush reports the occurrence counts, one event per key with its count, and starts again
 * from zero.
 */
@RunWith(RobolectricTestRunner.class)
public class CounterStoreTest {

    private final RecordingPartnerCallback events = new RecordingPartnerCallback();
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        restart();
        PartnerAppHelper.setCallback(events);
    }

    @After
    public void tearDown() {
        PartnerAppHelper.setCallback(null);
    }

    private void restart() {
        CounterStore.initialized = false;
        CounterStore.handler = null;
        CounterStore.counts.clear();
        CounterStore.init(context, Looper.getMainLooper());
    }

    @Test
    public void flushReportsTheCountAndStartsAgain() {
        CounterStore.enqueue("shot");
        CounterStore.enqueue("shot");
        CounterStore.scheduleFlush();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);

        assertEquals(1, events.ids.size());
        assertEquals(67297397, (int) events.ids.get(0));
        boolean countOfTwo = false;
        for (String key : events.bundles.get(0).keySet()) {
            countOfTwo |= Integer.valueOf(2).equals(events.bundles.get(0).get(key));
        }
        assertTrue(countOfTwo);
        assertTrue(CounterStore.counts.isEmpty());
    }
}
