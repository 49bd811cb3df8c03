package app.camera.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.filter.camera.common.pref.CommonSharedPrefs;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.interstitial.AdKeys;
import app.config.remote.RemoteConfigFlags;
import sdk.mediation.request.view.AdMediationGate;

@RunWith(RobolectricTestRunner.class)
public class VipManagerTest {

    @After
    public void forgetTheVipSwitch() {
        AdMediationGate.setVipFree(true);
    }

    private static void save(int has, long endTime) {
        Context context = RuntimeEnvironment.getApplication();
        CommonSharedPrefs.putInt("vip_status_sp", context, "key_vip_status", has);
        CommonSharedPrefs.putLong("vip_status_sp", context, "key_vip_end_time", endTime);
        CommonSharedPrefs.putLong("vip_status_sp", context, "key_last_cache_time", System.currentTimeMillis());
    }

    @Test
    public void anUnpaidUserIsNotVipAndAdsStayOn() {
        // No attribution and no server: the refresh finds no rights.
        VipManager.refreshVipStatus(true);

        assertFalse(RemoteConfigFlags.isVipUser());
        assertTrue(AdKeys.canShowAd(RuntimeEnvironment.getApplication(), 107));
    }

    @Test
    public void savedRightsTurnAdsOffOnlyUntilTheyEnd() {
        save(1, System.currentTimeMillis() + 86_400_000L);
        VipManager.INSTANCE.fetchVipStatus(false);
        assertTrue(RemoteConfigFlags.isVipUser());
        assertFalse(AdKeys.canShowAd(RuntimeEnvironment.getApplication(), 107));

        save(1, System.currentTimeMillis() - 1);
        VipManager.INSTANCE.fetchVipStatus(false);
        assertFalse(RemoteConfigFlags.isVipUser());
    }

    @Test
    public void anUnsignedServerAnswerIsRejectedAndNotSaved() throws Exception {
        JSONObject answer = new JSONObject().put("has", 1).put("endTime", Long.MAX_VALUE).put("timestamp", 1);

        assertNull(VipRepository.INSTANCE.parseRights(answer));
        assertFalse(CommonSharedPrefs.getInt("vip_status_sp", RuntimeEnvironment.getApplication(),
                "key_vip_status", 0) == 1);
    }
}
