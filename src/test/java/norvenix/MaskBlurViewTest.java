package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.rotate.model.RotateParams;

/** The portrait blur view: the subject mask from a segmentation result and the overlay brightness. */
@RunWith(RobolectricTestRunner.class)
public class MaskBlurViewTest {

    @Test
    public void buildsARedMaskFromSegmentationAlpha() {
        MaskBlurView view = new MaskBlurView(RuntimeEnvironment.getApplication(), null);
        Bitmap origin = Bitmap.createBitmap(3, 1, Bitmap.Config.RGB_565);
        view.setOriginBitmap(origin);
        Bitmap seg = Bitmap.createBitmap(3, 1, Bitmap.Config.ARGB_8888);
        seg.setPixel(0, 0, Color.argb(10, 1, 2, 3));
        seg.setPixel(1, 0, Color.argb(150, 1, 2, 3));
        seg.setPixel(2, 0, Color.argb(120, 1, 2, 3));

        Bitmap mask = MaskBlurView.buildMask(view, seg);
        assertEquals(Color.argb(0, 255, 0, 0), mask.getPixel(0, 0));
        assertEquals(Color.argb(150, 255, 0, 0), mask.getPixel(1, 0));
        // no pixel above 200: no subject picked
        assertFalse(view.getHasPickPixel());
        seg.setPixel(2, 0, Color.argb(230, 1, 2, 3));
        MaskBlurView.buildMask(view, seg);
        assertTrue(view.getHasPickPixel());
    }

    @Test
    public void aSegmentationLargerThanTheOriginIsScaledToIt() {
        MaskBlurView view = new MaskBlurView(RuntimeEnvironment.getApplication(), null);
        view.setOriginBitmap(Bitmap.createBitmap(2, 1, Bitmap.Config.RGB_565));
        Bitmap seg = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        seg.eraseColor(Color.argb(230, 1, 2, 3));

        Bitmap mask = MaskBlurView.buildMask(view, seg);
        assertEquals(2, mask.getWidth());
        assertEquals(1, mask.getHeight());
        assertEquals(Color.argb(230, 255, 0, 0), mask.getPixel(1, 0));
        assertTrue(view.getHasPickPixel());
    }

    @Test
    public void adjustBeanStartsAtNeutralBrightnessAndSetsTheOverlay() {
        MaskBlurView view = new MaskBlurView(RuntimeEnvironment.getApplication(), null);
        assertEquals(50f, view.getAdjustBean().brightness, 0f);
        RotateParams params = new RotateParams();
        params.brightness = 70.9f;
        view.setAdjustBean(params);
        assertEquals(70, view.colorMaskView.brightness);
    }
}
