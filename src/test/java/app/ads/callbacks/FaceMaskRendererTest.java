package app.ads.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.util.PartnerAppHelper;

/**
 * The face mask of the face-value screen: without a face the photo is handed back as it is; with
 * one, a dimmed copy is made and the photo itself is left untouched.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceMaskRendererTest {

    @Test
    public void dimsACopyOutsideTheFace() {
        // as the agreed start-up does (AlbumInfo.initAll)
        PartnerAppHelper.init(RuntimeEnvironment.getApplication());
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        assertSame(photo, FaceMaskRenderer.applyMask(photo, null));

        // The face was found on an image 200 wide: its rect is halved onto the 100 wide photo.
        FaceRecord face = new FaceRecord(0, "male", 30, 30, 80, "", new FaceBounds(80, 80, 120, 120),
                200, 200, "c", "r", null, "id");
        Bitmap masked = FaceMaskRenderer.applyMask(photo, face);

        assertNotSame(photo, masked);
        assertEquals(Color.WHITE, photo.getPixel(2, 2));
        String dim = "draw color " + Color.parseColor("#4d000000");
        assertTrue(shadowOf(masked).getDescription().contains(dim));
        assertFalse(shadowOf(photo).getDescription().contains(dim));
    }
}
