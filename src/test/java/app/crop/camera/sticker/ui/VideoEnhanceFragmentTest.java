package app.crop.camera.sticker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.Size;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.camerax.binding.FragmentVideoEnhanceBinding;
import media.model.Video;
import norvenix.Finger;
import norvenix.VideoEditorActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoEnhanceFragmentTest {

    private static VideoEnhanceFragment openEnhancePage() {
        Video video = new Video(1, 2, "album", 0L, 0L, Uri.parse("file:///none.mp4"), 0L, 0L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoEditorActivity.class)
                .putExtra(VideoEditorActivity.EXTRA_VIDEO, video);
        // The gallery's "edit video" opens this screen, which shows the enhance page.
        VideoEditorActivity activity = Robolectric.buildActivity(VideoEditorActivity.class, intent).setup().get();
        return (VideoEnhanceFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void slidersReachTheAdjustFilter() {
        VideoEnhanceFragment fragment = openEnhancePage();
        FragmentVideoEnhanceBinding binding = fragment.getBinding();

        binding.pic_sk_contrast.setProgress(20);
        binding.pic_sk_vignette.setProgress(25);
        binding.pic_sk_brightness.setProgress(5);

        assertEquals(2.0f, fragment.adjustFilter.contrastFilter().getValue(), 1e-6f);
        // Vignette runs backwards from 75: progress 25 gives 0.5.
        assertEquals(0.5f, fragment.adjustFilter.vignetteFilter().getValue(), 1e-6f);
        assertEquals(-0.5f, fragment.adjustFilter.brightnessFilter().getValue(), 1e-6f);
    }

    @Test
    public void croppingALandscapeVideoCutsASquareOfItsHeight() {
        VideoEnhanceFragment fragment = openEnhancePage();
        fragment.videoSize = new Size(1920, 1080);

        Finger.tap(fragment.getBinding().cropButton);

        assertEquals(new Size(1080, 1080), fragment.transformation.cropSize);
    }

    @Test
    public void leavingTheScreenWhileTheVideoLoadsDoesNotCrash() throws Exception {
        VideoEnhanceFragment fragment = openEnhancePage();
        // Hold the loading thread so that the video loads after the user left.
        CountDownLatch gate = new CountDownLatch(1);
        Future<Thread> held = VideoEnhanceFragment.executor.submit(() -> {
            gate.await();
            return Thread.currentThread();
        });
        // The preview's surface comes up as the page shows (Robolectric's views draw no surface).
        fragment.onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 1080);

        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        gate.countDown();

        // An exception thrown while loading kills its thread (on a device, the app); the next task
        // then runs on a new thread.
        assertSame(held.get(), VideoEnhanceFragment.executor.submit(() -> Thread.currentThread()).get());
    }
}
