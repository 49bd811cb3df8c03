package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class CameraGuideViewTest {

    @Test
    public void guideShowsOnceAndGotItDismissesItForGood() {
        Activity camera = Robolectric.buildActivity(Activity.class).setup().get();
        CameraGuideView guide = new CameraGuideView(camera, Robolectric.buildAttributeSet().build());
        camera.setContentView(guide);
        guide.setVisibility(View.GONE);
        List<Boolean> shown = new ArrayList<>();
        guide.setOnVisibilityChange(visible -> {
            shown.add(visible);
            return Unit.INSTANCE;
        });

        guide.showIfNeeded();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, guide.getVisibility());

        guide.findViewById(com.filter.camera.lite.R.id.tv_got_it).performClick();
        assertEquals(View.GONE, guide.getVisibility());

        guide.showIfNeeded();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, guide.getVisibility());
        assertEquals(List.of(true, false), shown);
    }

    @Test
    public void theGuideAnimationStopsWhileTheCameraIsPausedAndPlaysWhenItResumes() throws Exception {
        Activity camera = Robolectric.buildActivity(Activity.class).setup().get();
        CameraGuideView guide = new CameraGuideView(camera, Robolectric.buildAttributeSet().build());
        camera.setContentView(guide);
        guide.showIfNeeded();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        RetryLottieView animation = guide.findViewById(com.filter.camera.lite.R.id.lottie_view);
        for (int i = 0; i < 500 && animation.getComposition() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        // the camera page's onResume and onPause
        guide.resumeAnim();
        assertTrue(animation.isAnimating());
        guide.pauseAnim();
        assertFalse(animation.isAnimating());
        guide.resumeAnim();
        assertTrue(animation.isAnimating());
    }
}
