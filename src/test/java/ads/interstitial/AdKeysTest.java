package ads.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ad.reward.AdShowRecords;

@RunWith(RobolectricTestRunner.class)
public class AdKeysTest {

    @After
    public void forgetRemoteValues() {
        PickCloudAdConfig.getInstance().valueMap.clear();
    }

    @Test
    public void theSplashToMainInterstitialWaitsOutItsIntervalAfterAShow() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("splash_to_main_page_interad", AdKeys.getPlacementName(107));
        assertTrue(AdKeys.canShowAd(context, 107));

        AdShowRecords.saveTime(context, 107 + AdShowRecords.adLastTimeSuffix);

        assertFalse(AdKeys.canShowAd(context, 107));
    }

    @Test
    public void slotsWithoutAPlacementOrOutsideTheOpenListNeverShow() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("", AdKeys.getPlacementName(50));
        assertFalse(AdKeys.canShowAd(context, 50));
        // 31 has a placement name, but only 103 and 107 to 110 can be switched on.
        assertFalse(AdKeys.canShowAd(context, 31));
    }

    @Test
    public void aRemoteSwitchSetToZeroClosesTheSlot() {
        PickCloudAdConfig.getInstance().valueMap.put("PICK_U_NAD_110_ENABLE", "0");

        assertFalse(AdKeys.canShowAd(RuntimeEnvironment.getApplication(), 110));
    }
}
