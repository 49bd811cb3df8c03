package app.config.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Properties;

import sdk.ads.core.ad.listener.AdStrategy;

@RunWith(RobolectricTestRunner.class)
public class AdStrategyConfigTest {

    private static AdStrategyConfig configWith(String value) {
        AdStrategyConfig config = new AdStrategyConfig(RuntimeEnvironment.getApplication());
        Properties properties = new Properties();
        properties.setProperty(AdStrategyConfig.RATE_KEY, value);
        config.properties = properties;
        return config;
    }

    @Test
    public void negativeRemoteValuesFallBackToSafeDefaults() {
        AdStrategyConfig config = configWith("-2");

        assertFalse(config.isEnabled());
        assertEquals(0.1f, config.getRate(), 1e-6);
        assertEquals(0L, config.getIntervalMillis());
        assertEquals(3000L, config.getTimeoutMillis());
    }

    @Test
    public void intervalIsGivenInSecondsAndUnknownStrategyIsDefault() {
        AdStrategyConfig config = configWith("2");

        assertEquals(2000L, config.getIntervalMillis());
        assertEquals(0.1f, config.getRate(), 1e-6);
        assertEquals(AdStrategy.DEFAULT, config.getAdStrategy());
    }
}
