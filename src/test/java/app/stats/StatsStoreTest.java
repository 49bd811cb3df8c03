package app.stats;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StatsStoreTest {

    @Test
    public void aValueTheConfigServerSentIsWhatTheConfigAnswers() {
        if (StatsStore.dbHelper == null) {
            StatsStore.init();
        }
        StatsStore.saveCacheEntries(Collections.singletonList(new CacheEntry("ads", "s4p29_key", "7")));

        assertEquals("7", CloudConfig.getString("s4p29_key", "0"));
        assertEquals(7, CloudConfig.getInt("s4p29_key", 0));
    }
}
