package app.cache.pref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemotePrefsTest {

    @Test
    public void valuesWrittenThroughTheStoreServiceReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        // The store is a process-wide singleton: one an earlier test's start-up built holds that
        // test's application, so this test builds its own.
        RemotePrefs.instance = null;
        RemotePrefs.registerProvider(context);

        assertTrue(RemotePrefs.putString(context, "guide", "pkg", "com.example"));
        assertTrue(RemotePrefs.putLong(context, "guide", "time", 42L));

        assertEquals("com.example", RemotePrefs.getString(context, "guide", "pkg", ""));
        assertEquals(42L, RemotePrefs.getLong(context, "guide", "time", 0L));
        Map<String, ?> all = RemotePrefs.getAll(context, "guide");
        assertEquals(2, all.size());

        RemotePrefs.remove(context, "guide", "pkg");
        assertEquals("gone", RemotePrefs.getString(context, "guide", "pkg", "gone"));
    }
}
