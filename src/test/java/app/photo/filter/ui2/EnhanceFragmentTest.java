package app.photo.filter.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.camerax.binding.EnhanceBinding;
import media.model.Photo;
import norvenix.Finger;

@RunWith(RobolectricTestRunner.class)
public class EnhanceFragmentTest {

    @Test
    public void pickingASettingShowsOnlyItsSlider() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File file = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Photo photo = new Photo(1, 1, "album", 0L, 0L, Uri.fromFile(file), file.length());
        EnhanceFragment fragment = EnhanceFragment.companion.newInstance(photo);

        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        EnhanceBinding binding = fragment.getBinding();
        binding.radioSaturation.setChecked(true);

        assertEquals(View.GONE, binding.seekbarBrightness.getVisibility());
        assertEquals(View.GONE, binding.seekbarContrast.getVisibility());
        assertEquals(View.VISIBLE, binding.seekbarSaturation.getVisibility());
        // Before any slider is released, the photo handed on is the decoded original.
        assertNotNull(fragment.getCroppedBitmap());
    }

    @Test
    public void leavingBeforeTheRenderFinishesDoesNotCrash() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File file = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EnhanceFragment fragment = EnhanceFragment.companion.newInstance(
                new Photo(1, 1, "album", 0L, 0L, Uri.fromFile(file), file.length()));
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        // Hold the render thread so that the render of the released slider ends after the user left.
        CountDownLatch gate = new CountDownLatch(1);
        Future<Thread> held = EnhanceFragment.executor.submit(() -> {
            gate.await();
            return Thread.currentThread();
        });

        Finger.tap(fragment.getBinding().seekbarBrightness);
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        gate.countDown();

        // An exception thrown by the render kills its thread (on a device, the app); the next task
        // then runs on a new thread.
        assertSame(held.get(), EnhanceFragment.executor.submit(() -> Thread.currentThread()).get());
    }
}
