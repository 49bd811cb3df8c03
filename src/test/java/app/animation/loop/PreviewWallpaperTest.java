package app.animation.loop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The wallpaper preview draws its guide and posts a frame only onto a surface that is still
 * valid.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewWallpaperTest {

    /** A surface that stays valid until it is released. */
    static final class TestSurface extends Surface {
        boolean valid = true;

        TestSurface() {
            super(new SurfaceTexture(false));
        }

        @Override public boolean isValid() { return valid; }
    }

    /** A surface holder that hands out a canvas over a bitmap and counts the posted frames. */
    static final class BitmapHolder implements SurfaceHolder {
        final TestSurface surface = new TestSurface();
        final Bitmap frame = Bitmap.createBitmap(360, 720, Bitmap.Config.ARGB_8888);
        int locked;
        int posted;

        @Override public Surface getSurface() { return surface; }
        @Override public Canvas lockCanvas() { locked++; return new Canvas(frame); }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        @Override public void unlockCanvasAndPost(Canvas canvas) { posted++; }
        @Override public void addCallback(Callback callback) {}
        @Override public void removeCallback(Callback callback) {}
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) {}
        @Override public void setFixedSize(int width, int height) {}
        @Override public void setSizeFromLayout() {}
        @Override public void setFormat(int format) {}
        @Override public void setKeepScreenOn(boolean screenOn) {}
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, 360, 720); }
    }

    private static boolean anyPixelDrawn(Bitmap bitmap) {
        for (int x = 0; x < bitmap.getWidth(); x += 2) {
            for (int y = 0; y < bitmap.getHeight(); y += 2) {
                if (bitmap.getPixel(x, y) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aVisiblePreviewPostsItsGuideOntoAValidSurfaceOnly() {
        BitmapHolder holder = new BitmapHolder();
        PreviewWallpaper preview = new PreviewWallpaper(holder);
        // the arrow's bounce at its start (the running animator restarts itself for good)
        preview.animator.setCurrentPlayTime(0);

        assertTrue(preview.tryDraw());
        assertEquals(1, holder.posted);
        assertTrue(anyPixelDrawn(holder.frame));

        holder.surface.valid = false;
        assertFalse(preview.tryDraw());
        assertEquals(1, holder.locked);
        assertEquals(1, holder.posted);
    }
}
