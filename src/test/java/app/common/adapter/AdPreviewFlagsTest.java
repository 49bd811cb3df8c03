package app.common.adapter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.stats.CloudConfig;

@RunWith(RobolectricTestRunner.class)
public class AdPreviewFlagsTest {

    @After
    public void reset() {
        AdPreviewFlags.setTestMode(false);
        AdPreviewFlags.setPreviewMode(false);
        CloudConfig.removeKeys(Collections.singleton("ad_ignored_sources"));
    }

    @Test
    public void testModeAdmitsSourcesButNotPreviewAndSkipsIgnoredOnes() {
        AdPreviewFlags.Companion flags = AdPreviewFlags.companion;
        assertFalse(flags.isAllowed("gdt"));
        flags.setTestMode(true);
        assertTrue(flags.isAllowed("gdt"));
        assertFalse(flags.isAllowedForPreview("gdt"));

        CloudConfig.putStrings(Collections.singletonMap("ad_ignored_sources", "csj, gdt"));
        assertFalse(flags.isAllowed("gdt"));
        assertTrue(flags.isAllowed("ks"));
    }
}
