package app.ui.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Properties;

import app.stats.CloudConfig;

@RunWith(RobolectricTestRunner.class)
public class ConfigReaderTest {
    private static final String FILE = "hulk_b_e_c.prop";

    private static void config(String... keysAndValues) {
        Properties properties = new Properties();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            properties.setProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        CloudConfig.propertiesCache.put(FILE, properties);
    }

    @After
    public void forgetConfig() {
        CloudConfig.propertiesCache.remove(FILE);
    }

    @Test
    public void limitsAndPackagesComeFromTheRemoteConfig() {
        config("i_e_i_k", "5", "n_e_i_k", "2", "i_e_e_pid", "com.one;com.two");

        assertEquals(5, ConfigReader.getLimit(1));
        assertEquals(2, ConfigReader.getLimit(0));
        assertArrayEquals(new String[]{"com.one", "com.two"}, ConfigReader.getPackages(1));
        assertNull(ConfigReader.getPackages(0));
    }

    @Test
    public void aLimitAboveTwoOrNotANumberFallsBackToZero() {
        config("n_e_i_k", "3", "i_e_i_k", "many");

        assertEquals(0, ConfigReader.getLimit(0));
        assertEquals(0, ConfigReader.getLimit(1));
    }
}
