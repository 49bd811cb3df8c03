package app.camera.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.ads.callbacks.FaceRecord;
import app.ads.callbacks.FaceBounds;

/**
 * Picking faces on a photo: the widest face starts selected; with one face allowed a tap on
 * another face moves the selection there.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceSelectViewTest {

    @Test
    public void widestFaceStartsSelectedAndATapMovesTheSingleSelection() {
        ImageView image = new ImageView(RuntimeEnvironment.getApplication());
        image.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        Bitmap photo = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        FaceRecord small = face(20, 20, 80, 80);
        FaceRecord wide = face(200, 200, 380, 380);
        FaceSelectView view = new FaceSelectView(image, photo, 1);

        view.updateFaces(Arrays.asList(small, wide));
        assertEquals(1, view.getSelectedFaces().size());
        assertSame(wide, view.getSelectedFaces().get(0));

        view.toggleFaceAt(50, 50);
        assertEquals(1, view.getSelectedFaces().size());
        assertSame(small, view.getSelectedFaces().get(0));
    }

    @Test
    public void aPhotoWithFewerFacesThanAllowedStartsWithAllOfThemSelected() {
        ImageView image = new ImageView(RuntimeEnvironment.getApplication());
        image.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        FaceRecord only = face(200, 200, 380, 380);
        FaceSelectView view = new FaceSelectView(image, Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888), 2);

        view.updateFaces(Arrays.asList(only));
        assertEquals(1, view.getSelectedFaces().size());
        assertSame(only, view.getSelectedFaces().get(0));
    }

    private static FaceRecord face(int x1, int y1, int x2, int y2) {
        // As the face server's answer is read: the box, then the image's width and height.
        return new FaceRecord(0, "male", 30, 30, 80, "", new FaceBounds(x1, y1, x2, y2), 400, 400, "", "", null, "r");
    }
}
