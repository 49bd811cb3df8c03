package app.common.util.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.filter.camera.common.pref.CommonSharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ad.reward.TimeWindow;

@RunWith(RobolectricTestRunner.class)
public class SaveAdCapTest {

    @Test
    public void savesCountPerDayAndAnEarlierDayStartsAgain() {
        Context context = RuntimeEnvironment.getApplication();
        long yesterday = System.currentTimeMillis() - TimeWindow.DAY_MILLIS;
        CommonSharedPrefs.putString("cut_save_sp", context, "cut_save_count", yesterday + ",5");
        assertEquals(0, CutoutSaveAdLimiter.INSTANCE.getSaveCount(context));

        CutoutSaveAdLimiter.INSTANCE.increaseCount(context);
        CutoutSaveAdLimiter.INSTANCE.increaseCount(context);

        assertEquals(2, CutoutSaveAdLimiter.INSTANCE.getSaveCount(context));
    }

    @Test
    public void noSaveAdWhileAdsAreSwitchedOff() {
        Context context = RuntimeEnvironment.getApplication();

        assertFalse(CutoutSaveAdLimiter.INSTANCE.shouldShow(context));
        assertEquals(0, CutoutSaveAdLimiter.INSTANCE.getSaveCount(context));
    }
}
