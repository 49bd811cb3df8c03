/*
 * Edits a bitmap with progress reports, saves the result to a path and returns the current image.
 */
package app.callback2;

import android.graphics.Bitmap;

public interface ImageEditor {
    void processImage(Bitmap src, ProgressCallback callback);

    void saveTo(String path);

    Bitmap getCurrentImage();
}
