package app.ads.recycler;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.camera.guide.GuideHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The picker's tip: the cutout guide shown over an anchor, closed by the picker's back press. */
@RunWith(RobolectricTestRunner.class)
public class CameraTipControllerTest {

    @Test
    public void theGuideShowsOverTheAnchorAndOnlyAShowingGuideUsesUpBack() {
        GuideHelper.guideView = null;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View anchor = new View(activity);
        activity.setContentView(new FrameLayout(activity));
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(anchor, 200, 100);
        ShadowLooper.idleMainLooper();
        CameraTipController tip = new CameraTipController();
        assertTrue(tip.shouldShow());

        tip.attach(anchor);
        ShadowLooper.idleMainLooper();
        assertTrue(tip.isShowing());

        assertTrue(tip.dismiss());
        assertFalse(tip.isShowing());
        assertFalse(tip.dismiss());
        GuideHelper.guideView = null;
    }
}
