package ads.interstitial;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.mediation.request.view.AdMediationGate;

@RunWith(RobolectricTestRunner.class)
public class ExitAppAdHelperTest {

    @After
    public void restore() {
        AdMediationGate.setVipFree(true);
    }

    @Test
    public void vipUsersGetNoExitAd() {
        AdMediationGate.setVipFree(false);
        assertFalse(ExitAppAdHelper.INSTANCE.isExitAdEnabled(110));
        ExitAppAdHelper.INSTANCE.preload(RuntimeEnvironment.getApplication(), 110);
        assertNull(ExitAppAdHelper.INSTANCE.getExitAd(RuntimeEnvironment.getApplication()));
    }
}
