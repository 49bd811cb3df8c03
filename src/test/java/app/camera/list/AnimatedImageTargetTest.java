package app.camera.list;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The loaded bitmap goes into the preview page's image, not the target's own view, and pops in
 * when asked to.
 */
@RunWith(RobolectricTestRunner.class)
public class AnimatedImageTargetTest {

    @Test
    public void bitmapGoesToThePreviewImage() {
        PreviewFragment page = new PreviewFragment();
        page.previewImage = new ImageView(RuntimeEnvironment.getApplication());
        ImageView own = new ImageView(RuntimeEnvironment.getApplication());
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        new AnimatedImageTarget(page, own, true).setResource(bitmap);

        assertSame(bitmap, ((BitmapDrawable) page.previewImage.getDrawable()).getBitmap());
        assertNull(own.getDrawable());
        assertNotNull(page.previewImage.getAnimation());
    }
}
