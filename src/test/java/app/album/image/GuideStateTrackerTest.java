package app.album.image;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideStateTrackerTest {

    @After
    public void tearDown() {
        GuideStateTracker.stage = GuideStage.FIREST_LEAVER;
        GuideStateTracker.firstShown = false;
        GuideStateTracker.secondShown = false;
        GuideStateTracker.firstLeaveTime = 0;
        GuideStateTracker.secondLeaveTime = 0;
    }

    @Test
    public void onlyTheCurrentStageCountsAShowWithinAMinuteOfLeaving() {
        GuideStateTracker tracker = GuideStateTracker.instance;
        tracker.setStage(GuideStage.SECOND_LEAVER);
        tracker.setFirstLeaveTime(System.currentTimeMillis() - 1_000);
        tracker.setSecondLeaveTime(System.currentTimeMillis() - 120_000);
        tracker.trackLeave();
        assertFalse(GuideStateTracker.secondShown);

        tracker.setSecondLeaveTime(System.currentTimeMillis() - 1_000);
        tracker.trackLeave();
        assertTrue(GuideStateTracker.secondShown);
        assertFalse(GuideStateTracker.firstShown);
    }
}
