package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.normetra.cameraorpcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.media.AspectRatio;

@RunWith(RobolectricTestRunner.class)
public class RadiusCropViewTest {

    @Test
    public void touchRingFollowsRatioAndFadesOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RadiusCropView view = new RadiusCropView(activity, Robolectric.buildAttributeSet().build());
        view.setAspectRatio(AspectRatio.of(1, 1));
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        assertEquals(1080, view.getMeasuredHeight());

        assertFalse(view.setTouchPoint(500, 1080));
        assertTrue(view.setTouchPoint(500, 500));
        view.setRadiusRatio(1f);
        assertEquals(view.minRadius, view.currentRadius, 0f); // no ring shown yet

        view.tick();
        assertTrue(view.touchSpring.isStretched());
        view.setRadiusRatio(5f); // clamped to the largest radius
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.hh), view.currentRadius, 0f);

        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888));
        view.update(); // an entering ring is not faded
        assertFalse(view.touchSpring.isAtRest());
        view.draw(canvas);
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        view.draw(canvas); // grown to its radius
        view.update();
        assertTrue(view.touchSpring.isAtRest());
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        view.draw(canvas);
        assertFalse(view.touchSpring.isActive());
    }

    @Test
    public void ratioSetAfterLayoutRefitsTheView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RadiusCropView view = new RadiusCropView(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.getHeight() > view.getWidth());

        view.setAspectRatio(AspectRatio.of(1, 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(view.getWidth(), view.getHeight());
    }
}
