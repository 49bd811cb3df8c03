package app.ads.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.CompletableFuture;

import app.belvanix.steps.CropCallback;
import app.belvanix.steps.ImageResult;
import app.feature.page.core.Dispatcher;
import app.filter2.base.BaseGlFilter;

/** The face-fusion blur effect's loading of a captured picture by its key. */
@RunWith(RobolectricTestRunner.class)
public class FastBlurBitmapEffectTest {

    @After
    public void clear() {
        Dispatcher.getInstance().pending.clear();
    }

    private static ImageResult post(String key, byte[] data, CropCallback crop) {
        ImageResult result = new ImageResult();
        result.setData(data);
        result.setProcessor(crop);
        Dispatcher.getInstance().pending.put(key, CompletableFuture.completedFuture(result));
        return result;
    }

    @Test
    public void decodesThePendingBytesOrLetsAReadyCropDecode() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        FastBlurBitmapEffect effect = new FastBlurBitmapEffect();
        assertNull(effect.loadBitmap(ctx, "none"));

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] bytes = png.toByteArray();
        post("plain", bytes, null);
        Bitmap plain = effect.loadBitmap(ctx, "plain");
        assertNotNull(plain);
        // decoded to fit the screen, keeping the 4:3 picture
        assertEquals(4f / 3f, plain.getWidth() / (float) plain.getHeight(), 0.01f);

        Bitmap cropped = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        final boolean[] skip = {true};
        CropCallback crop = new CropCallback() {
            @Override public BaseGlFilter getFilter() { return null; }
            @Override public Bitmap decodeBitmap(byte[] data) { return cropped; }
            @Override public boolean canSkipCrop() { return skip[0]; }
            @Override public BaseGlFilter getFallback() { return null; }
        };
        post("crop", bytes, crop);
        assertSame(cropped, effect.loadBitmap(ctx, "crop"));
        skip[0] = false;
        assertEquals(plain.getWidth(), effect.loadBitmap(ctx, "crop").getWidth());
    }
}
