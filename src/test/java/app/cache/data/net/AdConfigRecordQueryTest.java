package app.cache.data.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.download.entry.ConfigRecord;

/** Expired configs found in the store: a persistent request drops them, any other keeps them stale and reloads. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigRecordQueryTest {

    static Map<String, ConfigRecord> found() {
        ConfigRecord fresh = new ConfigRecord("fresh");
        fresh.expiresAt = System.currentTimeMillis() + 60_000L;
        ConfigRecord expired = new ConfigRecord("old");
        expired.expiresAt = 1L;
        Map<String, ConfigRecord> records = new HashMap<>();
        records.put("fresh", fresh);
        records.put("old", expired);
        return records;
    }

    @Test
    public void persistentRequestDropsExpiredConfigs() {
        Map<String, ConfigRecord> records = found();
        LoadRequest request = new LoadRequest("fresh", true);

        List<String> expired = new AdConfigRecordQuery().filterExpired(records, request);

        assertEquals(Collections.singletonList("old"), expired);
        assertEquals(Collections.singleton("fresh"), records.keySet());
        assertFalse(request.isReload());
    }

    @Test
    public void otherRequestKeepsExpiredConfigStaleAndReloads() {
        Map<String, ConfigRecord> records = found();
        LoadRequest request = new LoadRequest("fresh", false);

        List<String> expired = new AdConfigRecordQuery().filterExpired(records, request);

        assertTrue(expired.isEmpty());
        assertTrue(records.get("old").stale);
        assertTrue(request.isReload());
    }
}
