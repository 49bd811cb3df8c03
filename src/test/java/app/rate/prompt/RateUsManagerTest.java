package app.rate.prompt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.remote.RemoteConfigFlags;
import app.rate.prefs.RateUsPrefs;

@RunWith(RobolectricTestRunner.class)
public class RateUsManagerTest {

    @Test
    public void promptWaitsForTheUsageThresholdAndTheIntervalAfterADismissal() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(RateUsManager.getInstance().shouldShowRatePrompt(context));

        RateUsPrefs.setInt(context, "key_r_u_v_u", RemoteConfigFlags.getMaxRecordCount());
        assertTrue(RateUsManager.getInstance().shouldShowRatePrompt(context));

        // Dismissed an hour ago: the interval in days has not passed yet.
        context.getSharedPreferences("AceRateUs", Context.MODE_PRIVATE).edit()
                .putLong("key_r_u_d_m", System.currentTimeMillis() - 60 * 60 * 1000L).apply();
        assertFalse(RateUsManager.getInstance().shouldShowRatePrompt(context));
    }

    @Test
    public void promptNeverShowsAgainAfterFiveDismissals() {
        Context context = RuntimeEnvironment.getApplication();
        RateUsPrefs.setInt(context, "key_r_u_d_c", 5);
        assertFalse(RateUsManager.getInstance().shouldShowRatePrompt(context));
    }
}
