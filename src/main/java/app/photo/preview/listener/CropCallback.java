/*
 * Supplies the bitmap to crop and receives the cropped bitmap and saved path.
 */
package app.photo.preview.listener;

import android.graphics.Bitmap;

public interface CropCallback {
    Bitmap getCurrentImage();

    void onCropped(Bitmap bitmap);

    void onSaved(String str);
}
