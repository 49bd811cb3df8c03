package ads.config;

import static org.junit.Assert.assertEquals;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

    @Test
    public void aPlacementNameResolvesToItsConfiguredUnitAndStrategy() {
        AdConfig config = new AdConfig(RuntimeEnvironment.getApplication());
        config.properties = new Properties();
        config.properties.setProperty("ressave_rewarded_ad_pid", "unit-1");
        config.properties.setProperty("ressave_rewarded_ad_strategy", "waterfall");

        assertEquals("unit-1", config.getAdPid("QuanoDor2_ResSave_Rewarded"));
        assertEquals("waterfall", config.getAdStrategy("QuanoDor2_ResSave_Rewarded"));
    }

    @Test
    public void theSplashToMainAndPayRetainPlacementsGiveTheirStrategyNotTheirUnit() {
        AdConfig config = new AdConfig(RuntimeEnvironment.getApplication());
        config.properties = new Properties();
        config.properties.setProperty("splash_to_main_inter_ad_pid", "unit-2");
        config.properties.setProperty("splash_to_main_inter_ad_strategy", "bidding");
        config.properties.setProperty("pay_retain_reward_video_ad_pid", "unit-3");
        config.properties.setProperty("pay_retain_reward_video_ad_strategy", "waterfall");

        assertEquals("bidding", config.getAdStrategy("splash_to_main_page_interad"));
        assertEquals("waterfall", config.getAdStrategy("PAY_RETAIN_Reward"));
    }

    @Test
    public void unknownOrEmptyPlacementNamesHaveNoUnit() {
        AdConfig config = new AdConfig(RuntimeEnvironment.getApplication());
        config.properties = new Properties();

        assertEquals("", config.getAdPid("quanodor2_ressave_rewarded"));
        assertEquals("", config.getAdPid(null));
        assertEquals("", config.getAdPid("QuanoDor2_ResSave_Rewarded"));
    }
}
