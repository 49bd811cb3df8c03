package app.crop;

import android.graphics.Bitmap;

/**
 * Provides the cropped bitmap of the image being edited.
 */
public interface CroppedBitmapProvider {
    /**
     * Returns the cropped image; the fragment implementation reads it from its CropView.
     */
    Bitmap getCroppedBitmap();
}
