package graffiti.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import app.camerax.binding.GraffitiBinding;
import media.model.Photo;

@RunWith(RobolectricTestRunner.class)
public class GraffitiFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private GraffitiFragment openOver(File image) {
        Photo photo = new Photo(1, 1, "Camera", 0L, 0L, Uri.fromFile(image), image.length());
        GraffitiFragment fragment = GraffitiFragment.Companion.newInstance(photo);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void doodleScreenOpensOverThePhotoWithTheBrush() throws Exception {
        File image = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        GraffitiFragment fragment = openOver(image);
        GraffitiBinding binding = fragment.getBinding();

        assertNotNull(binding.drawingView.penBitmap);
        assertEquals(View.VISIBLE, binding.brushLayout.getVisibility());
        Bitmap drawing = fragment.getCroppedBitmap();
        assertEquals(binding.drawingView.backgroundBitmap.getWidth(), drawing.getWidth());

        binding.eraserButton.performClick();

        assertEquals(View.GONE, binding.brushLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.eraserSeekBar.getVisibility());
        assertEquals(graffiti.canvas.pen.PenType.PEN_ERASER, binding.drawingView.penType);
    }
}
