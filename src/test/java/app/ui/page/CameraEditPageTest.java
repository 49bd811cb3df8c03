package app.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import norvenix.ProgressSeekBar;

import app.filter.progress.model.ProgressItemRegistry;
import app.filter.progress.view.ProgressFilterView;
import app.imaging.bitmap.DensityUtils;

@RunWith(RobolectricTestRunner.class)
public class CameraEditPageTest {

    @Test
    public void aConfirmedSliderValueIsOneAdjustStepThatUndoAndRedoReplay() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        CameraEditPage page = new CameraEditPage(activity, new ProgressItemRegistry(), true);
        page.onCreateView(LayoutInflater.from(activity));
        page.loadFromPath(photo.getPath());
        for (int i = 0; i < 500 && page.editView.getBackgroundBitmap() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(page.undoButton.isEnabled());

        // Tapping the brightness tool opens its slider; a drag then letting go make one step.
        ProgressFilterView brightness = (ProgressFilterView) page.historyManager.adapter.pages.get(0);
        page.historyManager.adapter.selectedPage.bindContract(brightness);
        assertTrue(page.historyManager.isCurrent(brightness));
        ProgressSeekBar bar = brightness.rootView.findViewById(com.normetra.cameraorpcts.R.id.filter_seek_bar);
        bar.measure(View.MeasureSpec.makeMeasureSpec(218, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        // Centre-type bar, 218 px wide with a 9 px inset (3dp): x = 134 is progress 25; letting go confirms.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 134f, 5f, 0));
        assertTrue(page.historyManager.isCurrent(brightness));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 134f, 5f, 0));
        assertFalse(page.historyManager.isCurrent(brightness));
        assertTrue(page.undoButton.isEnabled());
        assertFalse(page.redoButton.isEnabled());

        page.undoButton.performClick();
        assertEquals(1f, page.editView.getEditRendererBean().brightness, 1e-6f);
        assertTrue(page.redoButton.isEnabled());
        page.redoButton.performClick();
        assertEquals(1.25f, page.editView.getEditRendererBean().brightness, 1e-6f);
    }

    @Test
    public void aPictureTallerThanTheScreenIsLoadedNoTallerThanTheScreen() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File photo = File.createTempFile("tall", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(100, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        CameraEditPage page = new CameraEditPage(activity, new ProgressItemRegistry(), true);
        page.onCreateView(LayoutInflater.from(activity));
        Bitmap[] loaded = new Bitmap[1];
        page.loadBitmap(photo.getPath(), bitmap -> loaded[0] = bitmap);
        for (int i = 0; i < 500 && loaded[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(loaded[0].getHeight() <= DensityUtils.getScreenSize(activity).y);
    }
}
