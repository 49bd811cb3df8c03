package ads.interstitial;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ad.reward.AdShowRecords;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {

    /** Position 103 (on by default): no interstitial yet, so one may show during the wait. */
    @Test
    public void anInterstitialShownAnywhereInTheLastMinuteKeepsTheWaitWithoutOne() {
        Context context = RuntimeEnvironment.getApplication();
        InterstitialAdManager manager = new InterstitialAdManager();
        assertTrue(manager.checkCanShow(103, context));

        AdShowRecords.recordInterstitialTime(context);

        assertFalse(manager.checkCanShow(103, context));
    }

    @Test
    public void aPositionShownWithinItsOwnGapWaitsWithoutOne() {
        Context context = RuntimeEnvironment.getApplication();
        AdShowRecords.recordShow(context, 103 + AdShowRecords.adCountSuffix, 103 + AdShowRecords.adLastTimeSuffix);

        assertFalse(new InterstitialAdManager().checkCanShow(103, context));
        assertTrue(new InterstitialAdManager().checkCanShow(107, context));
    }

    @Test
    public void positionsThatCannotBeOnNeverShowOne() {
        assertFalse(new InterstitialAdManager().checkCanShow(24, RuntimeEnvironment.getApplication()));
    }
}
