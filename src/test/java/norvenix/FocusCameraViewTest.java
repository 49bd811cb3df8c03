package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

import app.camerax.binding.CameraBinding;

@RunWith(RobolectricTestRunner.class)
public class FocusCameraViewTest {

    @Test
    public void aTapShowsTheFocusMarkerUntilItsAnimationEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FocusCameraView view = new FocusCameraView(activity, null);
        activity.setContentView(view);
        View marker = view.focusMarkerBinding.getRoot();
        assertEquals(View.GONE, marker.getVisibility());

        long downTime = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 100f, 100f, 0));
        view.onTouchEvent(MotionEvent.obtain(downTime, downTime + 50, MotionEvent.ACTION_UP, 100f, 100f, 0));
        assertEquals(View.VISIBLE, marker.getVisibility());

        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(View.GONE, marker.getVisibility());
    }

    @Test
    public void theCameraScreenBindsItsPreview() {
        CameraBinding binding = CameraBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertSame(binding.preview, binding.getRoot().findViewById(binding.preview.getId()));
    }
}
