package app.main.core.feature.crop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.crop.ui.ImageItem;
import app.main.core.feature.crop.base.page.CutPageCallback;
import app.sticker.edit.BitmapCache;

/**
 * The cut-out page opened on the guide picture with request 0: its prepared mask is applied
 * without segmentation and the page stays open on the cut for the user; nothing goes back yet.
 */
@RunWith(RobolectricTestRunner.class)
public class CutoutMaskPageTest {

    @After
    public void tearDown() {
        BitmapCache.getInstance().release();
    }

    @Test
    public void theGuidePictureIsCutAndLeftOpenForEditing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CutoutMaskPage cutoutMaskPage = new CutoutMaskPage();
        int[] opened = {-1};
        int[] code = {-2};
        ImageItem[] item = {null};
        cutoutMaskPage.callback = new CutPageCallback() {
            @Override
            public void onOpenSource(int requestCode) {
                opened[0] = requestCode;
            }

            @Override
            public void onResult(int resultCode, ImageItem result, int requestCode) {
                code[0] = resultCode;
                item[0] = result;
            }

            @Override
            public void close() {
            }

            @Override
            public void onFinish() {
            }
        };
        activity.setContentView(cutoutMaskPage.createView(LayoutInflater.from(activity), null));

        cutoutMaskPage.open("guide", 0);
        for (int i = 0; i < 200 && cutoutMaskPage.canGoBack; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(0, opened[0]);
        assertEquals(-2, code[0]);
        assertNull(item[0]);
        assertTrue(cutoutMaskPage.graffitiView.hasCutResult());
    }
}
