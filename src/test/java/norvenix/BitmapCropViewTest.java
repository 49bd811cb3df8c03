package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.promo.ui.tab.model.CropType;

@RunWith(RobolectricTestRunner.class)
public class BitmapCropViewTest {

    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aReleasedFrameCropsThePictureAtTheChosenRatio() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BitmapCropView view = new BitmapCropView(activity, null);
        List<Bitmap> cropped = new ArrayList<>();
        view.setImage(cropped::add, Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        ShadowLooper.idleMainLooper();
        // Free crop: the frame covers the picture, shown 400x200 in the middle of the view.
        assertEquals(100f, view.cropView.cropRect.top, 0.5f);
        assertEquals(400f, view.cropView.cropRect.width(), 0.5f);

        view.setCrop(CropType.CROP_TYPE_1_1);
        touch(view.cropView, MotionEvent.ACTION_DOWN, 200, 200);
        touch(view.cropView, MotionEvent.ACTION_UP, 200, 200);
        assertEquals(1, cropped.size());
        assertEquals(100, cropped.get(0).getWidth());
        assertEquals(100, cropped.get(0).getHeight());
        assertSame(cropped.get(0), view.getCurrentImage());

        // Dragging the bottom-right corner keeps 1:1 and crops again on release.
        touch(view.cropView, MotionEvent.ACTION_DOWN, 300, 300);
        touch(view.cropView, MotionEvent.ACTION_MOVE, 250, 280);
        touch(view.cropView, MotionEvent.ACTION_UP, 250, 280);
        assertEquals(150f, view.cropView.cropRect.height(), 0.5f);
        assertEquals(150f, view.cropView.cropRect.width(), 0.5f);
        assertEquals(2, cropped.size());
    }
}
