package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The photo editor's host view: hand-write mode paints on the photo, undo state drives the buttons, applying keeps the painting. */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditWorkspaceViewTest {

    @Test
    public void aHandWrittenStrokeEnablesUndoAndBecomesTheBackground() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoEditWorkspaceView view = new PhotoEditWorkspaceView(activity, null);
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        view.setBitmap(photo);
        ImageView undo = new ImageView(activity);
        ImageView redo = new ImageView(activity);

        view.enterHandWriteMode(undo, redo);
        assertTrue(view.isHandWriting());
        assertFalse(undo.isEnabled());
        view.setGraffitiColor(Color.BLUE);
        view.setPenSize(20);
        View canvas = view.graffitiView;
        canvas.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        canvas.layout(0, 0, 100, 100);
        long now = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 50, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 90, 50, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 90, 50, 0));
        assertTrue(undo.isEnabled());
        assertEquals(1f, undo.getAlpha(), 0f);

        view.undoGraffiti();
        assertFalse(undo.isEnabled());
        assertTrue(redo.isEnabled());
        assertFalse(view.finishHandWriteMode(true));

        view.enterHandWriteMode(undo, redo);
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 50, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 90, 50, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 90, 50, 0));
        assertTrue(view.finishHandWriteMode(true));
        assertFalse(view.isHandWriting());
        assertNotSame(photo, view.getBackgroundBitmap());
        // The new background is the photo with the stroke's path drawn over it.
        assertTrue(shadowOf(view.getBackgroundBitmap()).getDescription().contains("Path"));
        assertFalse(shadowOf(photo).getDescription().contains("Path"));
    }
}
