package app.ui.guide.gate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.filter.camera.common.pref.CommonSharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.res.drawables.AccountVipManager;
import app.res.drawables.AdTotalControl;

@RunWith(RobolectricTestRunner.class)
public class QualeNorGateTest {

    @Test
    public void aStoredVipCountsOnlyUntilItsEndTimeAndThenTheBadgeAsksForVip() {
        Context context = RuntimeEnvironment.getApplication();
        CommonSharedPrefs.putInt("vip_status_sp", context, "key_vip_status", 1);
        CommonSharedPrefs.putLong("vip_status_sp", context, "key_vip_end_time", System.currentTimeMillis() - 1000L);

        assertFalse(AccountVipManager.INSTANCE.isPrivilegeActive());

        CommonSharedPrefs.putLong("vip_status_sp", context, "key_vip_end_time", System.currentTimeMillis() + 60000L);

        assertTrue(AccountVipManager.INSTANCE.isPrivilegeActive());
        assertTrue(AdTotalControl.isBlocked());
        assertTrue(QualeNorGate.INSTANCE.shouldShow());
    }
}
