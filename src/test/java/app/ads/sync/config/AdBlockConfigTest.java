package app.ads.sync.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.store.sync.CloudConfigStore;

@RunWith(RobolectricTestRunner.class)
public class AdBlockConfigTest {
    private final AdBlockConfig config = new AdBlockConfig(RuntimeEnvironment.getApplication());

    @After
    public void tearDown() {
        CloudConfigStore.files.remove(config.fileName);
    }

    @Test
    public void aListedSourceIsRefusedOnlyWhenTheChannelSwitchIsOnAndTheListIsOn() {
        Properties cloudValues = new Properties();
        cloudValues.setProperty(AdBlockConfig.SWITCH_KEY, "1");
        cloudValues.setProperty(AdBlockConfig.ENABLED_KEY, "1");
        cloudValues.setProperty(AdBlockConfig.CONFIG_KEY, "pangolin,kwad");
        CloudConfigStore.files.put(config.fileName, cloudValues);

        assertFalse(config.isAllowed("kwad"));
        assertTrue(config.isAllowed("baidu"));

        cloudValues.setProperty(AdBlockConfig.SWITCH_KEY, "0");
        assertTrue(config.isAllowed("kwad"));

        cloudValues.setProperty(AdBlockConfig.SWITCH_KEY, "1");
        cloudValues.setProperty(AdBlockConfig.ENABLED_KEY, "0");
        assertTrue(config.isAllowed("kwad"));
    }

    @Test
    public void anEmptySourceIsBlockedOnlyWhileTheChannelSwitchIsOn() {
        Properties cloudValues = new Properties();
        cloudValues.setProperty(AdBlockConfig.SWITCH_KEY, "1");
        CloudConfigStore.files.put(config.fileName, cloudValues);
        assertTrue(config.reportBlock("", "home"));

        cloudValues.setProperty(AdBlockConfig.SWITCH_KEY, "0");
        assertFalse(config.reportBlock("", "home"));
    }
}
