package app.limits;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import com.filter.camera.common.pref.CommonSharedPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.PreferenceHelper;
import app.stats.CloudConfig;

@RunWith(RobolectricTestRunner.class)
public class UsageLimitsTest {

    @After
    public void reset() {
        CloudConfig.removeKeys(new HashSet<>(Arrays.asList("usage_limit_launches", "usage_limit_on")));
    }

    @Test
    public void adWaitsOutTheFirstLaunchesAndNeverShowsToVip() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceHelper.prefs(context).edit().clear().commit();
        PreferenceHelper.noteLaunch(context);
        // No grace launches unless the config sends a number.
        assertTrue(UsageLimits.shouldShowAd());

        CloudConfig.putStrings(Collections.singletonMap("usage_limit_launches", "3"));
        assertFalse(UsageLimits.shouldShowAd());
        PreferenceHelper.noteLaunch(context);
        PreferenceHelper.noteLaunch(context);
        assertTrue(UsageLimits.shouldShowAd());

        CloudConfig.putStrings(Collections.singletonMap("usage_limit_on", "0"));
        assertFalse(UsageLimits.shouldShowAd());
        CloudConfig.putStrings(Collections.singletonMap("usage_limit_on", "1"));
        // Saved paid rights make the user VIP.
        CommonSharedPrefs.putInt("vip_status_sp", context, "key_vip_status", 1);
        CommonSharedPrefs.putLong("vip_status_sp", context, "key_vip_end_time", System.currentTimeMillis() + 86_400_000L);
        assertFalse(UsageLimits.shouldShowAd());
    }
}
