package org.lorvaria.mediation.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Properties;

import app.stats.CloudConfig;

@RunWith(RobolectricTestRunner.class)
public class AdSwitchTest {

    @Test
    public void aSlotIsOffOnlyWhenTheSwitchFileTurnsItOff() {
        Properties switches = new Properties();
        switches.setProperty("splash_switch", "0");
        switches.setProperty("banner_switch", "1");
        CloudConfig.missingFiles.remove(AdSwitch.CONFIG_FILE);
        CloudConfig.propertiesCache.put(AdSwitch.CONFIG_FILE, switches);

        assertEquals(AdSwitch.State.OFF, AdSwitch.getState("splash_switch"));
        assertEquals(AdSwitch.State.ON, AdSwitch.getState("banner_switch"));
        assertEquals(AdSwitch.State.ON, AdSwitch.getState("unnamed_switch"));
    }
}
