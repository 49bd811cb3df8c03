package app.ad.reward;

import static org.junit.Assert.assertEquals;

import com.filter.camera.common.pref.CommonSharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RewardShowCountTest {

    @Test
    public void rewardShowsCountWithinTheDayAndStartOverTheNextDay() {
        RewardAdDailyCounter counter = RewardAdDailyCounter.INSTANCE;
        counter.updateShowCount();
        counter.updateShowCount();
        counter.updateShowCount();
        assertEquals(3, counter.getShowCount());

        // A count left from yesterday no longer counts, and the next show starts a new day at one.
        CommonSharedPrefs.putLong("show_reward_ad_count", RuntimeEnvironment.getApplication(),
                "key_last_show_reward_time", System.currentTimeMillis() - 36L * 60 * 60 * 1000);
        assertEquals(0, counter.getShowCount());
        counter.updateShowCount();
        assertEquals(1, counter.getShowCount());
    }
}
