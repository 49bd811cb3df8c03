package app.ads.callbacks;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.concurrent.ExecutionException;

/**
 * The bitmap effect that a face function page registers on {@link FusionConfig} for its result
 * pages to read back.
 */
public interface BitmapEffect {
    /** The blurred copy of the picture that the face page shows before the result is unlocked. */
    Bitmap applyEffect(Context ctx, Bitmap bmp, int radius);

    /** The picture kept under the key; waits for it, so not on the main thread. */
    Bitmap loadBitmap(Context ctx, String key) throws InterruptedException, ExecutionException;
}
