package app.age.picker.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.callbacks.ViewIds;
import app.imaging.bitmap.DensityUtils;

@RunWith(RobolectricTestRunner.class)
public class LoadingViewTest {

    @Test
    public void withNoAdFilledTheTopSpaceIsSizedForNoAdAndReleaseDropsTheLoader() {
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardAdLoadingView view = (RewardAdLoadingView) ResultViewFactoryKt.create(activity, "magic_age");
        // the top space is sized by an update posted to the view, which runs once it is shown
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();

        View topSpace = view.findViewById(ViewIds.v_full_screen_top_space);
        assertEquals(DensityUtils.getScreenHeight(context) / 3, topSpace.getLayoutParams().height);
        assertTrue(view.adLoader != null && !view.adLoader.isLoaded());
        assertFalse(view.ready);

        view.release();
        assertNull(view.adLoader);
    }
}
