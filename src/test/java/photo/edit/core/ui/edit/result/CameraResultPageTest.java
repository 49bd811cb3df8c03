package photo.edit.core.ui.edit.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;

import com.normetra.cameraorpcts.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CompletableFuture;

import app.belvanix.steps.ImageResult;
import app.feature.page.core.Dispatcher;
import norvenix.CameraActivity;

@RunWith(RobolectricTestRunner.class)
public class CameraResultPageTest {

    @After
    public void tearDown() {
        Dispatcher.getInstance().pending.remove("shot");
    }

    @Test
    public void galleryPickModeHandsTheSavedPictureBackWithoutWritingAgain() throws Exception {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] bytes = png.toByteArray();
        ImageResult shot = new ImageResult();
        shot.setData(bytes);
        Dispatcher.getInstance().pending.put("shot", CompletableFuture.completedFuture(shot));
        File saved = File.createTempFile("shot", ".jpg");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            out.write(bytes);
        }

        Bundle args = new Bundle();
        args.putString("key_str", "shot");
        args.putString("image_path", saved.getPath());
        args.putString("no_water_mark_image_path", saved.getPath());
        args.putBoolean("gallery_to_camera", true);
        args.putInt("EDIT_MODE", 20);
        CameraResultFragment page = new CameraResultFragment();
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "result").commitNow();
        for (int i = 0; i < 50 && page.resultBitmap == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }

        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.s1).performClick();

        assertEquals(3003, Shadows.shadowOf(activity).getResultCode());
        assertEquals(saved.getPath(), Shadows.shadowOf(activity).getResultIntent().getData().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmWithStorageUnavailableHidesTheProgressAndKeepsConfirmClickable() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        ImageResult shot = new ImageResult();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shot.setData(png.toByteArray());
        Dispatcher.getInstance().pending.put("shot", CompletableFuture.completedFuture(shot));
        Bundle args = new Bundle();
        args.putString("key_str", "shot");
        CameraResultFragment page = new CameraResultFragment();
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "result").commitNow();
        for (int i = 0; i < 50 && page.resultBitmap == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }

        page.confirmButton.performClick();

        assertTrue(page.confirmButton.isClickable());
        assertFalse(page.progressBar.isShown());
    }
}
