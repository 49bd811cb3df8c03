package app.imaging.bitmap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityUtilTest {

    @Test
    public void aDestroyedActivityCountsAsGoneButALiveOneAndTheAppDoNot() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();

        assertFalse(ActivityUtil.isActivityDestroyed(activity));
        assertFalse(ActivityUtil.isActivityDestroyed(activity.getApplicationContext()));

        controller.pause().stop().destroy();
        assertTrue(ActivityUtil.isActivityDestroyed(activity));
    }
}
