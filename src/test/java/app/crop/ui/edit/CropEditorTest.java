package app.crop.ui.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import media.model.Photo;
import norvenix.CropGestureImageView;
import norvenix.CropOverlayView;
import norvenix.CropView;
import norvenix.PhotoEditActivity3;

@RunWith(RobolectricTestRunner.class)
public class CropEditorTest {

    /** A 400 x 200 picture. */
    private static Bitmap widePhoto() {
        return Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
    }

    /** Where a point of the photo shows in the crop view, as the saved crop draws it. */
    private static float[] shown(CropGestureImageView image, float x, float y) {
        float[] point = {x, y};
        image.currentImageMatrix.mapPoints(point);
        return point;
    }

    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void theCropEditorSavesTheSquareMiddleOfAWidePhotoAfterTheOneToOneButton() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File source = new File(context.getCacheDir(), "wide.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            widePhoto().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Photo photo = new Photo(1, 1, "album", 0L, 0L, Uri.fromFile(source), source.length());
        Intent intent = new Intent(context, PhotoEditActivity3.class)
                .putExtra("Photo", photo)
                .putExtra(PhotoEditActivity3.EXTRA_EDITOR, PhotoEditActivity3.EDITOR_CROP);
        PhotoEditActivity3 activity = Robolectric.buildActivity(PhotoEditActivity3.class, intent).setup().get();
        CropFragment fragment = (CropFragment) activity.getSupportFragmentManager().findFragmentByTag("editor");
        CropView cropView = fragment.getBinding().cropImageView;
        layout(cropView, 1000, 800);

        fragment.getBinding().button11.performClick();

        RectF frame = cropView.getOverlayView().getCropViewRect();
        assertEquals(800f, frame.width(), 1f);
        assertEquals(800f, frame.height(), 1f);
        // What the editor's generate button saves.
        Bitmap result = fragment.getCroppedBitmap();
        // The picture is scaled to cover the square, so its middle 200 x 200 is what is kept.
        assertEquals(200, result.getWidth(), 1);
        assertEquals(200, result.getHeight(), 1);
        CropGestureImageView image = cropView.getCropImageView();
        float[] topLeft = shown(image, 100, 0);
        float[] bottomRight = shown(image, 300, 200);
        assertEquals(frame.left, topLeft[0], 1f);
        assertEquals(frame.top, topLeft[1], 1f);
        assertEquals(frame.right, bottomRight[0], 1f);
        assertEquals(frame.bottom, bottomRight[1], 1f);
    }

    @Test
    public void turningLeftTurnsTheCropAndTheFrameTakesTheTurnedPhotosRatio() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File source = new File(context.getCacheDir(), "wide.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            widePhoto().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Photo photo = new Photo(1, 1, "album", 0L, 0L, Uri.fromFile(source), source.length());
        Intent intent = new Intent(context, PhotoEditActivity3.class)
                .putExtra("Photo", photo)
                .putExtra(PhotoEditActivity3.EXTRA_EDITOR, PhotoEditActivity3.EDITOR_CROP);
        PhotoEditActivity3 activity = Robolectric.buildActivity(PhotoEditActivity3.class, intent).setup().get();
        CropFragment fragment = (CropFragment) activity.getSupportFragmentManager().findFragmentByTag("editor");

        fragment.getBinding().ratationLeft.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The frame takes the turned photo's ratio, so the whole turned photo is kept.
        Bitmap result = fragment.getCroppedBitmap();
        assertEquals(200, result.getWidth(), 1);
        assertEquals(400, result.getHeight(), 1);
        // What is kept is the photo turned a quarter to the left.
        assertTrue(shadowOf(result).getDescription().contains("rotate -90"));
    }

    @Test
    public void aDraggedCornerStaysInTheViewAndAboveTheMinimumSizeAndTheLockedFrameDoesNotMove() {
        Context context = RuntimeEnvironment.getApplication();
        CropView cropView = new CropView(context, null);
        cropView.setBitmap(widePhoto());
        layout(cropView, 1000, 1000);
        CropOverlayView overlay = cropView.getOverlayView();

        cropView.setCropMode(CropView.CropMode.RATIO_16_9);
        RectF frame = new RectF(overlay.getCropViewRect());
        assertEquals(16f / 9f, frame.width() / frame.height(), 0.01f);
        assertEquals(new RectF(0, 219, 1000, 781), frame);

        // With the free-style mode off the frame keeps its ratio: touches go to the image.
        touch(overlay, MotionEvent.ACTION_DOWN, frame.right, frame.bottom);
        touch(overlay, MotionEvent.ACTION_MOVE, 800, 700);
        assertEquals(frame, overlay.getCropViewRect());

        cropView.setFreestyleCropMode(CropOverlayView.FREESTYLE_CROP_MODE_ENABLE);
        touch(overlay, MotionEvent.ACTION_DOWN, frame.right, frame.bottom);
        touch(overlay, MotionEvent.ACTION_MOVE, 800, 700);
        assertEquals(new RectF(0, 219, 800, 700), overlay.getCropViewRect());
        // Past the view's edge the corner stops at it.
        touch(overlay, MotionEvent.ACTION_MOVE, 1300, 1200);
        assertEquals(new RectF(0, 219, 1000, 1000), overlay.getCropViewRect());
        // A frame smaller than the minimum side (100 dp) is refused.
        touch(overlay, MotionEvent.ACTION_MOVE, 50, 260);
        assertEquals(new RectF(0, 219, 1000, 1000), overlay.getCropViewRect());
        touch(overlay, MotionEvent.ACTION_UP, 50, 260);

        // On release the image is moved and scaled to cover the new frame.
        assertTrue(cropView.getCropImageView().isImageWrapCropBounds());
        Bitmap cropped = cropView.getCroppedBitmap();
        assertEquals(1000f / 781f, cropped.getWidth() / (float) cropped.getHeight(), 0.02f);
        assertFalse(cropped.getWidth() > 400);
    }
}
