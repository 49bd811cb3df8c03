package norvenix;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.camera.control.callback.CaptureListener;
import app.media.AspectRatio;

@RunWith(RobolectricTestRunner.class)
public class AspectGLViewTest {

    @Test
    public void fitsTheRatioInsideTheOfferedSizeAndReportsIt() {
        AspectGLView view = new AspectGLView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        final List<String> sizes = new ArrayList<>();
        view.setListener(new CaptureListener() {
            @Override
            public void onSizeChanged(int width, int height) {
                sizes.add(width + "x" + height);
            }

            @Override
            public void onReset() {
            }
        });
        int exactly = View.MeasureSpec.EXACTLY;

        view.setAspectRatio(AspectRatio.of(4, 3));
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1080, exactly));
        assertEquals(810, view.getMeasuredHeight());

        // 16:9 is not fitted: the full offered size is taken.
        view.setAspectRatio(AspectRatio.of(16, 9));
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1080, exactly));
        assertEquals(1080, view.getMeasuredHeight());
        assertEquals("[1080x810, 1080x1080]", sizes.toString());
    }
}
