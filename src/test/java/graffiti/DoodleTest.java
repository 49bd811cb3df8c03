package graffiti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import graffiti.canvas.BrushCanvas;
import graffiti.canvas.pen.PenType;
import norvenix.DrawingView;

@RunWith(RobolectricTestRunner.class)
public class DoodleTest {

    /** Records where the pen is stamped on the photo. */
    static class RecordingView extends DrawingView {
        final List<PointF> stamps = new ArrayList<>();

        RecordingView() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void stamp(float x, float y) {
            stamps.add(new PointF(x, y));
            super.stamp(x, y);
        }
    }

    private static RecordingView viewOver(Bitmap photo, int size) {
        RecordingView view = new RecordingView();
        view.setBackgroundBitmap(photo);
        view.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, size, size);
        return view;
    }

    private static void drag(View view, float fromX, float toX, float y) {
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void dragStampsThePenAlongTheStrokeOnThePhoto() {
        Bitmap photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        RecordingView view = viewOver(photo, 40);
        BrushCanvas canvas = new BrushCanvas(view.getContext(), view, photo);
        Bitmap pen = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        canvas.setPen(PenType.PEN_WATER, pen, Color.RED);

        // The 20x20 photo fills the 40x40 view at twice its size, so view x 10..30 is photo x 5..15.
        drag(view, 10f, 30f, 20f);

        List<PointF> stamps = view.stamps;
        assertEquals(new PointF(5f, 10f), stamps.get(0));
        assertEquals(new PointF(15f, 10f), stamps.get(stamps.size() - 1));
        // Stamps two pixels apart (a quarter of the pen width) leave no gap along the stroke.
        for (int i = 1; i < stamps.size(); i++) {
            assertEquals(10f, stamps.get(i).y, 0.001f);
            assertEquals(true, stamps.get(i).x - stamps.get(i - 1).x <= 2.001f);
        }
        assertEquals(20, canvas.getBitmap().getWidth());
    }

    @Test
    public void touchesBeforeAPenIsChosenDrawNothing() {
        Bitmap photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        RecordingView view = viewOver(photo, 20);
        long now = SystemClock.uptimeMillis();

        assertFalse(view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0)));
        assertEquals(0, view.stamps.size());
    }
}
