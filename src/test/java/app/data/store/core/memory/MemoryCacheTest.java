package app.data.store.core.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache.data.net.LoadRequest;
import app.download.entry.AssetGroup;
import app.download.entry.ConfigRecord;

@RunWith(RobolectricTestRunner.class)
public class MemoryCacheTest {

    private static ConfigRecord record(String id, long expiresAt, boolean withGroups) {
        ConfigRecord record = new ConfigRecord(id);
        record.setTtl(1000);
        record.setExpiresAt(expiresAt);
        if (withGroups) {
            record.addGroups(Collections.singletonList(Collections.singletonList(new AssetGroup(1, 1))));
        }
        return record;
    }

    @Test
    public void expiredRecordsAreMarkedStaleOrDroppedOnReload() {
        long now = System.currentTimeMillis();
        Map<String, ConfigRecord> loaded = new HashMap<>();
        loaded.put("fresh", record("fresh", now + 60_000, true));
        loaded.put("old", record("old", now - 60_000, true));
        loaded.put("empty", record("empty", now + 60_000, false));
        MemoryCache cache = new MemoryCache();
        cache.putValid(loaded);

        LoadRequest request = new LoadRequest("fresh", false);
        request.addUrl("old");
        request.addUrl("empty");
        Map<String, ConfigRecord> found = cache.collectUpdates(request);
        assertEquals(2, found.size());
        assertTrue(found.get("old").stale);
        assertFalse(found.get("fresh").stale);
        assertTrue(request.isReload());

        Map<String, ConfigRecord> reloaded = cache.collectUpdates(request);
        assertEquals(Collections.singleton("fresh"), reloaded.keySet());
    }
}
