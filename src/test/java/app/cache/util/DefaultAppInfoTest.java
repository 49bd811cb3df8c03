package app.cache.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app info's version check: a first start (nothing recorded) and a start of the recorded
 * version match; a start after the version changed does not.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultAppInfoTest {

    @Test
    public void versionMatchesUntilTheRecordedVersionDiffers() {
        DefaultAppInfo info = DefaultAppInfo.getInstance();
        assertTrue(info.isVersionMatch());

        CacheManager.putLongEntry(CacheManager.KEY_VERSION, info.getVersionCode());
        assertTrue(info.isVersionMatch());

        CacheManager.putLongEntry(CacheManager.KEY_VERSION, info.getVersionCode() + 1L);
        assertFalse(info.isVersionMatch());
    }
}
