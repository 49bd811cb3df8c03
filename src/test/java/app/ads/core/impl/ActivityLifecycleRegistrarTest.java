package app.ads.core.impl;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * From the application's start the ad layer knows the activity an ad would show over, and lets
 * it go once that activity is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleRegistrarTest {

    @Test
    public void resumedActivityIsTheOneAdsShowOver() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertSame(controller.get(), ActivityStack.getInstance().getActivity().get());

        controller.pause().stop().destroy();
        assertNull(ActivityStack.getInstance().getActivity().get());
    }
}
