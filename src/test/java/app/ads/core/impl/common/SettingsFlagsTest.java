package app.ads.core.impl.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.pref.RemotePrefs;

@RunWith(RobolectricTestRunner.class)
public class SettingsFlagsTest {

    @Test
    public void enabledUntilSwitchedOff() {
        RemotePrefs.registerProvider(RuntimeEnvironment.getApplication());
        assertTrue(SettingsFlags.isEnabled());

        SettingsFlags.setEnabled(false);
        assertFalse(SettingsFlags.isEnabled());
        SettingsFlags.setEnabled(true);
        assertTrue(SettingsFlags.isEnabled());
    }
}
