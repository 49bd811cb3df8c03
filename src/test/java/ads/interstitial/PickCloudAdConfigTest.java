package ads.interstitial;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickCloudAdConfigTest {

    @After
    public void forgetRemoteValues() {
        PickCloudAdConfig.getInstance().valueMap.clear();
    }

    @Test
    public void outOfRangeWaitingTimesFallBackToTwoSeconds() {
        PickCloudAdConfig config = PickCloudAdConfig.getInstance();
        config.valueMap.put("PICK_U_NAD_54_LOADING_WAITING_TIME", "20000");
        config.valueMap.put("PICK_U_NAD_55_LOADING_WAITING_TIME", "5000");

        assertEquals(2000L, config.getLoadingWaitingTime(54));
        assertEquals(5000L, config.getLoadingWaitingTime(55));
    }

    @Test
    public void bannerRefreshIsOffAtZeroAndTooShortIntervalsTakeThePositionDefault() {
        PickCloudAdConfig config = PickCloudAdConfig.getInstance();
        config.valueMap.put("PICK_U_NAD_31_NATIVE_BANNER_REFRESH_INTERVAL", "5");
        config.valueMap.put("PICK_U_NAD_32_NATIVE_BANNER_REFRESH_INTERVAL", "0");
        config.valueMap.put("PICK_U_NAD_33_NATIVE_BANNER_REFRESH_INTERVAL", "30");

        assertEquals(10000L, config.getNativeBannerRefreshInterval(31));
        assertEquals(0L, config.getNativeBannerRefreshInterval(32));
        assertEquals(30000L, config.getNativeBannerRefreshInterval(33));
    }
}
