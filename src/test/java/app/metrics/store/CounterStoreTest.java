package app.metrics.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import app.common.util.PartnerAppHelper;

/**
 * The flush reports the occurrence counts, one event per key with its count, and starts again
 * from zero.
 */
@RunWith(RobolectricTestRunner.class)
public class CounterStoreTest {

    private final List<Integer> ids = new ArrayList<>();
    private final List<Bundle> bundles = new ArrayList<>();
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        restart();
        PartnerAppHelper.setCallback(new PartnerAppHelper.PartnerCallback() {
            @Override
            public String getExtra(@NonNull String key) {
                return null;
            }

            @Override
            public void onSuccess(int type, Bundle data) {
                ids.add(type);
                bundles.add(data);
            }

            @Override
            public void onFailure(int type, Bundle data) {
            }
        });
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

        assertEquals(1, ids.size());
        assertEquals(67297397, (int) ids.get(0));
        boolean countOfTwo = false;
        for (String key : bundles.get(0).keySet()) {
            countOfTwo |= Integer.valueOf(2).equals(bundles.get(0).get(key));
        }
        assertTrue(countOfTwo);
        assertTrue(CounterStore.counts.isEmpty());
    }
}
