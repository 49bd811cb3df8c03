package app.edit.module.core.brush.bitmap;

import android.graphics.Bitmap;

/**
 * Bitmap helpers of the brush panels.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * The bitmap shrunk by the sample factor (at least 1 pixel a side), so that stretched back
     * over the photo it shows as blocks; config null keeps the source's config. A null source
     * gives null.
     */
    public static Bitmap sampleBitmap(Bitmap source, Bitmap.Config config, int sample) {
        if (source == null) {
            return null;
        }
        int width = Math.max(1, source.getWidth() / sample);
        int height = Math.max(1, source.getHeight() / sample);
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, false);
        if (config != null && scaled.getConfig() != config) {
            return scaled.copy(config, false);
        }
        return scaled;
    }
}
